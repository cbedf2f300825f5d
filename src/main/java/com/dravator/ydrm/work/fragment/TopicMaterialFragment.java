/*
 * Lists the materials attached to one topic, whose id arrives in the fragment arguments under "id"
 * (newInstance writes that key). Every load sends the same request object to the presenter and
 * replaces the whole list with the result; this fragment adds no load-more path, and the refresh
 * mode is set to TOP. Tapping a row opens a viewer chosen by the item's type, using getPath as the
 * media location. Deleting is a two-step exchange: the confirmed row's position is held in
 * deletePosition until handleDeleteTopicMaterial removes it. The presenter is stopped in
 * onDestroy.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.dao.model.params.work.TopicMaterialParams;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.ManuscriptListResponse;
import com.dravator.ydrm.dao.model.response.work.SourceInfo;
import com.dravator.ydrm.dao.model.response.work.SourceListResponse;
import com.dravator.ydrm.dao.model.response.work.TopicInterviewBean;
import com.dravator.ydrm.dao.presenter.work.ManuscriptFragmentPresenter;
import com.dravator.ydrm.dao.wrapper.work.ManuscriptFragmentWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.TopicMaterialAdapter;
import com.dravator.xinhuasdk.recycler.RefreshMode;

import java.util.ArrayList;
import java.util.List;

public class TopicMaterialFragment extends BaseRecyclerFragment implements ManuscriptFragmentWrapper.View, OnItemChildClickListener {

    /**
     * Built once, on the first load, from topicId and reused for every reload, so the topic is
     * fixed from then on.
     */
    private TopicMaterialParams materialParams;

    /**
     * Read from the "id" argument; stays null when the fragment has no arguments.
     */
    private String topicId;

    public ManuscriptFragmentPresenter presenter;

    /**
     * -1 means no delete is pending. It is set when a delete is confirmed and reset only after the
     * row is removed.
     */
    public int deletePosition = -1;

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            topicId = bundle.getString("id");
        }
        super.initBundle(bundle);
    }

    /**
     * Stores the id under "id", the key initBundle reads back.
     */
    public static TopicMaterialFragment newInstance(String id) {
        TopicMaterialFragment fragment = new TopicMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mEmptyLoad.showLoading();
        loadMaterialList();
    }

    /**
     * Creates the request and the presenter on first use, so whichever of initData, onRefresh or
     * onClickEmptyLayout runs first sets them up.
     */
    private void loadMaterialList() {

        if (materialParams == null) {
            materialParams = new TopicMaterialParams();
            materialParams.setId(topicId);
        }
        if (presenter == null) {
            presenter = new ManuscriptFragmentPresenter(mContext, this);
        }
        presenter.requestMaterialList(materialParams);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Puts the base class in TOP refresh mode. Together with the absence of an onLoadMore
        // override here, each load fetches the full list.
        setRecylerMode(RefreshMode.TOP);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new TopicMaterialAdapter();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        SourceInfo info = (SourceInfo) adapter.getItem(position);

        int i = view.getId();
        if (i == R.id.item_music_root_view) {
            // Same type mapping as the user's own material list (0 image, 1 and 4 video, 2 audio,
            // 3 file), but the media location comes from getPath.
            switch (info.getType()) {
                case 0:
                    // 图片
                    ArrayList<ImageModel> list = new ArrayList<>();
                    ImageModel imageModel = new ImageModel(info.getPath());
                    list.add(imageModel);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("item_data", list);
                    bundle.putInt("INDEX", 0);
                    bundle.putInt("TYPE", 2);
                    // The item's text travels with the image so the viewer can show it.
                    bundle.putString("CONTENT", info.getTxt());//传入文本
                    if (!list.isEmpty()) {
                        ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                    }
                    break;

                case 2:
                    //音频
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", info.getPath())
                            .withString("audioName", info.getTitle())
                            .withString("coverImg", info.getThumbnail())
                            .navigation();
                    break;

                case 3:
                    ARouter.getInstance().build("/work/FileDownloadActivity")
                            .withString("downloadUrl", info.getPath())
                            .withString("fileCover", info.getThumbnail())
                            .withString("fileName", info.getTitle())
                            .navigation();
                    break;

                case 1:
                case 4:
                    // 视频
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            .withString("videoUrl", info.getPath())
                            .withString("videoImg", info.getThumbnail())
                            .navigation();

                    break;
            }
        } else if (i == R.id.tv_delete) {
            // 删除
            new CommonDialog
                    .DialogBuilder(requireActivity())
                    .setContent("确认素材是否删除？")
                    .setContentTextSize(16)
                    .setContentPadding(ScreenUtils2.dp2px(30.0F), ScreenUtils2.dp2px(20.0F), ScreenUtils2.dp2px(30.0F), ScreenUtils2.dp2px(20.0F))
                    .setDialogListener(new CommonDialog.DialogListener() {
                        @Override
                        public void onCancelClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            // Only the id goes to the server, so the row position is kept here for
                            // handleDeleteTopicMaterial to remove once the delete succeeds.
                            deletePosition = position;
                            presenter.deleteTopicMaterial(info.getId());
                        }

                        @Override
                        public void onContentInput(String str) {

                        }
                    }).create().showDialog();
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Returning null means no divider is added between rows.
        return null;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Reloads the full list; handleMaterialList replaces every row.
        loadMaterialList();
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // Tapping the empty or error view retries the same request.
        loadMaterialList();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> aClass, int code, String msg) {
        mRefreshLayout.closeHeaderOrFooter();
        // The error view appears only when nothing is listed; existing rows stay visible and the
        // server's message is shown as a toast.
        if (mAdapter.getItemCount() == 0) {
            mEmptyLoad.showError();
        }
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleMaterialList(SourceListResponse pojo) {
        mRefreshLayout.closeHeaderOrFooter();
        // A null response or an empty list shows the empty view and returns, leaving the adapter
        // data as it was.
        if (pojo == null) {
            mEmptyLoad.showEmpty();
            return;
        }
        List<SourceInfo> infoList = pojo.getList();
        if (infoList == null || infoList.isEmpty()) {
            mEmptyLoad.showEmpty();
            return;
        }
        mEmptyLoad.hide();
        // The whole list is replaced, because each response holds every material of the topic.
        mAdapter.replaceData(infoList);
    }

    @Override
    public void handleDeleteTopicMaterial() {
        // The bounds check skips a stale position. For example, after a refresh shrinks the list
        // from 5 rows to 2, a stored 3 removes nothing and deletePosition keeps its value.
        if (deletePosition >= 0 && deletePosition < mAdapter.getData().size()) {
            mAdapter.removeAt(deletePosition);
            deletePosition = -1;
            if (mAdapter.getData().isEmpty()) {
                mEmptyLoad.showEmpty();
            }
        }
    }


    /**
     * This callback, and the task-list and interview callbacks after it, belong to the shared
     * wrapper view interface and do nothing on this screen.
     */
    @Override
    public void handleListResult(ManuscriptListResponse pojo) {

    }

    @Override
    public void handleTaskListResult(TopicInterviewBean pojo) {

    }

    @Override
    public void handleInterviewState(BaseResponse pojo) {

    }

    @Override
    public void handleInterviewReceive(BaseResponse pojo) {

    }

    @Override
    public void setPresenter(ManuscriptFragmentWrapper.Presenter presenter) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override

    public void onDestroy() {

        // presenter is still null if no load ever ran, hence the check before stopping it.
        if (presenter != null) {
            presenter.stop();
        }

        super.onDestroy();
    }


}
