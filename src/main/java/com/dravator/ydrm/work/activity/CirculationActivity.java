/*
 * Shows the circulation list. It sets a header with back and filter icons, creates
 * TransferListParams with the base page size, and puts a ContentFragment of type CIRCULATION built
 * with those params into fl_content.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.TransferListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/CirculationActivity")
public class CirculationActivity extends BaseActivity {
    private ContentFragment contentFragment;
    TransferListParams listParams;

    @Override
    protected int getContentView() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_back, R.string.circulation_manuscript, R.drawable.ic_filter);
        // The null check keeps an existing params object if initData runs again.
        if (listParams == null) {
            listParams = new TransferListParams();
        }
        listParams.setPageSize(pageSize);
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CIRCULATION.toString())
                .withParcelable("param", listParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);
    }
}
