/*
 * Builds a pull-to-refresh list screen on the shared empty-container layout. onBindViewBefore
 * inflates the list layout into the container. initWidget then sets the layout manager, the
 * optional divider, the subclass's adapter, both pull listeners and the empty/loading view.
 * onRefresh and onLoadMore only update mPage and isRefresh, so a subclass that loads data must
 * override them, call super, and then make its request.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.base.web.BaseMvpFragment;
import com.dravator.xinhuasdk.binding.BaseRecyclerViewBinding;
import com.dravator.xinhuasdk.binding.LayoutEmptyContainerBinding;
import com.dravator.xinhuasdk.j.LifecycleCallbacks;
import com.dravator.xinhuasdk.recycler.RefreshMode;
import com.dravator.xinhuasdk.widget.load.core.EmptyLoadLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A paged list: pull down reloads page 1, pull up asks for the next page. Subclasses give the
 * adapter and request {@link #mPage}; {@link #isRefresh} tells whether a result replaces the rows.
 */
public abstract class BaseRecyclerFragment<P extends LifecycleCallbacks> extends BaseMvpFragment<P>
        implements OnRefreshListener, OnLoadMoreListener {

    protected int mPage = 1;
    protected boolean isRefresh = true;
    protected RecyclerView mRecyclerView;
    protected RefreshLayout mRefreshLayout;
    protected BaseQuickAdapter mAdapter;
    protected EmptyLoadLayout mEmptyLoad;

    @Override
    protected int getLayoutId() {
        return R.layout.xinhua_layout_empty_container;
    }

    @Override
    protected void onBindViewBefore(View root) {
        super.onBindViewBefore(root);
        LayoutEmptyContainerBinding container = LayoutEmptyContainerBinding.bind(root);
        // attachToParent is true, so the list layout becomes a child of the container view without
        // an addView call.
        BaseRecyclerViewBinding list = BaseRecyclerViewBinding.inflate(getLayoutInflater(), container.container, true);
        mRecyclerView = list.recyclerView;
        mRefreshLayout = list.refreshLayout;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // These steps use mRecyclerView and mRefreshLayout, which are set in onBindViewBefore, so
        // that hook must have run first.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.ItemDecoration decoration = getDividerItemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        mAdapter = getRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mEmptyLoad = getEmptyLoad();
    }

    protected abstract BaseQuickAdapter getRecyclerAdapter();

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    protected EmptyLoadLayout getEmptyLoad() {
        // The empty/loading view wraps the refreshLayout view, and its reload click goes to
        // onClickEmptyLayout.
        return EmptyLoadLayout.builder()
                .target(findViewById(R.id.refreshLayout))
                .setOnReloadListener(view -> onClickEmptyLayout())
                .build();
    }

    protected void setRecylerMode(RefreshMode mode) {
        // TOP enables only pull-down refresh, BOTTOM only pull-up loading, and BOTH enables both;
        // any other value turns both off.
        mRefreshLayout.setEnableRefresh(mode == RefreshMode.TOP || mode == RefreshMode.BOTH);
        mRefreshLayout.setEnableLoadMore(mode == RefreshMode.BOTTOM || mode == RefreshMode.BOTH);
    }

    /**
     * A click on the empty or error view reloads from the first page.
     */
    protected void onClickEmptyLayout() {
        // Loading is shown first, then onRefresh is called, so a subclass's onRefresh override
        // makes the actual request from page 1.
        mEmptyLoad.showLoading();
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // Example: after two pull-ups, mPage is 3 and isRefresh is false. A pull-down sets mPage
        // back to 1 and marks the next result as replacing the rows.
        mPage = 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        // The page is advanced before any request is made, so the subclass's request reads the new
        // value.
        mPage++;
    }

    /** Ends the pull in progress, refresh or load-more. */
    protected void finishRefreshLayoutWithNoMoreData() {
        mRefreshLayout.closeHeaderOrFooter();
    }

    /** An empty next page: the footer says there is no more and stops loading. */
    public void noMoreData(boolean noMore) {
        // Passing false leaves the footer as it is; this method never resets the no-more state.
        if (noMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
