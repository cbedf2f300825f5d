/*
 * Opens a topic list page with a close button and a ContentFragment in topic-list mode, placed in
 * the fl_content container.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/SelectTopicActivity")
public class SelectTopicActivity extends BaseActivity {

    private ContentFragment contentFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_topic;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_close, R.string.string_topic_list, 0);
        leftBtn.setOnClickListener(view -> finish());

        // For a fragment route, ARouter's navigation() returns a new fragment instance. The enum's
        // name string, not the enum itself, travels in the fragmentType argument.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.TOPIC_LIST.name())
                .navigation();
        showFragment(R.id.fl_content, contentFragment);
    }
}
