/*
 * Hosts the circulation list (EnumFragment.CIRCULATION). initData sets up the header; then
 * initContentView prepares a TransferListParams for page 1 with the base page size. initView
 * fetches a ContentFragment through ARouter with that params object and places it in fl_content.
 * The search button opens SearchActivity with the same type and params. The search lambda reads
 * transferParams when it is clicked, not when it is registered, so it sees the object that
 * initContentView has already created.
 */
package com.dravator.ydrm.work.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.constants.EnumFragment;
import com.dravator.ydrm.dao.model.params.work.TransferListParams;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.fragment.ContentFragment;

@Route(path = "/work/TransferManuscriptActivity")
public class TransferManuscriptActivity extends BaseActivity {
    private ContentFragment contentFragment;
    private TransferListParams transferParams;


    private void initContentView() {
        // An existing params object is reused, but it is always reset to page 1.
        if (transferParams == null) {
            transferParams = new TransferListParams();
        }
        transferParams.setPageNum(1);
        transferParams.setPageSize(pageSize);
    }

    private void initView() {
        // For a fragment route, navigation() returns the fragment instance; the cast relies on
        // this route mapping to a ContentFragment.
        contentFragment = (ContentFragment) ARouter.getInstance()
                .build("/work/contentFragment")
                .withString("fragmentType", EnumFragment.CIRCULATION.toString())
                .withParcelable("param", transferParams)
                .navigation();
        showFragment(R.id.fl_content, contentFragment);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_transfer_manuscript;
    }

    @Override
    protected void initData() {
        setHeaderResources(R.drawable.ic_left_back, R.string.transfer_manuscript, R.drawable.ic_search);
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> ARouter.getInstance()
                        .build("/work/SearchActivity")
                        .withString("type", EnumFragment.CIRCULATION.name())
                        .withParcelable("param", transferParams)
                .navigation());
        initContentView();
        initView();
    }

}
