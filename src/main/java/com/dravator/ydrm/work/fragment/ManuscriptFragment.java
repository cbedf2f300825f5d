/*
 * Shows one of three topic lists in a single recycler view, chosen by the "type" argument: type 1
 * uses requestInterviewTask with paging, type 2 uses requestManuscriptListResult and type 3 uses
 * requestMaterialList, both unpaged. newInstance stores the type and topic id as arguments.
 * loadData reads them, sets the adapter's view type and row listener, and sends the first request.
 * The presenter answers through the handle* callbacks, which fill the adapter and set the empty
 * layout's state. Refresh, load-more and empty-layout retry all go through getData. Item clicks
 * open other screens through ARouter, and row actions call the presenter and then refresh the
 * list.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseRecyclerViewFragment;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.ManuscriptListParams;
import com.dravator.ydrm.dao.model.params.work.TopicInterviewParams;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptFragmentPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptFragmentWrapper;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptViewDefaults;
import com.dravator.ydrm.work.adapter.WorkMultiTypeAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManuscriptFragment extends BaseRecyclerViewFragment
        implements ManuscriptFragmentWrapper.View {

    /**
     * Topic id read from the arguments, with "" when it is absent; it is sent as the id in every
     * request.
     */
    private String topicId;
    /**
     * Selects the request, the adapter view type and the callback used. Values other than 1, 2 and
     * 3 send no request and set no view type.
     */
    private int type;

    /**
     * Assigned either by setPresenter or lazily in loadData. getData and the row listener call it
     * without a null check.
     */
    public ManuscriptFragmentPresenter presenter;
    private ManuscriptListParams listParams;

    /**
     * The handlers and configureAdapter use this field without a null check, so createAdapter must
     * have run before them.
     */
    private WorkMultiTypeAdapter adapter5;
    /**
     * Reused for every page of type 1. It is created only in requestCurrentType, so getData does
     * nothing for type 1 until that first request has run.
     */
    private TopicInterviewParams interviewParams;
    private TopicMaterialParams materialParams;

    public ManuscriptFragment() {
    }

    /**
     * Arguments survive fragment re-creation, so loadData reads type and id from them rather than
     * from fields.
     */
    public static ManuscriptFragment newInstance(int type,String id) {
        ManuscriptFragment fragment = new ManuscriptFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        args.putString("id",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ManuscriptFragmentWrapper.Presenter presenter) {
        // The cast throws ClassCastException if any other Presenter implementation is passed in.
        this.presenter = (ManuscriptFragmentPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    protected BaseMultiAdapter createAdapter() {
        adapter5 = new WorkMultiTypeAdapter(getContext());
        return adapter5;
    }

    @Override
    protected void loadData() {
        // Creates the presenter only when setPresenter has not supplied one, so loadData works in
        // both cases.
        if(presenter == null){
            presenter = new ManuscriptFragmentPresenter(context,this);
        }
        // Puts the empty layout into a state before the first request; a later handler callback
        // replaces this state.
        emptyLayout.setErrorType(2);
        // Missing keys fall back to type 1 and an empty id.
        type = getArguments().getInt("type",1);
        topicId = getArguments().getString("id","");
        // The view type and listener are set before any data can arrive from the request on the
        // next line.
        configureAdapter(adapter5);
        requestCurrentType();
        // Tapping the empty layout retries page 1 through getData, which reuses the params objects
        // created by requestCurrentType.
        emptyLayout.setOnLayoutClickListener(v -> getData(1));
    }

    @Override
    public void onDestroy() {
        if(presenter != null){
            // Stops the presenter before the fragment goes away, so it can stop its work before
            // callbacks touch views that no longer exist.
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onLoadMore() {
        // currentPage was already moved to the next page by handleTaskListResult. Types 2 and 3
        // carry no page number, so they re-send the same request.
        getData(currentPage);
    }

    @Override
    public void onRefresh() {
        // The no-more flag and page are reset before the request, so handleTaskListResult sees
        // currentPage 1 and replaces the list instead of appending to it.
        recyclerView.setNoMore(false);
        currentPage = 1;
        getData(1);
    }

    private void getData(int pageNum){
        if(type == 1){
            if(interviewParams !=null){
                interviewParams.setId(topicId);
                interviewParams.setPageNum(pageNum);
                // Later pages use itemsPerPage, while the first request in requestCurrentType uses
                // a fixed size of 10.
                interviewParams.setPageSize(itemsPerPage);
                presenter.requestInterviewTask(interviewParams);
            }
        }
        else if(type == 2){
            if(listParams!=null){
                listParams.setId(topicId);
                presenter.requestManuscriptListResult(listParams);
            }
        }
        else if(type == 3){
            // This fallback lets type 3 work even if requestCurrentType has not run, unlike types
            // 1 and 2.
            if(materialParams == null){
                materialParams = new TopicMaterialParams();
                materialParams.setId(topicId);
            }
            presenter.requestMaterialList(materialParams);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> requester, int errorCode, String errorMessage) {
        // The error state is shown only when the list is empty. If rows are already shown they
        // stay, and only the toast appears.
        if(adapter5.getItemCount() == 0){
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(errorMessage);
    }

    @Override
    public void handleInterviewState(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        // Reloads from page 1 so the list shows the state the server now holds after the change.
        onRefresh();
    }

    @Override
    public void handleInterviewReceive(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        onRefresh();
    }

    @Override
    public void handleTaskListResult(TopicInterviewBean bean) {
        // An empty response changes only the empty layout; rows already in the adapter are kept.
        if(bean.getList().size()<1){
            emptyLayout.setErrorType(9);
        }
        else{
            emptyLayout.setErrorType(4);
            recyclerView.setPageSize(itemsPerPage);
            // The comparison uses the page just requested. For example, with currentPage 1 and
            // pages 3, noMore is false, the data replaces the list, and currentPage becomes
            // pageNum 1 + 1 = 2.
            recyclerView.setNoMore(currentPage>=bean.getPages());
            adapter5.setData(currentPage==1,bean.getList());
            // The next page is taken from the server's pageNum, not from incrementing the local
            // counter.
            currentPage = bean.getPageNum()+1;
            // Rows become checkable only when the response reports isAdmin.
            adapter5.setCheckable(bean.isAdmin());
        }
    }

    @Override
    public void handleListResult(ManuscriptListResponse response) {
        if(response.getList().size()<1){
            emptyLayout.setErrorType(9);
        }
        else{
            emptyLayout.setErrorType(4);
            recyclerView.setPageSize(itemsPerPage);
            // The unpaged list always replaces the adapter contents, and load-more is switched
            // off.
            adapter5.setData(true,response.getList());
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleMaterialList(SourceListResponse response) {
        if(response.getList().size()<1){
            emptyLayout.setErrorType(9);
        }
        else{
            emptyLayout.setErrorType(4);
            recyclerView.setPageSize(itemsPerPage);
            recyclerView.setNoMore(true);
            adapter5.setData(true,response.getList());
        }
    }

    @Override
    public void itemClick(int position, Object data) {
        if(data instanceof ManuscriptBean){
            ManuscriptBean bean = (ManuscriptBean) data;
            // Chooses the route by the manuscript's source; any other source value does nothing.
            if("editor".equals(bean.getSource())){
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript",bean.getManuscriptId()).navigation();
            }
            else if("cms".equals(bean.getSource())){
                ARouter.getInstance().build("/work/ManusDetailActivity")
                        .withInt("contentType",bean.getType())
                        .withString("manuscript",bean.getManuscriptId()).navigation();
            }
        }
        else if(data instanceof SourceInfo){
            SourceInfo info = (SourceInfo) data;
            // Routes by SourceInfo type: 0 opens the image viewer, 3 opens file download, 1 and 4
            // open the video screen, and 2 opens audio. The checks do not overlap, so at most one
            // route fires, and other types do nothing.
            if (info.getType() == 0) {
                ArrayList<ImageModel> dataList = new ArrayList<>();

                ImageModel model = new ImageModel( info.getPath());
                dataList.add(model);
                if (dataList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", dataList);
                    // The viewer opens at index 0, which is the one image in the list.
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 2);
                    bundle.putString("CONTENT",info.getTxt());
                    if (!dataList.isEmpty()){
                        ARouter.getInstance().build("/work/PicturesDetailsActivity")
                                .withBundle("item_data",bundle).navigation();
                    }
                }
            }
            if (3 == info.getType()) {
                ARouter.getInstance().build("/work/FileDownloadActivity")
                        .withString("downloadUrl", info.getPath())
                        .withString("fileCover", info.getThumbnail()).withString("fileName", info.getTitle()).navigation();
            }
            if (1 == info.getType() || 4 == info.getType()) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", info.getPath())
                        .withString("videoImg", info.getThumbnail()).navigation();
            }
            if (2 == info.getType()) {
                ARouter.getInstance().build("/work/AudioPlayActivity")
                        .withString("audioUrl", info.getPath())
                        .withString("audioName", info.getTitle()).withString("coverImg", info.getThumbnail()).navigation();
            }
        }
    }

    private void requestCurrentType() {
        if(1 == type){
            if (interviewParams == null) {
                interviewParams = new TopicInterviewParams();
            }
            interviewParams.setId(topicId);
            interviewParams.setPageNum(1);
            // The first page uses a fixed size of 10; pages loaded later through getData use
            // itemsPerPage.
            interviewParams.setPageSize(10);
            presenter.requestInterviewTask(interviewParams);
        }
        else if(2 == type){
            if(listParams == null){
                listParams = new ManuscriptListParams();
            }
            listParams.setId(topicId);
            presenter.requestManuscriptListResult(listParams);
        }
        else if(3 ==type){
            if(materialParams == null){
                materialParams = new TopicMaterialParams();
            }
            materialParams.setId(topicId);
            presenter.requestMaterialList(materialParams);
        }
    }

    private void configureAdapter(WorkMultiTypeAdapter adapter) {
        if(1==type){
            // The view type is chosen per list type. With any other type, the adapter keeps its
            // default view type.
            adapter.setViewType(37);
        }
        else if(2==type){
            adapter.setViewType(21);
        }
        else if(3 == type){
            adapter.setViewType(34);
        }
        // The row listener is attached for every type, but it acts only on InterviewBean rows.
        adapter5.setListener(new MultiTypeAdapter.InterviewActionListener() {
            @Override
            public void onInterviewSelect(InterviewBean bean, int position) {

            }

            @Override
            public void onInterviewDetail(InterviewBean bean, int position) {
                // Sends the row's id to changeInterviewReceive; the reply reaches
                // handleInterviewReceive, which shows a toast and refreshes.
                InterviewReceiveParams params = new InterviewReceiveParams();
                params.setId(bean.getId());
                presenter.changeInterviewReceive(params);
            }

            @Override
            public void onInterviewDelete(InterviewBean bean, int position) {
                // Sends the row's id to changeInterviewState; the reply reaches
                // handleInterviewState, which shows a toast and refreshes.
                InterviewStateParams params = new InterviewStateParams();
                params.setId(bean.getId());
                presenter.changeInterviewState(params);
            }
        });
    }

    @Override
    public void handleDeleteTopicMaterial() {
        // Passes handling to the shared ManuscriptViewDefaults routine with this view.
        ManuscriptViewDefaults.handleDeleteTopicMaterial(this);
    }
}
