/*
 * Shows a paged list of push records for one reporter, requesting pages through the presenter and
 * rendering them with PushRecordAdapter inside a pull-to-refresh layout. The reporter id travels
 * from newInstance through the fragment arguments to initBundle, and every request passes it
 * together with the current mPage. Results come back through handleRecords, which replaces or
 * appends rows, while hideLoading closes whichever refresh gesture is active.
 */
package com.example.push.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.push.di.component.DaggerPushRecordComponent;
import com.example.push.di.module.PushRecordModule;
import com.example.push.mvp.contract.PushRecordContract;
import com.example.push.mvp.model.entity.PushRecordListData;
import com.example.push.mvp.presenter.PushRecordPresenter;
import com.example.push.mvp.ui.adapter.PushRecordAdapter;
import com.example.push.widget.empty.PushRecordsNoDataCallback;
import com.example.pushlibrary.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.utils.AppUtils;
import com.dravator.xinhuasdk.utils.HToast;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的推流
 */
public class PushRecordFragment extends BaseRecyclerFragment<PushRecordPresenter> implements PushRecordContract.View {

    /**
     * Read from the SKIP_ID argument; stays null if the fragment was created without arguments.
     */
    private String reporterId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPushRecordComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .pushRecordModule(new PushRecordModule(this))
                .build()
                .inject(this);
    }

    /**
     * Use this factory rather than the constructor so the id is kept in the arguments bundle,
     * which survives fragment recreation.
     */
    public static PushRecordFragment newInstance(String id) {
        PushRecordFragment pushRecordFragment = new PushRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SKIP_ID", id);
        pushRecordFragment.setArguments(bundle);
        return pushRecordFragment;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            reporterId = bundle.getString("SKIP_ID");
        }
    }

    @Override
    protected EmptyLoadLayout getEmptyLoad() {
        return EmptyLoadLayout
                .newBuilder()
                .target(findViewById(R.id.refreshLayout))
                .addCallback(new PushRecordsNoDataCallback())
                .setOnReloadListener(view -> onClickEmptyLayout())
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new PushRecordAdapter();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first page request is issued before the loading overlay is shown; results arrive
        // through handleRecords, which switches the overlay back to content.
        mPresenter.getPushRecords(mPage, reporterId);
        mEmptyLoad.showLoading();
    }

    @Override
    public void handleRecords(List<PushRecordListData> pushRecordListDataList) {
        mEmptyLoad.showContent();
        // A null or empty page on refresh clears the list and shows the empty overlay; on
        // load-more it keeps the existing rows and only shows a no-more-data toast.
        if (pushRecordListDataList == null || pushRecordListDataList.isEmpty()) {
            if (isRefresh) {
                mAdapter.setList(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLoad.showEmpty();
                }
            } else {
                HToast.showRes(R.string.no_more_data);
            }
            return;
        }
        // Refresh replaces all rows with the new page, while load-more appends it after the rows
        // already shown.
        if (isRefresh) {
            mAdapter.setList(pushRecordListDataList);
        } else {
            mAdapter.addData(pushRecordListDataList);
        }
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        // super runs first, so the request reads mPage only after the base class has handled the
        // gesture.
        super.onRefresh(refreshLayout);
        mPresenter.getPushRecords(mPage, reporterId);
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        mPresenter.getPushRecords(mPage, reporterId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // isRefresh decides which indicator to close, so it must still describe the request that
        // just finished when this runs.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the generic network error text.
        HToast.show(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        AppUtils.startActivity(intent);
    }

    @Override
    public void noMoreData(boolean isRefresh) {
        // The isRefresh argument is ignored; the footer is always put into its no-more-data state.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }
}
