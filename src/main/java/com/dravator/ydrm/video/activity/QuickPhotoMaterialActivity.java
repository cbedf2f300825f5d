/*
 * Lets the user edit a set of photos, saves them as a draft, and sends them to the server as a
 * material upload or a photo-set upload. initData injects the routed extras, then fills the photo
 * list from the passed selection, from a shared image, or from a draft's JSON, depending on
 * manusFrom. "Next" checks that every photo has a title, builds two parallel name lists and the
 * upload file list, writes the draft, and opens PhotoManuscriptDialog. The dialog's submit
 * callback then either calls uploadMaterial2, opens a reporter picker whose result resumes
 * submitQuickPhoto, shows a confirmation popup, or calls submitQuickPhoto directly. On success the
 * presenter callbacks close the progress dialog and finish the screen.
 */
package com.dravator.ydrm.video.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ProgressDialogHelper;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.PhotoAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.fragment.PhotoManuscriptDialog;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.work.ContentLabelBean;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoName;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoName;
import com.dravator.ydrm.dao.model.params.work.UploadQuickPhotoParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.work.CmsPhotoBean;
import com.dravator.ydrm.dao.model.response.work.CmsSubmitPhotoBean;
import com.dravator.ydrm.dao.model.response.work.InterviewDetailReponse;
import com.dravator.ydrm.dao.model.response.work.PhotoBean;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.PhotoMAterialPresenter;
import com.dravator.ydrm.dao.wrapper.work.PhotoMaterialWrapper;
import com.dravator.ydrm.video.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/video/PhotoMaterialActivity")
public class QuickPhotoMaterialActivity extends BaseActivity implements PhotoMaterialWrapper.View, PhotoManuscriptDialog.TagChangeListener {

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    @BindView(R.id.ibt_add)
    ImageButton ibtAdd;

    /**
     * Created on demand by the upload methods unless setPresenter supplied one; onStart and onStop
     * forward to it only once it exists.
     */
    private PhotoMaterialWrapper.Presenter presenter;
    private PhotoAdapter photoAdapter;

    @Autowired(name = "bundle")
    Bundle extraBundle;
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Upload file list rebuilt by submitPhotos, one entry per adapter row in order, with the
     * compressed path preferred; both upload methods send it as it stands.
     */
    List<String> filePaths = new ArrayList<>();

    /**
     * This is the list the loaders and the picker result hand to the adapter; row deletions remove
     * from it by position.
     */
    public List<PhotoBean> mPhotoList = new ArrayList<>();    // 上传的图片
    private List<String> pathList = new ArrayList<>();
    /**
     * Filled in step with quickUploadNames by submitPhotos, using the same sort index i;
     * serialized, it becomes contentBean's picList and the draft key.
     */
    private List<UploadPhotoName> uploadNames = new ArrayList<>();
    /**
     * Per-photo title, author, content and sort entries; submitQuickPhoto sends them inside
     * CmsSubmitPhotoBean.
     */
    private List<UploadQuickPhotoName> quickUploadNames = new ArrayList<>();
    PhotoManuscriptDialog submitDialog;
    /**
     * Stays 0 until the first submit when no draft is being edited; it is then set to the current
     * time and reused for later draft lookups.
     */
    private long draftId = 0; // 保存草稿id
    private long manusTime; // 草稿箱子集内容id
    private int manusType; // 推送类型
    private int manusFrom; // 进来编辑界面来源（草稿箱、其他）
    private String quickPhotoJson;
    /**
     * Recreated by each submitPhotos with picList and userId; submitQuickPhoto later adds the
     * dialog's title, cover, org, operate and reporter ids.
     */
    private CmsPhotoBean contentBean;
    private ArrayList<ReporterBean> reporters = new ArrayList<>();
    ArrayList<ContentExtendedInfoResponse.LabelListBean> labels = new ArrayList<>();
    /**
     * Dialog result kept while the reporter picker (request 1000) is open, so submission can
     * resume in onActivityResult.
     */
    private CmsPhotoBean pendingSubmitBean;
    @Autowired(name = "fromInterview")
    boolean fromInterview;
    @Autowired(name = "interview_detail")
    InterviewDetailReponse interviewDetail;
    private ArrayList<TopicBean> topicList = new ArrayList<>();

