/*
 * Shows the express content list by hosting a ContentFragment taken from the /work/contentFragment
 * route. initData prepares a ContentListParams with the base page size and a channel id. It then
 * passes the params, with the EXPRESS fragment type, to that fragment and shows the fragment in
 * fl_content.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.ContentListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/NewMediaExpressActivity")
public class NewMediaExpressActivity extends BaseActivity {
    private ContentFragment contentFragment;
    private ContentListParams listParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_new_media_express;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_back, R.string.new_media_express, 0);
        // The params are created once per activity instance and reused, so a repeated initData
        // only resets their page size and channel id.
        if (listParams == null)
            listParams = new ContentListParams();
        listParams.setPageSize(pageSize);
        listParams.setChannelId("");

        leftBtn.setOnClickListener(v -> finish());
        // navigation() returns the instance found for the route. The cast relies on that route
        // giving a ContentFragment.
        contentFragment = (ContentFragment) ARouter.getInstance().build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.EXPRESS.name())
                .withParcelable("param", listParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);
    }
}
