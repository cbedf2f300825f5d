/*
 * Lists a teamwork task's shared resources: either a paged material list (type 1) or a manuscript
 * list fetched in one request (type 2). The "type" argument chooses the list and the "id" argument
 * holds the task id. loadData reads the arguments, sets the adapter's list type and calls
 * loadFirstPage, which builds the request params and asks TeamResourceFragmentPresenter for data.
 * Results return through handleMaterialList or handleManusList. These share currentPage,
 * itemsPerPage, recyclerView and emptyLayout from BaseRecyclerViewFragment with refresh and
 * load-more. Tapping an item opens a detail screen through ARouter, picked by the item's source or
 * type.
 */
package com.dravator.ydrm.im.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.base.BaseRecyclerViewFragment;
import com.dravator.ydrm.dao.model.params.im.TeamManuscriptListParams;
import com.dravator.ydrm.dao.model.params.im.TeamMaterialParams;
import com.dravator.ydrm.dao.model.response.im.ImSourceInfo;
import com.dravator.ydrm.dao.model.response.im.ImSourceListResponse;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.ManuscriptBean;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.presenter.im.TeamResourceFragmentPresenter;
import com.dravator.ydrm.dao.wrapper.im.TeamResourceWrapper;
import com.dravator.ydrm.im.adapter.ImSourceAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamResourceFragment extends BaseRecyclerViewFragment implements TeamResourceWrapper.View {

    private ImSourceAdapter adapter2;
    private TeamResourceFragmentPresenter presenter;
    // 1: material list, 2: manuscript list
    private int type;
    private String taskId;
    private TeamMaterialParams materialParams;
    /**
     * Created lazily in loadFirstPage and then reused; until that happens, getData sends nothing.
     */
    private TeamManuscriptListParams manuscriptParams;

    /**
     * Used for refresh, retry and load-more. Unlike loadFirstPage it never creates params, and the
     * manuscript request carries no paging values.
     */
    private void getData(int page) {
        if(this.type==1){
            if(this.materialParams!=null){
                this.materialParams.setTaskId(this.taskId);
                this.materialParams.setPageNum(page);
                this.materialParams.setPageSize(this.itemsPerPage);
                this.presenter.requestMaterialList(this.materialParams);
            }
        } else if(this.type==2){
            if(this.manuscriptParams!=null){
                this.manuscriptParams.setTaskId(this.taskId);
                this.presenter.requestManusList(this.manuscriptParams);
            }
        }
    }

    public static TeamResourceFragment newInstance(int type, String taskId) {
        TeamResourceFragment fragment = new TeamResourceFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", taskId);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadFirstPage() {
        if (1 == type) {
            if(this.materialParams==null){
                materialParams = new TeamMaterialParams();
            }
            materialParams.setTaskId(taskId);
            materialParams.setPageNum(currentPage);
            materialParams.setPageSize(itemsPerPage);
            presenter.requestMaterialList(this.materialParams);
            // Load-more is closed right after the first material request. handleMaterialList
            // reopens it from the page count once a non-empty page arrives.
            recyclerView.setNoMore(true);
        } else if (2 == type) {
            if(manuscriptParams==null){
                manuscriptParams = new TeamManuscriptListParams();
            }
            manuscriptParams.setTaskId(taskId);
            presenter.requestManusList(manuscriptParams);
        }
    }

    @Override
    protected BaseMultiAdapter createAdapter() {
        adapter2 = new ImSourceAdapter(getContext());
        return adapter2;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cls, int errCode, String msg) {
        // The error state replaces the list only when nothing is shown yet. Once items are on
        // screen, the user gets only the toast.
        if (adapter2.getItemCount() == 0) {
            emptyLayout.setErrorType(1);
        }
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleManusList(ManuscriptListResponse response) {
        // refreshComplete is always given a full page size, not the number of items received.
        recyclerView.refreshComplete(itemsPerPage);
        if(response.getList().size()<1){
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
            // Passes true, the same flag handleMaterialList uses for page 1, then closes load-more
            // because manuscripts are not paged.
            adapter2.setData(true, response.getList());
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleMaterialList(ImSourceListResponse response) {
        recyclerView.refreshComplete(itemsPerPage);
        if(response.getList().size()<1){
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(4);
            // Worked example: with pages = 3 and currentPage = 1, load-more stays open and
            // currentPage becomes pageNum + 1 = 2 for the next onLoadMore. When the page-3
            // response arrives, 3 >= 3 closes paging. An empty page leaves currentPage unchanged.
            recyclerView.setNoMore(currentPage >= response.getPages());
            adapter2.setData(currentPage == 1, response.getList());
            currentPage = response.getPageNum()+1;
        }
    }

    @Override
    public void itemClick(int position, Object obj) {
        if(obj instanceof ManuscriptBean){
            ManuscriptBean bean = (ManuscriptBean) obj;
            // Manuscripts with source "editor" open the circulation detail screen. Source "cms"
            // splits into the picture viewer for type 2 and the manuscript detail screen for any
            // other type. Other sources open nothing.
            if("editor".equals(bean.getSource())){
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", bean.getManuscriptId())
                        .navigation();
            } else if("cms".equals(bean.getSource())){
                if(bean.getType()==2){
                    // The image list is sent empty. The bundle carries TYPE 1 and MANUS_ID
                    // instead, unlike the material image path, which sends one ImageModel with
                    // TYPE 2.
                    ArrayList<ImageModel> datas = new ArrayList<>();
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelableArrayList("item_data", datas);
                    mBundle.putInt("INDEX", 0);
                    mBundle.putInt("TYPE", 1);
                    mBundle.putString("MANUS_ID", bean.getManuscriptId());
                    ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", mBundle).navigation();
                } else {
                    ARouter.getInstance().build("/work/ManusDetailActivity")
                            .withInt("contentType", bean.getType())
                            .withString("manuscript", bean.getManuscriptId())
                            .navigation();
                }
            }
        }else if(obj instanceof ImSourceInfo){
            ImSourceInfo info = (ImSourceInfo) obj;

            // The checks are separate ifs, but each type value matches one branch at most: 5 opens
            // the download screen, 4 or 1 the video screen, 3 the audio player and 2 the picture
            // viewer. Any other value opens nothing.
            if (5 == info.getType()) {
                ARouter.getInstance().build("/work/FileDownloadActivity")
                        .withString("downloadUrl", info.getPath())
                        .withString("fileCover", info.getCover())
                        .withString("fileName", info.getName())
                        .navigation();
            }

            if (4 == info.getType() || 1 == info.getType()) {
                ARouter.getInstance().build("/work/videoSingleDetail")
                        .withString("videoUrl", info.getPath())
                        .withString("videoImg", info.getCover())
                        .navigation();
            }

            if (3 == info.getType()) {
                ARouter.getInstance().build("/work/AudioPlayActivity")
                        .withString("audioUrl", info.getPath())
                        .withString("audioName", info.getTitle())
                        .withString("coverImg", info.getCover())
                        .navigation();
            }

            if (2 == info.getType()) {
                // Wraps the one image in a one-element list with INDEX 0, so the viewer opens on
                // it.
                ArrayList<ImageModel> datas = new ArrayList<>();
                ImageModel imageModel = new ImageModel();
                imageModel.setFilename(info.getName());
                imageModel.setImgPath(info.getPath());
                datas.add(imageModel);
                Bundle mBundle = new Bundle();
                mBundle.putParcelableArrayList("item_data", datas);
                mBundle.putInt("INDEX", 0);
                mBundle.putInt("TYPE", 2);
                if (!datas.isEmpty()) {
                    ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", mBundle).navigation();
                }

            }


        }


    }

    /**
     * Subscribes on the main thread but ignores every event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Object obj) {

    }

    @Override
    protected void loadData() {
        // The presenter is created once; one already supplied through setPresenter is kept.
        if(this.presenter==null){
            presenter = new TeamResourceFragmentPresenter(context, this);
        }
        emptyLayout.setErrorType(2);
        // getArguments() is dereferenced directly, so the fragment has to be created with
        // arguments, as newInstance does. Missing keys fall back to type 1 and an empty task id.
        type = getArguments().getInt("type", 1);
        taskId = getArguments().getString("id", "");
        // Has to run after type is read: type 2 sets list type 21, type 1 sets 34.
        applyAdapterType(adapter2);
        loadFirstPage();
        // Tapping the empty or error layout requests page 1 again through getData, reusing the
        // params that loadFirstPage built.
        emptyLayout.setOnLayoutClickListener(view -> getData(1));
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return -1;
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base class teardown runs.
        if(presenter!=null){
            presenter.stop();
        }
        super.onDestroy();
    }


    @Override
    protected void onLoadMore() {
        // Only the material list is paged; load-more is ignored for manuscripts.
        if (1 == type) {
            getData(currentPage);
        }

    }

    @Override
    public void onRefresh() {
        // Reopens paging and sets currentPage to 1, so handleMaterialList replaces the adapter
        // contents instead of appending to them.
        recyclerView.setNoMore(false);
        currentPage = 1;
        getData(currentPage);
    }

    private void applyAdapterType(ImSourceAdapter adapter) {
        if(2==this.type){
            adapter.setListType(21);
        } else if(1==this.type){
            adapter.setListType(34);
        }
    }

    @Override
    public void setPresenter(TeamResourceWrapper.Presenter presenter) {
        // The cast means only a TeamResourceFragmentPresenter can be supplied; any other presenter
        // throws ClassCastException.
        this.presenter = (TeamResourceFragmentPresenter) presenter;
    }
}
