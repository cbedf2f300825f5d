/*
 * Shows one interview task, loaded by its id, and lets the user edit it, attach media, link
 * manuscripts, send a receipt, finish it or delete it. initData injects the id, builds the request
 * bodies and adapters, then asks the presenter for the detail. handleInterviewDetail checks
 * whether the current user is the executor and whether the task is editable, and shows or hides
 * controls to match. Media picked through PictureSelector returns in onActivityResult, is uploaded
 * through the presenter, and the upload callbacks insert the new attachments before the trailing
 * add tile. Each successful action ends in a callback that toasts and calls finish, which also
 * posts TaskRefreshEvents; failures land in handleError.
 */
package com.dravator.ydrm.work.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ProgressDialogHelper;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.core.widget.popup.ListPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.work.RequestInterviewDetailLogic;
import com.dravator.ydrm.dao.model.events.TaskRefreshEvents;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewFinishParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewSaveParams;
import com.dravator.ydrm.dao.model.params.work.UploadManusMaterialParams;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoName;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.AttachBean;
import com.dravator.ydrm.dao.model.response.work.ImageModel;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.MatarialBean;
import com.dravator.ydrm.dao.model.response.work.UploadFileResponse;
import com.dravator.ydrm.dao.model.response.work.UploadMatarialResponse;
import com.dravator.ydrm.dao.presenter.work.InterviewPresenter;
import com.dravator.ydrm.dao.wrapper.work.InterviewWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.AttachAdapter;
import com.dravator.ydrm.work.adapter.RelativeClueAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/work/interviewActivity")
public class InterviewActivity extends BaseActivity<InterviewPresenter> implements InterviewWrapper.View {
    /**
     * ButterKnife-bound views. emptyView carries the loading and error states, and llContentDetail
     * holds the task body, which becomes visible only after a detail arrives.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R2.id.ll_content_detail)
    LinearLayout llContentDetail;
    @BindView(R2.id.btn_save)
    TextView btnSave;
    @BindView(R2.id.tv_topicName)
    TextView tvTopicName;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_reporter)
    TextView tvReporter;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_use_car)
    TextView tvUseCar;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.ll_task_time)
    LinearLayout llTaskTime;
    @BindView(R2.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R2.id.ll_use_car)
    LinearLayout llUseCar;
    @BindView(R2.id.tv_use_car_name)
    TextView tvUseCarName;
    @BindView(R2.id.ll_attach)
    LinearLayout llAttach;
    @BindView(R2.id.tv_attach)
    TextView tvAttach;
    @BindView(R2.id.ll_rel_manus)
    LinearLayout llRelManus;
    @BindView(R2.id.rl_rel_t_manus)
    RelativeLayout rlRelTManus;
    @BindView(R2.id.rl_manus)
    RecyclerView rlManus;
    @BindView(R2.id.tv_manus_name)
    TextView tvManusName;
    @BindView(R2.id.manus_arrow)
    ImageView manusArrow;

    /***
     * 采访任务id
     */
    @Autowired(name = "id")
    String interviewId;

    /**
     * Confirmation for the delete menu option, built once in initDeletePopup.
     */
    public ConfirmPopup deletePop;
    public ListPopup listPopView;
    /**
     * Menu labels, rebuilt on every detail response. showMoreOptions dispatches on these exact
     * strings, so any new option also needs a matching branch there.
     */
    public List<String> moreOptions = new ArrayList<>();
    /**
     * Last loaded detail. submitChanges and the create-manuscript routes read it, so they depend
     * on handleInterviewDetail having run first.
     */
    public InterviewDetailReponse detailReponse;

    private AttachAdapter attachAdapter;
    private RelativeClueAdapter manusAdapter;

