/*
 * Shows one task's detail: its attached materials in a three-column grid and its related
 * manuscripts in a list. initData injects taskId, builds both lists, then sends a detail request
 * through the presenter. The result comes back through handleTaskDetail, which reveals the
 * sections that have data and fills both adapters. Tapping an attachment opens a viewer route
 * chosen by the attachment's type. Tapping a manuscript opens its circulation detail. Tapping the
 * empty view repeats the request.
 */
package com.dravator.ydrm.work.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.params.work.TaskDetailParams;
import com.dravator.ydrm.dao.model.params.work.UploadClueAttackesParams;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.TaskDetailReponse;
import com.dravator.ydrm.dao.presenter.work.TaskDetailPresenter;
import com.dravator.ydrm.dao.wrapper.work.TaskDetailWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.RelativeClueAdapter;
import com.dravator.ydrm.work.adapter.AttachAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 安排详情
 */
@Route(
  path = "/work/TaskDetailActivity"
)

public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter> implements TaskDetailWrapper.View {
    
    /**
     * Filled by ARouter.inject from the "id" extra and sent as the task id in every detail
     * request.
     */
    @Autowired
    String taskId;
    @BindView(R2.id.recycler_view_attach)
    LRecyclerView recyclerView;
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();
    private AttachAdapter attachmentAdapter;
    
    @BindView(R2.id.rl_manus)
    RecyclerView rlManus;
    private RelativeClueAdapter manusAdapter;
    private UploadClueAttackesParams uploadParams;
    private ArrayList<String> manusIds;
    /**
     * Handed to RelativeClueAdapter when it is built; later contents come from setDataList in
     * handleTaskDetail.
     */
    private ArrayList<ManusItemBean> manusItems = new ArrayList<>();
    private boolean isRefreshing;
    @BindView(R2.id.ll_attach)
    LinearLayout llAttach;
    @BindView(R2.id.ll_rel_manus)
    LinearLayout llRelManus;
    @BindView(R2.id.rel_manus_arrow)
    ImageView manusArrow;
    @BindView(R2.id.rl_rel_manus)
    RelativeLayout rlRelTManus;
    @BindView(R2.id.tv_manus_name)
    TextView tvManusName;
    
    @Override
    protected int getContentView() {
        return R.layout.activity_task_detail;
    }
    
    @Override
    protected void initData() {
        // Injection must happen before initContentView, because the request reads taskId; without
        // it the request carries a null id.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_close, "", 0);
        lineView.setVisibility(View.GONE);
        // The empty view starts at type 2 here; handleTaskDetail switches it to 4, or to 9 when
        // both lists end up empty.
        emptyView.setErrorType(2);
        // Both adapters are created before the first request is sent, so handleTaskDetail always
        // finds them non-null.
        initRecycleView();
        initContentView();
        // Retrying builds fresh params and sends the same request again.
        emptyView.setOnLayoutClickListener(view -> {
            initContentView();
            
        });
        
        leftBtn.setOnClickListener((v -> {
            this.finish();
        }));
        
    }
    
    private void initContentView() {
        // New params are built on every call, so a retry carries only the current taskId.
        TaskDetailParams taskDetailParams = new TaskDetailParams();
        taskDetailParams.setTaskId(taskId);
        presenter.getTaskDetail(taskDetailParams);
        
    }
    
    private void initRecycleView() {
        
        // Three columns, scrolling vertically.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        attachmentAdapter = new AttachAdapter(mContext);
        attachmentAdapter.setViewType(1);
        attachmentAdapter.setCallback(new AttachAdapter.AttachCallback() {
            @Override
            public void onAttachChanged(int position, AttachBean attachBean) {
                // The type values are distinct, so at most one of these four branches runs for a
                // tap. Any type other than 0 through 4 does nothing.
                if (attachBean.getType() == 0) {
                    // Type 0 shows the single image as a one-item list, opened at index 0, with
                    // the attachment title passed as CONTENT.
                    ArrayList<ImageModel> aborMaterial = new ArrayList<>();
                    ImageModel imageModel = new ImageModel(attachBean.getPath());
                    aborMaterial.add(imageModel);
                    if (aborMaterial.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", aborMaterial);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", attachBean.getTitle());
                        if (!aborMaterial.isEmpty()) {
                            ARouter.getInstance().build("/work/PicturesDetailsActivity").withBundle("item_data", bundle).navigation();
                        }
                    }
                }
                // Type 3 opens the download screen with the path as URL, the thumbnail as cover
                // and the title as file name.
                if (3 == attachBean.getType()) {
                    ARouter.getInstance().build("/work/FileDownloadActivity")
                            .withString("downloadUrl", attachBean.getPath())
                            .withString("fileCover", attachBean.getThumbnail())
                            .withString("fileName", attachBean.getTitle())
                            .navigation();
                    
                }
                // Types 1 and 4 share the video route, both passing path and thumbnail.
                if (1 == attachBean.getType() || 4 == attachBean.getType()) {
                    ARouter.getInstance().build("/work/videoSingleDetail")
                            .withString("videoUrl", attachBean.getPath())
                            .withString("videoImg", attachBean.getThumbnail())
                            .navigation();
                }
                // Type 2 opens the audio player with path, title and thumbnail.
                if (2 == attachBean.getType()) {
                    
                    ARouter.getInstance().build("/work/AudioPlayActivity")
                            .withString("audioUrl", attachBean.getPath())
                            .withString("audioName", attachBean.getTitle())
                            .withString("coverImg", attachBean.getThumbnail())
                            .navigation();
                }

            }
        });
        
        // The adapter is wrapped for LRecyclerView. Pull-refresh is off and no-more is set because
        // all materials arrive in one detail response, not in pages.
        recyclerView.setAdapter(new LRecyclerViewAdapter(attachmentAdapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);
        
        
        // Asks for write-storage permission. When it is granted, the library's image cache
        // directory is emptied; when it is refused, a toast is shown. Errors and completion are
        // ignored.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        
                    }
                    
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            PictureFileUtils.deleteCacheDirFile(mContext, PictureMimeType.ofImage());
                        } else {
                            ToastUtils2.showShortRes(R.string.picture_jurisdiction);
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        
                    }
                    
                    @Override
                    public void onComplete() {
                        
                    }
                });
    
    
        // Manuscripts are listed with deletion disabled and the editor indicator on.
        rlManus.setLayoutManager(new LinearLayoutManager(this));
        manusAdapter = new RelativeClueAdapter(this, manusItems);
        manusAdapter.setDeletable(false);
        manusAdapter.setShowEditor(true);
        rlManus.setAdapter(manusAdapter);
    
        manusAdapter.setListener(new RelativeClueAdapter.ClueListener() {
            @Override
            public void onClueClick(ManusItemBean item) {
                // Opens the circulation detail, passing the tapped item's id as "manuscript".
                ARouter.getInstance().build("/work/circulationDetail")
                        .withString("manuscript", item.getId()).navigation();
            }
        
            @Override
            public void onDeleteClick(List<ManusItemBean> item) {
            
            }
        });
        
    }
    
    @Override
    public void setPresenter(TaskDetailWrapper.Presenter presenter) {
        // The cast means only a TaskDetailPresenter may be passed; any other Presenter
        // implementation throws ClassCastException.
        this.presenter = (TaskDetailPresenter) presenter;
    }
    
    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int apiType, String errorMsg) {
    
    }
    
    @Override
    public void handleTaskDetail(TaskDetailReponse taskDetailReponse) {
        // Each section is only ever made visible here, never hidden again, so a later response
        // with empty lists keeps whatever an earlier one revealed.
        emptyView.setErrorType(4);
        if (taskDetailReponse.getMaterials() != null && taskDetailReponse.getMaterials().size() > 0) {
            llAttach.setVisibility(View.VISIBLE);
        }
        // When manuscripts are present, the list shows and the name text is hidden.
        if (taskDetailReponse.getManus() != null && taskDetailReponse.getManus().size() > 0) {
            llRelManus.setVisibility(View.VISIBLE);
            rlManus.setVisibility(View.VISIBLE);
            tvManusName.setVisibility(View.GONE);
        }
        // Both lists are passed as they arrived, without a null check.
        attachmentAdapter.setData(true, taskDetailReponse.getMaterials());
        manusAdapter.setDataList(taskDetailReponse.getManus());
        // The empty state is chosen only after both adapters are filled, so it shows only when
        // neither materials nor manuscripts produced any row.
        if (attachmentAdapter.getItemCount() == 0 && manusAdapter.getItemCount() == 0) {
            emptyView.setErrorType(9);
        }
    }
}