    /**
     * Opens the gallery for 1 to 9 items of the given type, with compression on and cropping off;
     * the result comes back to onActivityResult under request code 188.
     */
    private void openPictureSelector(int selectType) {
        // 进入相册
        PictureSelector.create(this)
                .openGallery(selectType)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(1000)//压缩的阈值
                .recordVideoSecond(60)// 视频秒数录制 默认60s
                .forResult(188);//结果回调onActivityResult code

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_photo_material;
    }

    /**
     * Every failed request only closes the progress dialog and shows the message, so the screen
     * stays open and the user can submit again.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> service, int errorCode, String errorMsg) {
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort(errorMsg);
    }

    @Override
    public void handleUploadProcess(long uploaded, long total, boolean done) {

    }

    /**
     * Passes the draft to updateDraft through initContentView, then closes the screen.
     */
    @Override
    public void handleUploadMaterial(BaseResponse response) {
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort("素材上传成功");
        initContentView();
        finish();
    }

    @Override
    public void handleUploadQuickMaterial(BaseResponse response) {
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort("图集上传成功");
        initContentView();
        finish();
    }

    /**
     * Sets up the title bar: the back button asks before leaving, and "Next" starts submitPhotos.
     */
    @Override
    protected void initData() {
        // Must run first: it fills extraBundle, fromInterview and interviewDetail, which the rest
        // of this method and showSubmitDialog read.
        ARouter.getInstance().inject(this);
        setBarContent(R.drawable.ic_left_back, "编辑", "下一步");
        rightTv.setTextColor(getResources().getColor(R.color.blue));
        leftBtn.setOnClickListener((v -> confirmExit()));
        rightTv.setOnClickListener(v -> {
            submitPhotos();

        });
        // manus_from defaults to 6001, so a bundle without that key takes the same loading path as
        // a fresh selection.
        if (extraBundle != null) {
            selectedMedia = extraBundle.getParcelableArrayList("extra_selected");
            manusFrom = extraBundle.getInt("manus_from", 6001);
            manusType = extraBundle.getInt("maunsType", 1);
            quickPhotoJson = extraBundle.getString("quick_photo");
            manusTime = extraBundle.getLong("manus_time");
            topicList = extraBundle.getParcelableArrayList("topic_list");
        } else {
            // Without a bundle, a share intent is the only source of media, loaded as a fresh
            // selection.
            readSendIntent();
            manusFrom = 6001;
        }

        // The adapter has to exist before either loader calls setData on it.
        initRecycleView();
        // Any other manusFrom value leaves the list empty.
        if (manusFrom == 6001) {
            loadSelectedMedia();
        } else if (manusFrom == 6002) {
            loadUploadedPhotos();
        }
    }