    /**
     * Local paths of the photos in the current upload, kept in the same order as the name list
     * built in uploadPhotos.
     */
    private List<String> filePaths = new ArrayList<>();
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Related manuscripts shown in rlManus. handleInterviewDetail replaces this reference with the
     * response's list, and setTopicList rewrites its contents from the selection screen.
     */
    private ArrayList<ManusItemBean> manusList = new ArrayList<>();

    /**
     * True only when the detail's executor id equals the session user id; it gates editing of
     * attachments and manuscripts.
     */
    private boolean isExecutor;
    /**
     * Media of the single audio or video upload, read by handleUploadProcess and then cleared.
     */
    private LocalMedia currentMedia;

    /*** 保存编辑时传递的参数 */
    private InterviewSaveParams saveParams;
    /**
     * Date-time string chosen in the picker. It stays null until the user picks, and in that case
     * saving sends back the server's time.
     */
    public String interviewTime;
    /**
     * The server's need-car value as text, sent back unchanged on save.
     */
    private String needCar;
    private LoginBean loginUser;
    /**
     * Request bodies stamped with interviewId in initParams and reused for every request.
     */
    public InterviewFinishParams finishParams;
    public InterviewDetailParams detailParams;

    /**
     * Dispatches the bound clicks by view id. The time picker only changes local state; nothing is
     * sent until the save button is pressed.
     */
    @OnClick({R2.id.tv_task_time, R2.id.btn_save, R2.id.ll_use_car, R2.id.rl_rel_t_manus})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_task_time) {
            new BottomDialogPicker(activity) {
                @Override
                protected void onDateTimeSelected(Date date, View view) {
                    // Stored in the full date-time format for saving, while the label uses the
                    // shorter slash-minute format.
                    interviewTime = DateUtil.formatDateTime(date);
                    tvTaskTime.setText(DateUtil.formatSlashMinute(date));
                }
            }.show(null);
        } else if (view.getId() == R.id.btn_save) {
            // Disabled to block double submits. It is re-enabled on an empty description or in
            // handleError; the success callbacks finish the activity instead.
            btnSave.setEnabled(false);
            submitChanges();
        } else if (view.getId() == R.id.ll_use_car) {
            // Ignores rapid repeat taps so only one traffic screen opens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Opened for result with request code 1002.
            ARouter.getInstance()
                    .build("/work/TrafficActivity")
                    .navigation(activity, 1002);
        } else if (view.getId() == R.id.rl_rel_manus) {
            // Only the executor may pick manuscripts. The current ids and list are passed so the
            // picker opens preselected, and the result comes back under 1003.
            if (isExecutor) {
                ARouter.getInstance()
                        .build("/work/InterviewAddManusActivity")
                        .withBoolean("taskManus", true)
                        .withStringArrayList("manusSelectIds", getSelectedManusIds())
                        .withParcelableArrayList("manus_list", manusList)
                        .navigation(this, 1003);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_interview_detail;
    }

    @Override
    public void setPresenter(InterviewWrapper.Presenter presenter) {
        this.presenter = (InterviewPresenter) presenter;
    }

    @Override
    protected void initData() {
        // Must run first: it fills interviewId, which initParams copies into every request body.
        ARouter.getInstance().inject(this);

        setHeader(R.drawable.ic_left_close, "", 0);
        emptyView.setErrorType(2);

        loginUser = UserSession.getInstance().reloadLoginBean();
        // Adapters are built before the detail request so the response handler has them to fill.
        initRecycleView();
        initParams();
        initContentView();
        initDeletePopup();

        // Tapping the empty or error layout retries the detail request.
        emptyView.setOnLayoutClickListener(v -> initContentView());
        leftBtn.setOnClickListener(v -> finish());
        rightBtn.setOnClickListener(v -> showMoreOptions());
    }

    @Override
    public void finish() {
        // Every exit posts TaskRefreshEvents after finishing, so listeners can reload their task
        // lists. This includes the close button and each success callback.
        super.finish();
        EventBus.getDefault().post(new TaskRefreshEvents());
    }

    private void initContentView() {
        // The result arrives asynchronously in handleInterviewDetail or handleError.
        presenter.getInterviewDetail(detailParams);
    }

    private void initRecycleView() {
        // Attachments are laid out three per row.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mGridLayoutManager);
        attachAdapter = new AttachAdapter(mContext);
        attachAdapter.setViewType(1);
        attachAdapter.setListener(new AttachAdapter.AttachItemListener() {
            @Override
            public void onAttachClick(AttachBean data) {
                // Tapping an attachment tile opens the upload chooser.
                showBottomSheetDialog(mContext);
            }

            @Override
            public void onAttachDelete(AttachBean data) {

            }
        });

        attachAdapter.setCallback(new AttachAdapter.AttachCallback() {
            @Override
            public void onAttachChanged(int position, AttachBean data) {
                // Routes by attachment type. Type 0 opens the picture viewer, 3 the file download
                // screen, 1 or 4 the video player, and 2 the audio player; any other type does
                // nothing.
                if (data.getType() == 0) {
                    // The viewer gets a one-image list starting at index 0, with the attachment
                    // title as its caption.
                    ArrayList<ImageModel> imgList = new ArrayList<>();
                    ImageModel imageModel = new ImageModel(data.getPath());
                    imgList.add(imageModel);
                    if (imgList != null && imgList.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("item_data", imgList);
                        bundle.putInt("INDEX", 0);
                        bundle.putInt("TYPE", 2);
                        bundle.putString("CONTENT", data.getTitle());
                        if (!imgList.isEmpty()) {
                            ARouter.getInstance()
                                    .build("/work/PicturesDetailsActivity")
                                    .withBundle("item_data", bundle)
                                    .navigation();
                        }
                    }
                }

                if (3 == data.getType()) {
                    ARouter.getInstance()
                            .build("/work/FileDownloadActivity")
                            .withString("downloadUrl", data.getPath())
                            .withString("fileCover", data.getThumbnail())
                            .withString("fileName", data.getTitle())
                            .navigation();
                }
                if (1 == data.getType() || 4 == data.getType()) {
                    ARouter.getInstance()
                            .build("/work/videoSingleDetail")
                            .withString("videoUrl", data.getPath())
                            .withString("videoImg", data.getThumbnail())
                            .navigation();
                }
                if (2 == data.getType()) {
                    ARouter.getInstance()
                            .build("/work/AudioPlayActivity")
                            .withString("audioUrl", data.getPath())
                            .withString("audioName", data.getTitle())
                            .withString("coverImg", data.getThumbnail())
                            .navigation();
                }
            }
        });
        // Wrapped in LRecyclerViewAdapter. Pull-to-refresh is off, and setNoMore(true) marks the
        // list as having no further pages.
        recyclerView.setAdapter(new LRecyclerViewAdapter(attachAdapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNoMore(true);

        RxPermissions rxPermissions = new RxPermissions(activity);
        // If storage permission is granted, the picture selector's image cache directory is
        // emptied; if it is refused, a toast is shown.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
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

        rlManus.setLayoutManager(new LinearLayoutManager(this));
        manusAdapter = new RelativeClueAdapter(this, manusList);
        // Manuscripts start read-only; handleInterviewDetail enables deletion for the executor.
        manusAdapter.setDeletable(false);
        rlManus.setAdapter(manusAdapter);

        manusAdapter.setListener(new RelativeClueAdapter.ClueListener() {
            @Override
            public void onClueClick(ManusItemBean data) {
                // Opens the circulation detail for the tapped manuscript, using its id.
                ARouter.getInstance()
                        .build("/work/circulationDetail")
                        .withString("manuscript", data.getId())
                        .navigation();
            }

            @Override
            public void onDeleteClick(List<ManusItemBean> data) {
                // The placeholder text shows again once the last manuscript is removed.
                if (data == null || data.isEmpty()) {
                    tvManusName.setVisibility(View.VISIBLE);
                } else {
                    tvManusName.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the preselection ids for the picker, preferring manuscriptId and falling back to id
     * when that is empty. For example, items {manuscriptId "m1"} and {manuscriptId "", id "7"}
     * give ["m1", "7"].
     */
    private ArrayList<String> getSelectedManusIds() {
        ArrayList<String> list = new ArrayList<>();
        for (ManusItemBean item : manusList) {
            list.add(TextUtils.isEmpty(item.getManuscriptId()) ? item.getId() : item.getManuscriptId());
        }
        return list;
    }

    /**
     * Confirming sends the delete request with detailParams, and the result comes back in
     * handleDeleteInterview. The popup closes on either button.
     */
    private void initDeletePopup() {
        deletePop = new ConfirmPopup(mContext, "确定删除采访任务？", "取消",
                "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                presenter.deleteInterview(detailParams);
                deletePop.dismiss();
            }

            @Override
            public void onleftClick() {
                deletePop.dismiss();
            }
        });
    }

    /**
     * Creates each request body only once and stamps it with interviewId, so it must run after
     * ARouter injection or the ids are null. The finish body always carries state 2.
     */
    private void initParams() {
        if (detailParams == null) {
            detailParams = new InterviewDetailParams();
        }
        detailParams.setId(interviewId);

        if (saveParams == null) {
            saveParams = new InterviewSaveParams();
        }
        saveParams.setId(interviewId);

        if (finishParams == null) {
            finishParams = new InterviewFinishParams();
        }
        finishParams.setId(interviewId);
        finishParams.setState(2);
    }

    private void submitChanges() {
        // Editable tasks save all their fields; otherwise only the attachment and manuscript links
        // are saved, through updatePlanDetail. Both paths need detailReponse to be loaded.
        if (detailReponse.isCanEditor()) {
            String desc = etDesc.getText().toString();
            // Links are attached to the edit only for the executor; for anyone else they are not
            // set here.
            if (isExecutor) {
                saveParams.setManuIds(manusAdapter.joinIds());
                saveParams.setMaterialIds(attachAdapter.joinIds());
            }
            // An empty description stops the save and re-enables the button, since the click
            // disabled it.
            if (TextUtils.isEmpty(desc)) {
                btnSave.setEnabled(true);
                ToastUtils2.showShort("请输入采访说明");
                return;
            }
            saveParams.setNeedCar(needCar);
            // Falls back to the server's time when the picker was never used, so an untouched time
            // is sent back as it was.
            if (!TextUtils.isEmpty(interviewTime)) {
                saveParams.setTimes(interviewTime);
            } else {
                saveParams.setTimes(detailReponse.getTimes());
            }
            saveParams.setContent(desc);

            presenter.saveInterview(saveParams);
        } else {
            // A fresh body each time, carrying the joined ids from both adapters.
            UploadManusMaterialParams params = new UploadManusMaterialParams();
            params.setId(interviewId);
            params.setManuIds(manusAdapter.joinIds());
            params.setMaterialIds(attachAdapter.joinIds());

            presenter.updatePlanDetail(params);
        }
    }

    private void showMoreOptions() {
        // Rebuilt on every open so it reflects the current moreOptions.
        listPopView = new ListPopup<>(mContext, moreOptions, new ListPopup.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                String text = moreOptions.get(pos);
                // Matching is on the label text, which must equal the strings added in
                // handleInterviewDetail.
                if ("回执".equalsIgnoreCase(text)) {
                    InterviewReceiveParams params = new InterviewReceiveParams();
                    params.setId(interviewId);
                    // The receipt result arrives in handleInterviewReceive.
                    presenter.changeInterviewReceive(params);
                } else if ("删除".equalsIgnoreCase(text)) {
                    deletePop.showPopupWindow();
                } else if ("完成".equalsIgnoreCase(text)) {
                    presenter.finishInterview(finishParams);
                } else if ("建文稿".equalsIgnoreCase(text)) {
                    // Passes the whole detail to the manuscript editor.
                    ARouter.getInstance().build("/work/CreateManusActivity")
                            .withBoolean("fromInterview", true)
                            .withParcelable("interview_detail", detailReponse)
                            .navigation();
                } else if ("建图集稿".equalsIgnoreCase(text)) {
                    // Picks up to nine images with the camera allowed; the result returns under
                    // request code 1004.
                    openPictureSelector(PictureMimeType.ofImage(), 9, true, 1004);
                }
                // The popup closes after any choice, including text that matched no branch.
                listPopView.dismiss();
            }
        });
        listPopView.showPopupWindow(rightBtn);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (!result.isEmpty()) {
                        filePaths.clear();
                        if (result != null && !result.isEmpty()) {
                            // Only the first item's mime type decides the path. Images upload as
                            // one batch, while for audio or video only the first item is sent, as
                            // publishFile type 3 or 2.
                            int resultType = PictureMimeType.getMimeType(result.get(0).getMimeType());
                            if (resultType == PictureMimeType.ofImage()) {
                                uploadPhotos(result);
                            } else if (resultType == PictureMimeType.ofAudio()) {
                                publishFile(result.get(0), 3);

                            } else if (resultType == PictureMimeType.ofVideo()) {
                                publishFile(result.get(0), 2);

                            }
                        }

                    }
                    break;

                case 1004:
                    // The selected images go to the photo-material screen along with the detail,
                    // with manus_from set to 666.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (!images.isEmpty()) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("extra_selected", (ArrayList<LocalMedia>) images);
                        ARouter.getInstance()
                                .build("/video/PhotoMaterialActivity")
                                .withInt("manus_from", 666)
                                .withBundle("bundle", bundle)
                                .withParcelable("interview_detail", detailReponse)
                                .withBoolean("fromInterview", true)
                                .navigation();
                    }
                    break;

                case 1003:
                    // A null result intent yields a null list, which setTopicList treats as empty.
                    ArrayList<ManusItemBean> manusSelectList = data != null ? data.getParcelableArrayListExtra("manus_list") : null;
                    setTopicList(manusSelectList);
                    break;
            }
        }
    }

    /**
     * Replaces the shown manuscripts with the selection. A non-empty list shows the list and the
     * save button; an empty or null one shows the placeholder and hides save.
     */
    private void setTopicList(List<ManusItemBean> selectList) {
        // Cleared in place before refilling, so getSelectedManusIds then sees only the new
        // selection.
        manusList.clear();
        if (selectList != null && selectList.size() > 0) {
            manusList.addAll(selectList);
        }
        if (manusList != null && manusList.size() > 0) {
            rlManus.setVisibility(View.VISIBLE);
            tvManusName.setVisibility(View.GONE);
            manusAdapter.setDataList(manusList);
            btnSave.setEnabled(true);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            tvManusName.setVisibility(View.VISIBLE);
            rlManus.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        }
    }

    /**
     * The requestCode picks the onActivityResult branch: CHOOSE_REQUEST uploads the picks as
     * attachments, and 1004 starts a photo manuscript. Selection allows several items, with at
     * least one required.
     */
    public void openPictureSelector(int mimeType, int maxSelectNum, boolean isCamera, int requestCode) {
        PictureSelector.create(this)
                .openGallery(mimeType)  // 全部  PictureMimeType.ofAll()   图片 PictureMimeType.ofImage()   视频 PictureMimeType.ofVideo()   音频 PictureMimeType.ofAudio()
                .theme(R.style.picture_default_style) // 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(isCamera)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false compress 有效
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)// 小于1000kb的图片不压缩
                .recordVideoSecond(60)//视频秒数录制 默认60s int
                .forResult(requestCode);// 设置作为选择结果回调
    }

    /**
     * Bottom sheet offering cancel, photo, video and audio; each media choice calls
     * openPictureSelector with CHOOSE_REQUEST.
     */
    public void showBottomSheetDialog(final Context context) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(com.dravator.ydrm.core.R.layout.item_upload_material);
        dialog.findViewById(com.dravator.ydrm.core.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(com.dravator.ydrm.core.R.id.upload_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Photos allow up to nine with the camera enabled, and no extra permission is
                // requested here.
                openPictureSelector(PictureMimeType.ofImage(), 9, true, PictureConfig.CHOOSE_REQUEST);
                dialog.dismiss();
            }
        });

        dialog.findViewById(com.dravator.ydrm.core.R.id.upload_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video needs camera and microphone permission. The sheet closes only once they
                // are granted, and a denial leaves it open.
                PermissionUtils2.requestPermissions(context, "视频", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionSettting() {

                    }

                    @Override
                    public void permissionGranted() {
                        // Exactly one video, without the capture button.
                        openPictureSelector(PictureMimeType.ofVideo(), 1, false, PictureConfig.CHOOSE_REQUEST);
                        dialog.dismiss();
                    }

                    @Override
                    public void permissionDenied(boolean hasAlwaysDeniedPermission) {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            }
        });

        dialog.findViewById(com.dravator.ydrm.core.R.id.upload_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Audio needs only the microphone, with the same rule that the sheet closes only
                // after the grant.
                PermissionUtils2.requestPermissions(context, "录音", new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionSettting() {

                    }

                    @Override
                    public void permissionGranted() {
                        openPictureSelector(PictureMimeType.ofAudio(), 1, false, PictureConfig.CHOOSE_REQUEST);
                        dialog.dismiss();
                    }

                    @Override
                    public void permissionDenied(boolean hasAlwaysDeniedPermission) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        });
        dialog.show();
    }

    /**
     * Uploads one audio or video file, using its compressed path as the cover. currentMedia holds
     * a single file, so it always describes the most recently started upload.
     */
    private void publishFile(LocalMedia localMedia, int type) {
        currentMedia = localMedia;
        FilesParams filesParams = new FilesParams();
        filesParams.setFile(localMedia.getPath());
        filesParams.setCover(localMedia.getCompressPath());
        filesParams.setType(type);
        filesParams.setFileName(getFileName(localMedia.getPath()));
        filesParams.setChannel(3);
        filesParams.setOperate(1);
        filesParams.setDescribe("");

        // The progress dialog is closed by handleUploadProcess or by handleError.
        ProgressDialogHelper.showProgress(mContext, "上传中...");
        presenter.publishFiles(filesParams);
    }

    /**
     * Uploads every picked image in one request. The names go as a JSON list and the paths as a
     * second list in the same order.
     */
    private void uploadPhotos(List<LocalMedia> result) {
        filePaths.clear();
        selectedMedia.clear();
        // From here the field refers to the selector's result list itself.
        selectedMedia = result;
        UploadPhotoParams photoParams = new UploadPhotoParams();
        List<UploadPhotoName> fileNames = new ArrayList<>();
        for (LocalMedia media : result) {
            UploadPhotoName name = new UploadPhotoName();
            name.setFileName(getFileName(media.getPath()));
            name.setDescribe("");
            fileNames.add(name);
            filePaths.add(media.getPath());
        }

        ProgressDialogHelper.showProgress(mContext, "上传中...");

        photoParams.setParamJson(JsonUtils.toJson(fileNames));
        photoParams.setFilePaths(filePaths);
        // Creates a presenter if none has been set, so the upload can still be sent.
        if (presenter == null) {
            presenter = new InterviewPresenter(mContext, this);
        }
        presenter.uploadMaterial(photoParams);

    }

    /**
     * Returns the text after the last slash, or the whole path when there is no slash or it sits
     * only at index 0. For example, "/sdcard/a/b.jpg" gives "b.jpg", while "/b.jpg" stays
     * "/b.jpg".
     */
    private String getFileName(String path) {
        return path.lastIndexOf("/") > 0 ? path.substring(path.lastIndexOf("/") + 1, path.length()) : path;
    }

    /**
     * Linear scan that returns true at the first attachment of the given type, and false for an
     * empty list.
     */
    private boolean hasAttachType(int type, List<AttachBean> result) {
        for (int i = 0; i < result.size(); i++) {
            if (type == result.get(i).getType()) {
                return true;
            }
        }
        return false;
    }

    //region 网络请求回调
    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int errorCode, String msg) {
        // Only a failed detail load switches the empty view to an error state and hides the
        // content; code 506 gets its own state. Every error closes the progress dialog, toasts the
        // message and re-enables save.
        if (RequestInterviewDetailLogic.class.getName().equalsIgnoreCase(logicClass.getName())) {
            emptyView.setErrorType(errorCode == 506 ? 12 : 1);
            llContentDetail.setVisibility(View.GONE);
        }
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort(msg);
        btnSave.setEnabled(true);
    }

    @Override
    public void handleInterviewDetail(InterviewDetailReponse reponse) {
        this.detailReponse = reponse;
        // equals is called on the response's executor id, so the detail must include one.
        isExecutor = reponse.getExecutorId().equals(UserSession.getInstance().getUserId());
        // Executors get editable attachments, deletable manuscripts and the save button. Other
        // users see the attachment and manuscript sections only when the detail has items in them.
        if (isExecutor) {
            attachAdapter.setEditable(true);
            manusAdapter.setDeletable(true);
            btnSave.setVisibility(View.VISIBLE);
            llAttach.setVisibility(View.VISIBLE);
            llRelManus.setVisibility(View.VISIBLE);
            rlManus.setVisibility(View.VISIBLE);
            manusArrow.setVisibility(View.VISIBLE);
            tvAttach.setText(getString(R.string.upload_Material));
        } else {
            if (reponse.getMaterials() != null && reponse.getMaterials().size() > 0) {
                llAttach.setVisibility(View.VISIBLE);
            }
            if (reponse.getManus() != null && reponse.getManus().size() > 0) {
                llRelManus.setVisibility(View.VISIBLE);
                rlManus.setVisibility(View.VISIBLE);
            }
        }
        // Loads the materials, then appends an AttachBean(-1) tile at the end when editable.
        // Uploads insert at getItemCount() - 1, just before that tile. For example, with 3
        // materials plus the tile, a new attachment goes to index 3 and the tile moves to 4.
        attachAdapter.setData(true, reponse.getMaterials());
        if (attachAdapter.isEditable()) {
            attachAdapter.add(attachAdapter.getItemCount(), new AttachBean(-1));
        }

        // The field now refers to the response's list, so later selections clear and refill that
        // list.
        manusList = (ArrayList<ManusItemBean>) reponse.getManus();
        // the detail may come without related manuscripts
        if (manusList == null) {
            manusList = new ArrayList<>();
        }
        manusAdapter.setDataList(manusList);
        // The placeholder is hidden only when there are manuscripts.
        if (manusAdapter.getItemCount() > 0) {
            tvManusName.setVisibility(View.GONE);
        }

        // An unread task offers a receipt, server flags gate delete and finish, and executors can
        // create either kind of manuscript.
        moreOptions.clear();
        if (reponse.getReaded() == 0) {
            moreOptions.add("回执");
        }
        if (reponse.isCanDel()) {
            moreOptions.add("删除");
        }
        if (reponse.isCanFinal()) {
            moreOptions.add("完成");
        }
        if (isExecutor) {
            moreOptions.add("建文稿");
            moreOptions.add("建图集稿");
        }
        // The menu button is shown only when at least one option exists.
        if (moreOptions.size() > 0) {
            rightBtn.setImageResource(R.drawable.ic_right_more_blue);
            rightBtn.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(reponse.getTaskName());
        if (TextUtils.isEmpty(reponse.getTopicTitle())) {
            tvTopicName.setText(getResources().getText(R.string.string_implement_topic));
        } else {
            tvTopicName.setText(getResources().getText(R.string.string_implement_topic) + reponse.getTopicTitle());
        }
        // The content goes into both the editable and the read-only view; canEditor below decides
        // which one is visible.
        etDesc.setText(reponse.getContent());
        tvDesc.setText(reponse.getContent());
        tvReporter.setText("采访人：" + reponse.getExecutor());
        tvTime.setText("采访时间:" + DateUtil.formatToSlashMinute(reponse.getTimes()));
        tvUseCar.setText(getString(R.string.string_task_use_car) + reponse.getTrafficWay());
        needCar = String.valueOf(reponse.getNeedCar());

        // Editable tasks swap the read-only time and car lines for the picker, the traffic row and
        // the EditText.
        if (reponse.isCanEditor()) {
            btnSave.setVisibility(View.VISIBLE);
            llUseCar.setVisibility(View.VISIBLE);
            tvUseCarName.setText(reponse.getTrafficWay());
            llTaskTime.setVisibility(View.VISIBLE);
            tvTaskTime.setText(DateUtil.formatToSlashMinute(reponse.getTimes()));
            etDesc.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.GONE);

            tvUseCar.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        } else {
            llTaskTime.setVisibility(View.GONE);
            llUseCar.setVisibility(View.GONE);
        }
        // Marks loading as done and reveals the task body.
        emptyView.setErrorType(4);
        llContentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleSaveInterview(BaseResponse reponse) {
        // Each success callback toasts and then finishes, which also posts the refresh event.
        ToastUtils2.showShort("修改成功");
        finish();
    }

    @Override
    public void handleInterviewReceive(BaseResponse reponse) {
        ToastUtils2.showShort(reponse.msg);
        finish();
    }

    @Override
    public void handleFinishInterview(BaseResponse reponse) {
        ToastUtils2.showShort("任务完成");
        finish();
    }

    @Override
    public void handleDeleteInterview(BaseResponse reponse) {
        ToastUtils2.showShort("删除成功");
        finish();
    }

    @Override
    public void handlePlanDetail(CommonResponse reponse) {
        ToastUtils2.showShort("保存成功");
        finish();
    }

    /**
     * Adds each uploaded material before the trailing add tile, in server order, using the
     * server's path, id and type.
     */
    @Override
    public void handleUploadMaterial(UploadMatarialResponse reponse) {
        for (int i = 0; i < reponse.getList().size(); i++) {
            MatarialBean bean = reponse.getList().get(i);
            AttachBean attach = new AttachBean();
            attach.setPath(bean.getPath());
            attach.setId(bean.getId());
            attach.setType(bean.getType());
            attachAdapter.add(attachAdapter.getItemCount() - 1, attach);
        }
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort("素材上传成功");
    }

    @Override
    public void handleUploadProcess(UploadFileResponse response) {
        // Builds the attachment from the local file path. Audio becomes type 2 and video type 1,
        // matching the player routes in onAttachChanged; any other mime type leaves the type
        // unset.
        AttachBean attach = new AttachBean();
        attach.setId(response.getId());
        attach.setPath(currentMedia.getPath());
        if (PictureMimeType.getMimeType(currentMedia.getMimeType()) == PictureMimeType.ofAudio()) {
            attach.setType(2);
        } else if (PictureMimeType.getMimeType(currentMedia.getMimeType()) == PictureMimeType.ofVideo()) {
            attach.setType(1);
        }
        attachAdapter.add(attachAdapter.getItemCount() - 1, attach);
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort("保存成功");
        currentMedia = null;
    }
    //endregion
}
