/*
 * Edits a batch of picked photos before they are uploaded as material or kept as a draft, with
 * related topics attached. The selected media arrive as an intent extra and become PhotoBean rows
 * in mPhotoList, which PhotoAdapter shows. The add button opens the picture selector to append
 * more rows, and an edit result replaces one row's path. Topics are picked in TopicSelectActivity
 * and held in topicList, which feeds the bottom adapter, draft records and upload topic ids.
 * Submitting hands per-photo names and file paths to a presenter whose callbacks close the
 * progress dialog, while saving writes a draft through DraftsManager and closes the screen.
 */
package com.dravator.ydrm.work.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ProgressDialogHelper;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.adapter.PhotoAdapter;
import com.dravator.ydrm.core.adapter.RelativeTopicAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoName;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.response.work.CmsPhotoBean;
import com.dravator.ydrm.dao.model.response.work.PhotoBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.PhotoMAterialPresenter;
import com.dravator.ydrm.dao.wrapper.work.PhotoMaterialWrapper;
import com.dravator.ydrm.work.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoMaterialActivity extends BaseActivity implements PhotoMaterialWrapper.View, RelativeTopicAdapter.OnTopicListener {

    /**
     * Replaced in initData by the extra_selected list that start puts in the intent.
     */
    private ArrayList<LocalMedia> selectedMedia = new ArrayList<>();

    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    @BindView(R.id.ibt_add)
    ImageButton ibtAdd;
    private PhotoMaterialWrapper.Presenter presenter;
    private PhotoAdapter adapter;

    private CmsPhotoBean cmsPhotoBean;

    /**
     * Rows behind the adapter; bindSelectedMedia and picker results append here and then hand the
     * whole list back to the adapter.
     */
    public List<PhotoBean> mPhotoList = new ArrayList<>();
    /**
     * Cleared at the start of each save or upload attempt, so a partial list left by a failed
     * title check is discarded by the next attempt.
     */
    private List<UploadPhotoName> uploadNames = new ArrayList<>();
    /**
     * Set just before a draft is built and used as that draft's id.
     */
    private long draftTime = 0L;

    private RelativeTopicAdapter bottomAdapter;

    /**
     * Topics chosen in TopicSelectActivity; empty until the first selection result arrives.
     */
    private ArrayList<TopicBean> topicList = new ArrayList<>();
    /**
     * 主题选择列表
     */
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    /**
     * 选择主题
     */
    @BindView(R.id.iv_choose_topic)
    ImageView ivChooseTopic;
    @BindView(R.id.tv_expend)
    TextView tvExpend;
    private boolean expanded = false;

    /**
     * Prefers each topic's clue id and falls back to its id when the clue id is empty, e.g. a
     * topic with clueId "" and id "7" contributes "7".
     */
    private ArrayList<String> collectTopicIds() {
        ArrayList<String> topicIds = new ArrayList<>();
        for (TopicBean topic : topicList) {
            topicIds.add(TextUtils.isEmpty(topic.getClueId()) ? topic.getId() : topic.getClueId());
        }
        return topicIds;
    }

    /**
     * The cast assumes the caller passes an ArrayList of LocalMedia, which initData reads back
     * under extra_selected.
     */
    public static void start(Activity context, List<LocalMedia> selectList) {
        Intent intent = new Intent(context, PhotoMaterialActivity.class);
        intent.putParcelableArrayListExtra("extra_selected", (ArrayList) selectList);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_material;
    }

    private void initRecycleView() {
        adapter = new PhotoAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Pull refresh and load-more are both turned off; the list changes only through local
        // picks and removals.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnPhotoClickListener(new PhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoSelected(int position) {
                mPhotoList.remove(position);
            }
        });
    }

    private void bindSelectedMedia() {
        for (LocalMedia media : selectedMedia) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.setPath(media.getPath());
            photoBean.setCompressPath(media.getCompressPath());
            mPhotoList.add(photoBean);
        }
        adapter.setData(true, mPhotoList);
    }

    /**
     * Needs at least one photo and a title on every photo; a failed check shows a toast and
     * returns without saving, otherwise the photo list is stored as a JSON draft and the screen
     * closes.
     */
    private void saveDraft() {
        cmsPhotoBean = new CmsPhotoBean();
        uploadNames.clear();
        if (adapter.getItemCount() < 1) {
            ToastUtils2.showShort("请至少上传一张图片");
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            PhotoBean photoBean = adapter.getDataList().get(i);
            if (TextUtils.isEmpty(photoBean.getTitle())) {
                ToastUtils2.showShortRes(R.string.input_hint_file_name_new);
                return;
            }
            UploadPhotoName uploadPhotoName = new UploadPhotoName();
            uploadPhotoName.setFileName(photoBean.getTitle());
            // An empty description is stored as an empty string rather than left unset.
            if (TextUtils.isEmpty(photoBean.getContent())) {
                uploadPhotoName.setDescribe("");
            } else {
                uploadPhotoName.setDescribe(photoBean.getContent());
            }

            // The loop index becomes each entry's sort order, so the draft keeps the on-screen
            // order, e.g. the third row gets sort 2.
            uploadPhotoName.setSort(i);
            uploadPhotoName.setPath(photoBean.getPath());
            uploadPhotoName.setCompressPath(photoBean.getCompressPath());
            uploadNames.add(uploadPhotoName);
        }
        cmsPhotoBean.setPicList(JsonUtils.toJson(uploadNames));
        cmsPhotoBean.setUserId(UserSession.getInstance().getUserId());
        // draftTime has to be set before buildDraft, which uses it as the draft id when isSend is
        // false.
        draftTime = System.currentTimeMillis();
        DraftsManager.getInstance(mContext).insertDraft(buildDraft(cmsPhotoBean.getPicList(), new CmsPhotoBean(), false));
        ToastUtils2.showShort("已保存到草稿箱");
        finish();
    }

    /**
     * The JSON photo list serves as both image list and content, org id, org name and title come
     * from the passed bean, and the current topicList is attached; the id is set only when isSend
     * is false.
     */
    private DraftsInfo buildDraft(String paramJson, CmsPhotoBean cms, boolean isSend) {
        DraftsInfo draftsInfo = new DraftsInfo();
        if (!isSend) {
            draftsInfo.setId(draftTime);
        }
        draftsInfo.setOrigin(4);
        draftsInfo.setMaunsType(2);
        draftsInfo.setOrgId(cms.getOrg());
        draftsInfo.setOrgName(cms.getOrgName());
        draftsInfo.setImgList(paramJson);
        draftsInfo.setCreateTime(System.currentTimeMillis());
        draftsInfo.setTitle(cms.getContentTitle());
        draftsInfo.setContent(paramJson);
        draftsInfo.setRelativeTopic(topicList);
        return draftsInfo;
    }

    public ConfirmPopup exitPop;

    /**
     * The right button dismisses and finishes, the left one only dismisses; exitPop is a field so
     * the listener can dismiss the popup it belongs to.
     */
    private void showExitConfirm(){
        exitPop = new ConfirmPopup(this, getResources().getString(R.string.cancel_edit_operation), "取消", "确定", new ConfirmPopup.ConfirmListener() {
            @Override
            public void onRightClick() {
                exitPop.dismiss();
                finish();
            }

            @Override
            public void onleftClick() {
                exitPop.dismiss();
            }
        });
        exitPop.showPopupWindow();
    }

    /**
     * Runs the same count and title checks as saveDraft, then uploads the names JSON, one file per
     * row and the topic ids; the progress dialog opened here is closed by handleUploadMaterial or
     * handleError.
     */
    private void uploadMaterial3() {
        UploadPhotoParams params = new UploadPhotoParams();
        uploadNames.clear();
        if (adapter.getItemCount() < 1) {
            ToastUtils2.showShort("请至少上传一张图片");
            return;
        }
        for (PhotoBean photoBean : adapter.getDataList()) {
            if (TextUtils.isEmpty(photoBean.getTitle())) {
                ToastUtils2.showShortRes(R.string.input_hint_file_name_new);
                return;
            }
            UploadPhotoName uploadPhotoName = new UploadPhotoName();
            uploadPhotoName.setFileName(photoBean.getTitle());
            uploadPhotoName.setDescribe(photoBean.getContent());
            uploadNames.add(uploadPhotoName);
        }

        List<String> filePaths = new ArrayList<>();
        // Each row sends its compressed file when it has one, else the original path, in the same
        // order as uploadNames.
        for (PhotoBean data : adapter.getDataList()) {
            if (TextUtils.isEmpty(data.getCompressPath())) {
                filePaths.add(data.getPath());
            } else {
                filePaths.add(data.getCompressPath());
            }
        }

        ProgressDialogHelper.showProgress(mContext, "上传中...");
        params.setParamJson(JsonUtils.toJson(uploadNames));
        params.setFilePaths(filePaths);
        params.setTopicIds(getTopicIds());
        // Created on the first upload, so onStart and onStop skip start and stop until then.
        if (presenter == null) {
            presenter = new PhotoMAterialPresenter(mContext, this);
        }
        presenter.uploadMaterial(params);
    }

    /**
     * 设置主题数据
     *
     * @param topics 主题列表
     */
    private void setTopicList(List<TopicBean> topics) {
        // topicList is refilled from the selection; a null or empty selection makes the adapter
        // get one blank TopicBean instead, and the expand label is hidden when the adapter holds
        // exactly one item.
        topicList.clear();
        if (topics != null && topics.size() > 0) {
            topicList.addAll(topics);
        }
        if (topicList != null && topicList.size() > 0) {
            bottomAdapter.setTopics(topicList);
        } else {
            TopicBean defaultTopic = new TopicBean();
            bottomAdapter.addTopic(defaultTopic);
        }
        if (bottomAdapter.getDataList().size() == 1) {
            tvExpend.setVisibility(View.GONE);
        } else {
            tvExpend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(PhotoMaterialWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 获取关联主题ID
     */
    public String getTopicIds() {
        // Joins topic ids with commas and no trailing separator, e.g. ids 3 and 8 give "3,8", and
        // an empty list gives "". Unlike collectTopicIds it ignores clue ids.
        StringBuffer idBuffer = new StringBuffer();
        for (int i = 0; i < topicList.size(); i++) {
            TopicBean topicBean = topicList.get(i);
            idBuffer.append(topicBean.getId());
            if (i != topicList.size() - 1) {
                idBuffer.append(",");
            }
        }
        return idBuffer.toString();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errNo, String errMsg) {
        // Any failure closes the upload dialog and shows the message, leaving the screen open so
        // the user can submit again.
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShort(errMsg);
    }

    @Override
    public void handleUploadQuickMaterial(
            BaseResponse response) {

    }

    @Override
    public void handleUploadMaterial(BaseResponse response) {
        // Success closes both the progress dialog and the screen.
        ProgressDialogHelper.dismissProgress();
        ToastUtils2.showShortRes(R.string.upload_success);
        finish();
    }

    @Override
    public void handleUploadProcess(long uploadedBytes, long totalBytes, boolean done) {

    }

    @Override
    protected void initData() {
        // rightTv submits and rightTv2 saves a draft, while the back button asks for confirmation
        // before leaving.
        setBarContent(R.drawable.ic_left_back, "编辑", "提交");
        rightTv2.setText("暂存");
        rightTv2.setVisibility(View.VISIBLE);
        rightTv.setTextColor(getResources().getColor(R.color.blue));
        rightTv2.setTextColor(getResources().getColor(R.color.blue));
        leftBtn.setOnClickListener(view -> {
            showExitConfirm();
        });

        rightTv2.setOnClickListener(view -> {
            saveDraft();
        });

        rightTv.setOnClickListener(view -> {
            uploadMaterial3();
        });

        // The extra must be read before bindSelectedMedia, which loops over it; the bottom adapter
        // is created afterwards with no topics.
        selectedMedia = getIntent().getParcelableArrayListExtra("extra_selected");
        initRecycleView();
        bindSelectedMedia();
        bottomAdapter = new RelativeTopicAdapter(this, null);
        bottomAdapter.setExpanded(expanded);
        bottomAdapter.setOnTopicListener(this);
        rvBottom.setAdapter(bottomAdapter);

    }

    /**
     * Topic taps reopen the multi-select picker with the current choice: topics with a non-null id
     * go as topic_list and collectTopicIds supplies topicSelectIds; request code 9999 routes the
     * result to setTopicList.
     */
    @Override
    public void itemClick(int type, Object item) {
        ArrayList<TopicBean> lastSelected = new ArrayList<>();
        for (TopicBean topic : topicList) {
            if (topic.getId() != null) {
                lastSelected.add(topic);
            }
        }

        ARouter.getInstance().build("/work/TopicSelectActivity")
                .withBoolean("selectOne", false)//多选
                .withStringArrayList("topicSelectIds", collectTopicIds())
                .withParcelableArrayList("topic_list", lastSelected)
                .navigation(this, 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Picked images are appended after the existing rows, and each image's cut
                    // path is stored as its compressed path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(media.getPath());
                        photoBean.setCompressPath(media.getCutPath());
                        mPhotoList.add(photoBean);
                    }
                    adapter.setData(true, mPhotoList);
                    break;
                // 388 is the request code whose result carries the edited picture path and row
                // position (default 0); both path fields take the edited file, so upload sends it
                // whether or not a compressed path existed.
                case 388:
                    String path = data.getStringExtra("XY_PICTURE_EDIT_RESULT");
                    int position = data.getIntExtra("position", 0);
                    PhotoBean photoBean = adapter.getItem(position);
                    photoBean.setPath(path);
                    photoBean.setCompressPath(path);
                    adapter.notifyItemChanged(position);
                    break;
                case 9999:
                    // A null intent counts as an empty selection, which setTopicList turns into a
                    // blank placeholder.
                    List<TopicBean> topicList2 = data != null ? data.getParcelableArrayListExtra("select_topic") : null;
                    setTopicList(topicList2);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onDeleteClick(List<TopicBean> topicList) {
        // Rechecks the expand label after a deletion from the adapter's remaining count; the
        // parameter shadows the topicList field.
        if (bottomAdapter.getDataList().size() == 1) {
            tvExpend.setVisibility(View.GONE);
        } else {
            tvExpend.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.ibt_add, R.id.iv_choose_topic, R.id.rv_bottom, R.id.tv_expend})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_choose_topic || view.getId() == R.id.rv_bottom) {
            ArrayList<TopicBean> lastSelected = new ArrayList<>();
            for (TopicBean topic : topicList) {
                if (topic.getId() != null) {
                    lastSelected.add(topic);
                }
            }

            ARouter.getInstance().build("/work/TopicSelectActivity")
                    .withBoolean("selectOne", false)//多选
                    .withStringArrayList("topicSelectIds", collectTopicIds())
                    .withParcelableArrayList("topic_list", lastSelected)
                    .navigation(this, 9999);
        } else if (R.id.ibt_add == view.getId()) {
            openGallery5(PictureMimeType.ofImage());
        } else if (R.id.tv_expend == view.getId()) {
            // Flips the state, switches the label between its two texts and passes the new state
            // to the bottom adapter.
            expanded = !expanded;
            tvExpend.setText(expanded ? "收起" : "展开");
            bottomAdapter.setExpanded(expanded);
        }
    }

    /**
     * Opens the image picker in multiple mode with 1 to 9 picks, camera and compression on; the
     * result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void openGallery5(int ofImage) {
        PictureSelector.create(this)
                .openGallery(ofImage)// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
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
                .previewEggs(true)
                .minimumCompressSize(1000)
                .recordVideoSecond(60)// view录制时长
                .forResult(PictureConfig.CHOOSE_REQUEST);// 请求返回吗

    }
}