    /**
     * Wraps PhotoAdapter in LRecyclerViewAdapter with pull-to-refresh and load-more turned off, so
     * the list changes only through setData and the handlers below.
     */
    private void initRecycleView() {
        photoAdapter = new PhotoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new LRecyclerViewAdapter(photoAdapter));
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        photoAdapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoSelected(int position) {
                // The position is used as an index into mPhotoList, the list that each loader and
                // the picker result pass to setData.
                mPhotoList.remove(position);
            }
        });

    }

    /**
     * Maps each label to a ContentLabelBean holding only its id and code, then serializes them
     * with Gson; null or empty input returns "" rather than "[]". Two labels give a two-element
     * JSON array sent as contentLabelStr.
     */
    static String doNothing(List<ContentExtendedInfoResponse.LabelListBean> labels) {
        if (labels == null || labels.size() == 0) {
            return "";
        }
        ArrayList<ContentLabelBean> contentLabels = new ArrayList<>();
        for (ContentExtendedInfoResponse.LabelListBean labelList : labels) {
            ContentLabelBean bean = new ContentLabelBean();
            bean.labelId = labelList.getId();
            bean.labelCode = labelList.getCode();
            contentLabels.add(bean);
        }
        Gson jsonParser = new Gson();
        return jsonParser.toJson(contentLabels);
    }

    /**
     * Joins reporter ids with commas and no trailing comma, so ids 3, 8 and 12 give "3,8,12"; a
     * null or empty list gives "".
     */
    private String reporterIdsText() {
        if (reporters == null || reporters.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < reporters.size(); i++) {
            if (i == reporters.size() - 1) {
                builder.append(reporters.get(i).getId());
            } else {
                builder.append(reporters.get(i).getId()).append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Acts only on an ACTION_SEND intent with a non-null MIME type: the EXTRA_STREAM uri is
     * resolved to a file path, and a non-empty path is appended as one LocalMedia.
     */
    private void readSendIntent() {
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        String path = null;

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Parcelable uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);

            if (uri != null) {
                path = getPathFromUri((Uri) uri);
            }
            if (!TextUtils.isEmpty(path)) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                selectedMedia.add(media);
            }
        }
    }

    /**
     * Joins label code names with commas and no trailing comma, so names "A" and "B" give "A,B";
     * submitQuickPhoto sends the result as the tally.
     */
    static String labelNamesText(List<ContentExtendedInfoResponse.LabelListBean> labels) {
        if (labels == null || labels.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < labels.size(); i++) {
            builder.append(labels.get(i).getCodeName());
            if (i != labels.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 从草稿的图片 JSON 恢复图片列表
     */
    private void loadUploadedPhotos() {
        // quickPhotoJson must parse to a JSON array of UploadPhotoName. Each entry becomes a
        // PhotoBean row, with the title taken from fileName and the content from describe, plus a
        // LocalMedia with the same path.
        List<PhotoBean> photoList = new ArrayList<>();
        List<UploadPhotoName> quickUploadNames = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        Gson jsonParser = new Gson();
        quickUploadNames = jsonParser.fromJson(quickPhotoJson, new TypeToken<List<UploadPhotoName>>() {
        }.getType());
        for (int i = 0; i < quickUploadNames.size(); i++) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setTitle(quickUploadNames.get(i).getFileName());
            photoBean.setContent(quickUploadNames.get(i).getDescribe());
            photoBean.setPath(quickUploadNames.get(i).getPath());
            photoBean.setCompressPath(quickUploadNames.get(i).getCompressPath());
            photoList.add(photoBean);

            LocalMedia media = new LocalMedia();
            media.setPath(quickUploadNames.get(i).getPath());
            selectedMedia.add(media);
        }
        // mPhotoList is replaced rather than appended to, so later deletions and picker results
        // act on the restored rows.
        mPhotoList = photoList;
        photoAdapter.setData(true, photoList);
    }

    /**
     * Appends to mPhotoList. The picker's compress path may be empty, and in that case
     * submitPhotos uses the plain path for the upload.
     */
    private void loadSelectedMedia() {
        for (LocalMedia media : selectedMedia) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPath(media.getPath());
            photoBean.setCompressPath(media.getCompressPath());
            mPhotoList.add(photoBean);
        }
        photoAdapter.setData(true, mPhotoList);
    }

    /**
     * Only the right-hand button finishes the activity; the left one just closes the popup.
     * Nothing is saved on this path.
     */
    private void confirmExit() {
        exitPop = new ConfirmPopup(this, getResources().getString(R.string.cancel_edit_operation),
                "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }

            @Override
            public void onRightClick() {
                exitPop.dismiss();
                finish();
            }
        });
        if (!exitPop.isShowing()) {
            exitPop.showPopupWindow();
        }
    }

    private void submitPhotos() {
        contentBean = new CmsPhotoBean();
        uploadNames.clear();
        quickUploadNames.clear();

        // An empty list stops here, before any draft is written.
        if (photoAdapter.getItemCount() < 1) {
            ToastUtils2.showShort("请至少上传一张图片");
            return;
        }

        for (int i = 0; i < photoAdapter.getDataList().size(); i++) {
            PhotoBean bean = photoAdapter.getDataList().get(i);
            // Stops at the first untitled photo; the names already added are cleared again at the
            // start of the next call.
            if (TextUtils.isEmpty(bean.getTitle())) {
                ToastUtils2.showShortRes(R.string.input_hint_file_name_new);
                return;
            }

            // Each row yields two name objects with the same title, description and sort index i:
            // uploadName also carries the paths for the draft JSON, and quickName carries the
            // author for the photo-set request.
            UploadPhotoName uploadName = new UploadPhotoName();
            UploadQuickPhotoName quickName = new UploadQuickPhotoName();
            uploadName.setFileName(bean.getTitle());
            quickName.setTitle(bean.getTitle());
            // A null or empty author or content becomes "", so these fields are never null in the
            // JSON.
            quickName.setAuthor(TextUtils.isEmpty(bean.getAuthor()) ? "" : bean.getAuthor());
            if (TextUtils.isEmpty(bean.getContent())) {
                uploadName.setDescribe("");
                quickName.setContent("");
            } else {
                uploadName.setDescribe(bean.getContent());
                quickName.setContent(bean.getContent());
            }
            uploadName.setSort(i);
            quickName.setSort(i);
            uploadName.setPath(bean.getPath());
            uploadName.setCompressPath(bean.getCompressPath());
            uploadNames.add(uploadName);
            quickUploadNames.add(quickName);
        }

        // Adds one path per row in adapter order, so each entry lines up with the name of the same
        // sort index. For example, a row with compressPath "/c/1.jpg" and path "/p/1.jpg" adds
        // "/c/1.jpg".
        filePaths.clear();
        for (PhotoBean photo : photoAdapter.getDataList()) {
            if (TextUtils.isEmpty(photo.getCompressPath())) {
                filePaths.add(photo.getPath());
            } else {
                filePaths.add(photo.getCompressPath());
            }
        }

        // The picList JSON also serves as the draft's image list, its content and the dialog's
        // draft key.
        contentBean.setPicList(JsonUtils.toJson(uploadNames));
        contentBean.setUserId(UserSession.getInstance().getUserId());
        showSubmitDialog();
    }

    /**
     * Stores the key as both the image list and the content, with origin 4 and the current time;
     * the id is set to draftId only when keepId is false.
     */
    private DraftsInfo buildDraft(String key, CmsPhotoBean contentBean, boolean keepId) {
        DraftsInfo draft = new DraftsInfo();
        if (!keepId) {
            draft.setId(draftId);
        }
        draft.setOrigin(4);
        draft.setMaunsType(contentBean.getManusType());
        draft.setOrgId(contentBean.getOrg());
        draft.setOrgName(contentBean.getOrgName());
        draft.setImgList(key);
        draft.setCreateTime(System.currentTimeMillis());
        draft.setTitle(contentBean.getContentTitle());
        draft.setContent(key);
        return draft;
    }

    /**
     * Loads the draft this screen wrote, by manusTime when a draft is being edited and by draftId
     * otherwise, and passes it to updateDraft.
     */
    private void initContentView() {
        if (manusFrom == 6002) {
            DraftsManager.getInstance(mContext).loadDraft(manusTime, o -> {
                DraftsManager.getInstance(mContext).updateDraft(o);
            });
        } else {
            DraftsManager.getInstance(mContext).loadDraft(draftId, o -> {
                DraftsManager.getInstance(mContext).updateDraft(o);
            });
        }
    }

    /**
     * Writes the draft before showing the dialog. When a draft is being edited, or on a repeat
     * submit, the loaded draft gets a copy built from contentBean. On the first submit, a new
     * draft is inserted whose title, org and type come from a blank CmsPhotoBean.
     */
    private void showSubmitDialog() {
        if (manusFrom == 6002) {
            DraftsManager.getInstance(mContext).loadDraft(manusTime, o -> {
                if (contentBean != null) {
                    DraftsManager.getInstance(mContext).copyDraft(buildDraft(contentBean.getPicList(),contentBean,true), o);
                }
            });
        } else if (draftId == 0) {
            // Set before buildDraft so that the inserted draft and later loadDraft(draftId) calls
            // share this id.
            draftId = System.currentTimeMillis();
            DraftsManager.getInstance(mContext).insertDraft(buildDraft(contentBean.getPicList(),new CmsPhotoBean(),false));
        } else {
            DraftsManager.getInstance(mContext).loadDraft(draftId, o -> {
                if (contentBean != null) {
                    DraftsManager.getInstance(mContext).copyDraft(buildDraft(contentBean.getPicList(),contentBean,true), o);
                }
            });
        }
        // The dialog is built once and reused: topics, source info and the interview task are
        // added only on creation, while the draft id, draft key and listener are refreshed on
        // every submit.
        if (submitDialog == null) {
            submitDialog = new PhotoManuscriptDialog();
            submitDialog.setTagChangeListener(QuickPhotoMaterialActivity.this);
            submitDialog.addTopics(topicList);
            // The source type passed is 2 only when manusType is 2; every other value passes 1.
            if (manusType == 2) {
                submitDialog.setSourceInfo(UserSession.getInstance().getSiteId(), 2, fromInterview);
            } else {
                submitDialog.setSourceInfo(UserSession.getInstance().getSiteId(), 1, fromInterview);
            }
            // A routed interview detail is copied field by field into a RelationPlanBean and
            // pre-attached to the dialog as a task.
            if (interviewDetail != null) {
                RelationPlanBean bean = new RelationPlanBean();
                bean.setId(interviewDetail.getId());
                bean.setName(interviewDetail.getTaskName());
                bean.setContent(interviewDetail.getContent());
                bean.setTimes(interviewDetail.getTimes());
                bean.setSendName(interviewDetail.getSendName());
                bean.setExecutorName(interviewDetail.getExecutor());
                bean.setTaskId(interviewDetail.getTaskId());
                submitDialog.addTask(bean);
            }
        }
        if (manusFrom != 6002) {
            submitDialog.loadDraft(draftId);
        } else {
            submitDialog.loadDraft(manusTime);
        }
        submitDialog.setDraftKey(contentBean.getPicList());
        submitDialog.show(getSupportFragmentManager(), "select");
        submitDialog.setSubmitListener((sender, bean) -> {
            // bean.state picks the branch; only states 2 and 1 act, and any other value is just
            // logged.
            switch (bean.state) {
                case 2:
                    if (!ClickUtils.isFastClick()) {
                        pendingSubmitBean = bean;
                    }
                    // In state 2, manus type 2 uploads as material. Type 3 opens the reporter
                    // picker, whose result under request 1000 resumes the submission. Any other
                    // type asks for confirmation through QuickPhotoSubmitListener.
                    if (bean.getManusType() == 2) {
                        uploadMaterial2();
                    } else if (bean.getManusType() == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("mContactBeanList", reporters);
                        bundle.putParcelableArrayList("TagList", labels);
                        ARouter.getInstance().build("/work/PersonListActivity")
                                .withBundle("mContactBeanList", bundle).
                                withInt("type", 2).navigation(activity, 1000);
                    } else {
                        submitDialog.dismiss();
                        checkDialog = new ConfirmPopup(mContext, "是否确认提交审核？", "取消", "确定", new QuickPhotoSubmitListener(QuickPhotoMaterialActivity.this, bean));
                        checkDialog.showPopupWindow();
                    }
                    break;
                // State 1 closes the dialog and submits straight away, unless the tap counts as a
                // fast repeat click.
                case 1:
                    submitDialog.dismiss();
                    if (!ClickUtils.isFastClick()) {
                        submitQuickPhoto(bean);
                    }
                    break;
                default:
                    LogUtils.log("The submitState is unknown type!");
                    break;
            }
        });
    }

    /**
     * Rebuilds uploadNames with only the file name and description of each row, in adapter order.
     * It sends them with the dialog's topic ids and with filePaths as the last submitPhotos built
     * it.
     */
    private void uploadMaterial2() {
        UploadPhotoParams params = new UploadPhotoParams();
        uploadNames.clear();
        List<PhotoBean> beanList = photoAdapter.getDataList();
        for (PhotoBean bean : beanList) {
            UploadPhotoName photoName = new UploadPhotoName();
            photoName.setFileName(bean.getTitle());
            if (TextUtils.isEmpty(bean.getContent())) {
                photoName.setDescribe("");
            } else {
                photoName.setDescribe(bean.getContent());
            }
            uploadNames.add(photoName);
        }
        ProgressDialogHelper.showProgress(mContext, "上传中...");
        params.setParamJson(JsonUtils.toJson(uploadNames));
        params.setFilePaths(filePaths);
        params.setTopicIds(submitDialog.joinTopicIds());
        // Created on demand with this activity as its view.
        if (presenter == null) {
            presenter = new PhotoMAterialPresenter(mContext, this);
        }
        presenter.uploadMaterial(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are dropped for every request code, including the ones that
        // would go to the dialog.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // These codes go to the dialog to handle; if the dialog was never created they are
            // ignored.
            case 101:
            case 9999:
            case 189:
                if (submitDialog != null) {
                    submitDialog.handleActivityResult(requestCode, resultCode, data);
                }
                break;
            case 188:// 获取拍照返回的图片集
                // Each picked item is appended with its cut path as the compress path, and then
                // the whole list is set into the adapter again.
                List<LocalMedia> images = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : images) {
                    PhotoBean bean = new PhotoBean();
                    bean.setPath(media.getPath());
                    bean.setCompressPath(media.getCutPath());
                    mPhotoList.add(bean);
                }
                photoAdapter.setData(true, mPhotoList);
                break;

            // Replaces both the path and the compress path of the row at the "position" extra
            // (default 0) with the returned path, then redraws the list.
            case 388:
                String photo_path = data.getStringExtra("XY_PICTURE_EDIT_RESULT");
                int p = data.getIntExtra("position", 0);
                if (!TextUtils.isEmpty(photo_path) && photoAdapter != null && photoAdapter.getDataList().size() > 0) {
                    PhotoBean bean = photoAdapter.getDataList().get(p);
                    bean.setPath(photo_path);
                    bean.setCompressPath(photo_path);
                    photoAdapter.notifyDataSetChanged();
                }
                break;
            // Reporters are replaced even when the result is empty; the submission resumes only
            // with at least one reporter and a stored dialog result.
            case 1000:
                ArrayList<ReporterBean> tempList = data.getParcelableArrayListExtra("select_reporter");
                reporters = tempList;
                if (reporters != null && reporters.size() > 0) {
                    if (pendingSubmitBean != null) {
                        if (submitDialog != null) {
                            submitDialog.dismiss();
                        }
                        submitQuickPhoto(pendingSubmitBean);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void setPresenter(PhotoMaterialWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Ignores fast repeat taps and opens the picker for images only.
     */
    @OnClick(R.id.ibt_add)
    public void onViewClicked() {
        if (!ClickUtils.isFastClick()) {
            openPictureSelector(PictureMimeType.ofImage());
        }
    }

    /**
     * Stores the labels chosen in the dialog; the cast expects an ArrayList. submitQuickPhoto
     * turns them into the tally and contentLabelStr.
     */
    @Override
    public void selectChangeListener(List<ContentExtendedInfoResponse.LabelListBean> selectData) {
        labels = (ArrayList<ContentExtendedInfoResponse.LabelListBean>) selectData;
    }

    /**
     * Needs submitPhotos to have run first, because contentBean, quickUploadNames and filePaths
     * come from it. It merges the dialog result into contentBean, builds a CmsSubmitPhotoBean with
     * the photo names, the dialog's topic, task and plan ids and the label texts, and sends it as
     * JSON with the cover file and filePaths. Type 3 also carries the reporter ids and goes to
     * uploadPublicManusPhoto; other types go to uploadQuicKMaterial.
     */
    public void submitQuickPhoto(CmsPhotoBean pendingSubmitBean) {
        ProgressDialogHelper.showProgress(mContext, "上传中...");
        contentBean.setOperate(pendingSubmitBean.getOperate());
        contentBean.setContentTitle(pendingSubmitBean.getContentTitle());
        contentBean.setCoverImgFile(pendingSubmitBean.getCoverImgFile());
        contentBean.setOrg(pendingSubmitBean.getOrg());
        contentBean.setOperaters(reporterIdsText());
        CmsSubmitPhotoBean bean = new CmsSubmitPhotoBean();
        bean.setContentTitle(contentBean.getContentTitle());
        bean.setUserId(contentBean.getUserId());
        bean.setOperate(contentBean.getOperate());
        bean.setTopicId(submitDialog.joinTopicIds());
        // An empty org is sent as "" rather than null.
        bean.setOrg(TextUtils.isEmpty(contentBean.getOrg()) ? "" : contentBean.getOrg());
        if (pendingSubmitBean.getManusType() == 3) {
            bean.setOperaters(contentBean.getOperaters());
        }
        bean.setPicList(quickUploadNames);
        bean.setIspub(pendingSubmitBean.getIspub());
        bean.setDescribe(pendingSubmitBean.getDescribe());
        bean.setTaskIds(submitDialog.joinTaskIds());
        bean.setPlanIds(submitDialog.joinPlanIds());
        bean.setTally(labelNamesText(labels));
        bean.setContentLabelStr(doNothing(labels));

        UploadQuickPhotoParams params = new UploadQuickPhotoParams();
        params.setCoverImgFile(pendingSubmitBean.getCoverImgFile());
        params.setPicParams(JsonUtils.toJson(bean));
        params.setFilePaths(filePaths);
        if (presenter == null) {
            presenter = new PhotoMAterialPresenter(mContext, this);
        }
        if (pendingSubmitBean.getManusType() == 3) {
            presenter.uploadPublicManusPhoto(params);
        } else {
            presenter.uploadQuicKMaterial(params);
        }
    }

    //接收分享uri
    private String getPathFromUri(Uri uri) {
        // Queries the content resolver for the DATA column and returns the value in the first row;
        // it returns null when the query gives no cursor or no rows.
        String path = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        if (cursor.moveToNext()) {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            path = cursor.getString(column_index);
        } else {
            path = null;
        }
        cursor.close();
        return path;
    }

    /**
     * Kept as fields so the anonymous listener can dismiss exitPop; checkDialog holds the most
     * recent confirmation popup.
     */
    public ConfirmPopup exitPop;
    public ConfirmPopup checkDialog;
}
