/*
 * Shows a paged list of work submissions for one work type, limited to the day range derived from
 * dayType. Each request asks for 20 items at page mPage, and handleWorkList either replaces the
 * list on refresh or appends on load-more, marking no more data when a page comes back empty or
 * unsuccessful. In search mode nothing loads at first; search stores the keyword and runs a
 * refresh, and only search mode sends that keyword. Tapping edit opens the submission editor for
 * result 111, and tapping the row opens the detail page when the item has an id.
 */
package com.dravator.ydrm.work.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.media.utils.StringUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.recycler.divider.HorizontalDivider;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.dao.model.params.work.WorkListParams;
import com.dravator.ydrm.dao.model.response.work.WorkListResponse;
import com.dravator.ydrm.dao.model.work.WorkListBean;
import com.dravator.ydrm.dao.presenter.work.WorkListPresenter;
import com.dravator.ydrm.dao.wrapper.work.WorkListWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.activity.MyWorkSubmitActivity;
import com.dravator.ydrm.work.adapter.WorkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName WorkListFragment
 * @Description 作品投稿列表
 */
public class WorkListFragment extends BaseRecyclerFragment implements WorkListWrapper.View {

    /**
     * Created in initData; requestWorkList uses it, so initData must have run before autoRefresh,
     * search or any refresh.
     */
    private WorkListWrapper.Presenter presenter;
    /**
     * 工作类型
     */
    private int workType;

    /**
     * 是否是搜索状态
     */
    private boolean searchMode;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 搜索关键字
     */
    private String keyword = "";


    /**
     * 获取实例
     *
     * @param workType 工作类型
     */
    public static WorkListFragment newInstance(int workType, boolean isSearch, int dayType) {
        // The argument keys must match those read in initBundle.
        WorkListFragment worksFragment = new WorkListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("work_type", workType);
        bundle.putBoolean("isSearch", isSearch);
        bundle.putInt("dayType", dayType);
        worksFragment.setArguments(bundle);
        return worksFragment;
    }


    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            workType = bundle.getInt("work_type");
            searchMode = bundle.getBoolean("isSearch");
            int dayType = bundle.getInt("dayType");
            // Both bounds come from DateUtil for the same dayType and are sent unchanged with
            // every request.
            startTime = DateUtil.getStartOfDay(dayType);
            endTime = DateUtil.getEndOfDay(dayType);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (presenter == null) {
            presenter = new WorkListPresenter(mContext, this);
        }
        // Search mode skips the first load, so the list stays empty until search is called.
        if (!searchMode) {
            mEmptyLoad.showLoading();
            requestWorkList();
        }
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WorkListBean workListBean = (WorkListBean) adapter.getItem(position);
            if (view.getId() == R.id.tv_editor) {//编辑
                if (workListBean != null) {
                    Intent intent = new Intent(mContext, MyWorkSubmitActivity.class);
                    intent.putExtra("data", workListBean);
                    // The editor is started from the host activity, so the result with request
                    // code 111 is delivered to that activity's onActivityResult, not to this
                    // fragment.
                    requireActivity().startActivityForResult(intent, 111);
                }
            } else if (view.getId() == R.id.constraint_layout) {//item
                if (workListBean != null) {
                    // Rows without an id do not open the detail page.
                    if (!StringUtil.isEmpty(workListBean.getId())) {
                        ARouter.getInstance().build("/work/WorkDetailActivity")
                                .withString("id", workListBean.getId())
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new HorizontalDivider.Builder(mContext)
                .colorResId(R.color.color_f5)
                .sizeResId(R.dimen.size_1)
                .bothMarginResId(R.dimen.dimen16)
                .showLastDivider().build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // The work type is handed to the adapter.
        return new WorkListAdapter(workType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestWorkList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestWorkList();
    }

    @Override
    public void handleWorkList(WorkListResponse pojo) {
        finishRefreshLayoutWithNoMoreData();
        mEmptyLoad.hide();
        // A null or unsuccessful response is treated like an empty page: after a refresh the list
        // is cleared and the empty view shown; after load-more, noMoreData(true) stops further
        // paging.
        if (pojo != null && pojo.is_success()) {
            List<WorkListBean> list = pojo.getList();
            if (list == null || list.isEmpty()) {
                if (isRefresh) {
                    mAdapter.setList(new ArrayList<>());
                    if (mAdapter.getItemCount() == 0) {
                        //数据为空
                        mEmptyLoad.showEmpty();
                    }
                } else {
                    noMoreData(true);
                }
            } else {
                // Non-empty pages replace the list on refresh and are appended on load-more.
                if (isRefresh) {
                    mAdapter.setList(list);
                } else {
                    mAdapter.addData(list);
                }
            }
        } else {
            if (isRefresh) {
                mAdapter.setList(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    //数据为空
                    mEmptyLoad.showEmpty();
                }
            } else {
                noMoreData(true);
            }
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> aClass, int code, String msg) {

    }

    @Override
    public void setPresenter(WorkListWrapper.Presenter presenter) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 请求数据
     */
    private void requestWorkList() {
        WorkListParams params = new WorkListParams();
        params.setPageNum(mPage);
        // The page size is fixed at 20.
        params.setPageSize(20);
        params.setStartTime(startTime);
        params.setEndTime(endTime);
        // The keyword is sent only in search mode. For example, after search("flood") the request
        // carries "flood" with the same date range.
        if (searchMode) {
            params.setKeyword(keyword);
        }
        presenter.getWorkList(params, workType);
    }

    public void autoRefresh(){
        // The refresh layout can still be null if this is called before the view is created.
        if(mRefreshLayout != null){
            mRefreshLayout.autoRefresh();
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Calls onRefresh directly instead of through the layout, so the base refresh handling
        // runs first and the request uses the new keyword.
        onRefresh(mRefreshLayout);
    }
}
