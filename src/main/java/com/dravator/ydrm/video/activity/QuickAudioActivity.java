/*
 * Drives the upload form through initData: the intent's bundle sets the file, its type, its source
 * and the first checked kind, and the radio group's listener keeps the visible rows in step with
 * the kind through showKind. Picks made in dialogs and picker screens come back through the
 * SelectionListener callbacks and onActivityResult into org, pub, labels, topics, tasks and
 * coverPath. submit checks the form, then sends material through the upload presenter and the
 * other kinds through the publish presenter. Both presenters report progress, success and errors
 * to the same handlers, which either close the screen or make the submit button usable again.
 */
package com.dravator.ydrm.video.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.core.adapter.ClueAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.fragment.ChannelListDialog;
import com.dravator.ydrm.core.fragment.MaunsSelectDialog;
import com.dravator.ydrm.core.fragment.SectionDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.FilesParams;
import com.dravator.ydrm.dao.model.params.work.UploadPhotoParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.PublishNewsPresenter;
import com.dravator.ydrm.dao.presenter.work.UploadPhotoPresenter;
import com.dravator.ydrm.dao.wrapper.work.PublishNewsWrapper;
import com.dravator.ydrm.dao.wrapper.work.UploadPhotoMaterialWrapper;
import com.dravator.ydrm.video.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Upload form of a recorded or picked audio (FILE_TYPE 3) or video (FILE_TYPE 2): title,
 * description, kind (quick / material / manuscript) and a cover (a video frame, or an image for an
 * audio). Material goes up as a multipart upload; quick (with channel, labels, topic) and
 * manuscript (with department, scope, topic, tasks) go with their cover as a new-media entry;
 * "temporary save" keeps it as a draft. FILE_SOURCE: 1 quick, 2 draft (FILE_ID), 3 material
 * (IS_SOURCE).
 */
@Route(path = "/video/QuickAudioActivity")
public class QuickAudioActivity extends BaseActivity implements UploadPhotoMaterialWrapper.View, SelectionListener {
    /**
     * Title length limit, used both by the input cap and by checkForm.
     */
    public static final int TITLE_MAX = 30;
    public static final int DESC_MAX = 200;
    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_COVER = 101;
    private static final int REQUEST_TASK = 102;
    private static final int REQUEST_IMAGE = 103;
    private static final int REQUEST_TOPIC = 104;

    EditText edFileName;
    ImageView ivFileIcon;
    CardView mCardView;
    ImageView ivFileImage;
    TextView tvSelectChannel;
    RadioButton rbTypeQuick;
    RadioButton rbTypeSource;
    RadioButton rbTypeMauns;
    RadioGroup rgType;
    LinearLayout mLayout;
    EditText edFileDesc;
    ImageView ivScopeSelector;
    TextView tvSelectTag;
    LinearLayout mChanneLayout;
    View mLine;
    TextView btnTempSave;
    TextView tvDescCount;
    TextView tvTitleCount;
    TextView tvAudioCover;
    TextView tvSubmit;
    RelativeLayout mAudioCoverLayout;
    ImageView mAudioCover;
    RelativeLayout rlTopicLive;
    RelativeLayout llRelTopic;
    TextView tvTopicName;
    RecyclerView rlTopic;
    TextView tvTopicNameMauns;
    RecyclerView rlTopicMauns;
    LinearLayout llTag;
    FlowLayout flowLayout;
    LinearLayout llMauns;
    RelativeLayout rlTopicLiveMauns;
    RecyclerView taskRecycle;
    TextView tvFileChange;

    private String filePath;
    /**
     * 2 means video; any other value is handled as audio, and the bundle default is 3.
     */
    private int fileType;
    /**
     * 2 marks a reopened draft, whose id is fileId.
     */
    private int fileSource;
    private long fileId;
    /**
     * The chosen cover file, null until one is picked; once set it is sent with the file.
     */
    private String coverPath;
    private UploadPhotoPresenter uploadPresenter;
    private PublishNewsPresenter publishPresenter;
    /**
     * Id of the picked channel or department, null until one is picked; submit requires it for
     * quick and manuscript.
     */
    private String org;
    /**
     * Scope toggle, sent as 1 or 0.
     */
    private boolean pub;
    private final List<ContentExtendedInfoResponse.LabelListBean> labels = new ArrayList<>();
    /**
     * Each picker result replaces topics and tasks as a whole.
     */
    private ArrayList<TopicBean> topics = new ArrayList<>();
    private ArrayList<RelationPlanBean> tasks = new ArrayList<>();
    private MultiTypeAdapter taskAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_audio;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle still gives the defaults: audio, source 1 and no draft id.
        if (bundle == null) bundle = new Bundle();
        filePath = bundle.getString("FILE_PATH");
        fileType = bundle.getInt("FILE_TYPE", 3);
        fileSource = bundle.getInt("FILE_SOURCE", 1);
        fileId = bundle.getLong("FILE_ID", 0);
        // IS_SOURCE opens the form on the material kind, otherwise on quick.
        if (bundle.getBoolean("IS_SOURCE", false)) {
            rbTypeSource.setChecked(true);
        } else {
            rbTypeQuick.setChecked(true);
        }
        rbTypeQuick.setText("快传");
        rbTypeSource.setText("素材");
        rbTypeMauns.setText("稿件");
        tvSubmit.setText("上传");
        btnTempSave.setText("暂存");
        // The listener is set after the first check, so showKind is called once by hand for the
        // starting kind.
        rgType.setOnCheckedChangeListener((group, checkedId) -> showKind());
        showKind();
        rlTopic.setLayoutManager(new LinearLayoutManager(this));
        rlTopicMauns.setLayoutManager(new LinearLayoutManager(this));
        taskRecycle.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new MultiTypeAdapter(this);
        taskAdapter.setItemType(46);
        taskRecycle.setAdapter(taskAdapter);
        boolean video = fileType == 2;
        ivFileIcon.setVisibility(video ? View.GONE : View.VISIBLE);
        // Only a video has a frame to show; an audio keeps its icon.
        if (video) showVideoFrame();
        // The title starts as the file name without its extension.
        if (filePath != null) edFileName.setText(stripExtension(new File(filePath).getName()));
        // A reopened draft fills the title and description from the stored draft, over the file
        // name.
        if (fileSource == 2 && fileId != 0) DraftsManager.getInstance(mContext).loadDraft(fileId, draft -> {
            edFileName.setText(draft.getTitle());
            edFileDesc.setText(draft.getContent());
        });
        // The counters are attached after the text is set, so they start from its length.
        watchCount(edFileName, tvTitleCount, TITLE_MAX);
        watchCount(edFileDesc, tvDescCount, DESC_MAX);
        // The upload presenter serves material; the publish presenter serves quick and manuscript
        // and also fetches the department list.
        uploadPresenter = new UploadPhotoPresenter(this, this);
        uploadPresenter.start();
        publishPresenter = new PublishNewsPresenter(this, publishView);
        publishPresenter.start();
    }

    /** Rows of the checked kind: quick has channel, labels and topic; manuscript department, scope, topic and tasks. */
    private void showKind() {
        int kind = uploadKind();
        // Material has no channel row.
        mLayout.setVisibility(kind == 3 ? View.GONE : View.VISIBLE);
        ivScopeSelector.setVisibility(kind == 2 ? View.VISIBLE : View.GONE);
        llTag.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
        rlTopicLive.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
        rlTopic.setVisibility(kind == 1 ? View.VISIBLE : View.GONE);
        llMauns.setVisibility(kind == 2 ? View.VISIBLE : View.GONE);
        // The cover row shows for a video in every kind and for an audio in every kind except
        // material, so an audio sent as material has none.
        mAudioCoverLayout.setVisibility(fileType == 2 || kind != 3 ? View.VISIBLE : View.GONE);
        // A channel and a department come from different lists, so changing the kind drops the
        // pick and resets the prompt.
        org = null;
        tvSelectChannel.setText(kind == 2 ? "请选择部门" : "请选择频道");
    }

    private void showVideoFrame() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Takes the frame at time 0; if none can be decoded, the image stays as it was.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) ivFileImage.setImageBitmap(frame);
        } catch (RuntimeException e) {
            // An unreadable file only leaves the preview empty.
            e.printStackTrace();
        } finally {
            try {
                // release is guarded so a failure there does not reach initData.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    static String stripExtension(String name) {
        // Only a dot after the first character cuts: "clip.mp4" gives "clip", "a.b.m4a" gives
        // "a.b", and ".mp4" stays whole.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private void watchCount(EditText edit, TextView count, int max) {
        // The count shows as length/max, for example "0/30".
        count.setText(edit.length() + "/" + max);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Extra text, such as 205 characters pasted into the description, is cut to 200
                // and shows "200/200". The delete calls this method again with a length that no
                // longer exceeds max, so it does not loop.
                if (s.length() > max) s.delete(max, s.length());
                count.setText(s.length() + "/" + max);
            }
        });
    }

    /** The reason the form cannot be sent, or null when it can. */
    public static String checkForm(String filePath, String title, String desc) {
        // Checks run in order and the first failure is returned: the file must exist as a regular
        // file, then the title is checked.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) return "文件不存在";
        // The title is judged trimmed, so one made only of spaces counts as empty, and spaces at
        // its ends do not count toward TITLE_MAX.
        if (title == null || title.trim().isEmpty()) return "请输入标题";
        if (title.trim().length() > TITLE_MAX) return "标题不能超过" + TITLE_MAX + "字";
        // A null description passes; only its untrimmed length is checked.
        if (desc != null && desc.length() > DESC_MAX) return "简介不能超过" + DESC_MAX + "字";
        return null;
    }

    private int uploadKind() {
        int id = rgType.getCheckedRadioButtonId();
        // Material is 3, manuscript 2, and any other state, quick or nothing checked, is 1.
        return id == R.id.rb_type_source ? 3 : id == R.id.type_mauns ? 2 : 1;
    }

    private void submit() {
        String title = edFileName.getText().toString();
        String desc = edFileDesc.getText().toString();
        String error = checkForm(filePath, title, desc);
        // Quick and manuscript also need a channel or department, and the message names the one
        // the kind uses.
        if (error == null && uploadKind() != 3 && org == null) error = uploadKind() == 1 ? "请选择频道" : "请选择部门";
        if (error != null) {
            ToastUtils2.showShort(error);
            return;
        }
        if (uploadKind() != 3) {
            // The title goes out trimmed and the description as typed.
            publish(title.trim(), desc);
            return;
        }
        // Material is described by one JSON object inside an array, with the cover named by its
        // file name only.
        JSONObject json = new JSONObject();
        try {
            json.put("title", title.trim());
            json.put("describe", desc);
            json.put("fileType", fileType);
            json.put("uploadType", uploadKind());
            if (coverPath != null) json.put("coverImg", new File(coverPath).getName());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        UploadPhotoParams params = new UploadPhotoParams();
        params.setParamJson(new org.json.JSONArray().put(json).toString());
        // The media file comes first and the cover, when picked, second.
        params.setFilePaths(coverPath == null ? Collections.singletonList(filePath)
                : java.util.Arrays.asList(filePath, coverPath));
        // The button stays disabled until handleError re-enables it or success closes the screen.
        tvSubmit.setEnabled(false);
        uploadPresenter.uploadMaterial(params);
    }

    /** Quick (channel 1) or manuscript (channel 2) with the file, its cover and the picks, as one new-media entry. */
    private void publish(String title, String desc) {
        FilesParams params = new FilesParams();
        params.setFile(filePath);
        params.setCover(coverPath);
        params.setFileName(title);
        params.setDescribe(desc);
        params.setType(fileType);
        // Here uploadKind is 1 or 2, since material never reaches publish.
        params.setChannel(uploadKind());
        params.setOperate(1);
        params.setOrg(org);
        params.setPub(pub ? 1 : 0);
        params.setTally(QuickPhotoMaterialActivity.labelNamesText(labels));
        params.setContentLabelStr(QuickPhotoMaterialActivity.doNothing(labels));
        List<String> topicIds = new ArrayList<>(), taskIds = new ArrayList<>(), planIds = new ArrayList<>();
        for (TopicBean topic : topics) topicIds.add(topic.getId());
        for (RelationPlanBean task : tasks) {
            taskIds.add(task.getTaskId());
            planIds.add(task.getId());
        }
        // Ids are joined with commas, so topics a and b give "a,b"; an empty list gives "".
        params.setTopicIds(TextUtils.join(",", topicIds));
        params.setTaskIds(TextUtils.join(",", taskIds));
        params.setPlanIds(TextUtils.join(",", planIds));
        tvSubmit.setEnabled(false);
        publishPresenter.publishFiles(params);
    }

    private void saveDraft() {
        // A draft is kept without checkForm, with the title and description as typed.
        DraftsInfo draft = new DraftsInfo();
        draft.setTitle(edFileName.getText().toString());
        draft.setContent(edFileDesc.getText().toString());
        draft.setFilePath(filePath);
        draft.setOrigin(fileType);
        draft.setMaunsType(uploadKind());
        // Keyed and listed by the time it was kept, as the other draft screens do.
        draft.setCreateTime(System.currentTimeMillis());
        // A reopened draft is replaced under its own id.
        draft.setId(fileSource == 2 && fileId != 0 ? fileId : draft.getCreateTime());
        DraftsManager.getInstance(mContext).insertDraft(draft);
        ToastUtils2.showShort("已存入草稿箱");
        finish();
    }

    public void onViewClicked(View view) {
        // A click that comes too soon after the last one is dropped.
        if (ClickUtils2.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_submit || id == R.id.tv_save) {
            // Both ids send the form the same way.
            submit();
        } else if (id == R.id.tv_temp_save) {
            saveDraft();
        } else if (id == R.id.cd_file_preview || id == R.id.iv_file_image || id == R.id.iv_file_icon) {
            Intent intent = new Intent(this, fileType == 2 ? PreviewVideoActivity.class : PreviewAudioActivity.class);
            intent.putExtra("FILE_PATH", filePath);
            intent.putExtra("FILE_NAME", edFileName.getText().toString());
            startActivity(intent);
        } else if (id == R.id.tv_file_change) {
            Intent intent = new Intent(this, UploadFileActivity.class);
            // The file picker counts types the other way round, so a video here opens it with 1
            // and an audio with 2; this form then closes.
            intent.putExtra("file_type", fileType == 2 ? 1 : 2);
            startActivity(intent);
            finish();
        } else if (id == R.id.cv_audio_cover && fileType != 2) {
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(REQUEST_IMAGE);
        } else if (id == R.id.cv_audio_cover) {
            Intent intent = new Intent(this, VideoCoverActivity.class);
            intent.putExtra("FILE_PATH", filePath);
            startActivityForResult(intent, REQUEST_COVER);
        } else if (id == R.id.tv_select_channel && uploadKind() == 1) {
            ChannelListDialog channels = new ChannelListDialog(1);
            channels.setListener(this);
            channels.show(getSupportFragmentManager(), ChannelListDialog.class.getName());
        } else if (id == R.id.tv_select_channel) {
            publishPresenter.getSectionList(new CommonParam());
        } else if (id == R.id.iv_scope_selector) {
            pub = !pub;
            ivScopeSelector.setSelected(pub);
        } else if (id == R.id.tv_select_tag && flowLayout.getChildCount() == 0) {
            MaunsSelectDialog.loadTagList(this, flowLayout, labels,
                    picked -> tvSelectTag.setText(QuickPhotoMaterialActivity.labelNamesText(picked)));
        } else if (id == R.id.ll_rel_topic || id == R.id.rl_topic_live_mauns) {
            ARouter.getInstance().build("/work/TopicSelectActivity").withBoolean("selectOne", true).navigation(this, REQUEST_TOPIC);
        } else if (id == R.id.ll_task) {
            // The task picker gets the ids and tasks already chosen so it can show them as picked.
            ArrayList<String> ids = new ArrayList<>();
            for (RelationPlanBean task : tasks) ids.add(task.getId());
            ARouter.getInstance().build("/work/TaskSelectActivity").withStringArrayList("taskSelectIds", ids)
                    .withParcelableArrayList("taskSelectTask", tasks).navigation(this, REQUEST_TASK);
        }
    }

    @Override
    public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> channel) {
        // A channel pick is handled as a section pick.
        onSelectedSection(dialog, channel);
    }

    @Override
    public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> picked) {
        // first is the id kept in org and second the name shown; a null pick changes nothing.
        if (picked == null) return;
        org = picked.first;
        tvSelectChannel.setText(picked.second);
    }

    @Override
    public void onSubmit(BaseBottomDialog dialog, UploadStatus status) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves every field as it was.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_COVER || requestCode == REQUEST_IMAGE) {
            // The frame picker returns a path extra, while the gallery returns a list whose first
            // item is taken.
            coverPath = requestCode == REQUEST_COVER ? data.getStringExtra(VideoCoverActivity.EXTRA_COVER_PATH)
                    : PictureSelector.obtainMultipleResult(data).get(0).getPath();
            // A null path keeps the earlier cover.
            if (coverPath != null) {
                mAudioCover.setImageURI(android.net.Uri.fromFile(new File(coverPath)));
                tvAudioCover.setText("更换封面");
            }
        } else if (requestCode == REQUEST_TOPIC && data.getParcelableArrayListExtra("select_topic") != null) {
            // The topic list feeds both the quick and the manuscript rows, so both get a new
            // adapter.
            topics = data.getParcelableArrayListExtra("select_topic");
            rlTopic.setAdapter(new ClueAdapter(this, topics));
            rlTopicMauns.setAdapter(new ClueAdapter(this, topics));
        } else if (requestCode == REQUEST_TASK && data.getParcelableArrayListExtra("taskSelectTask") != null) {
            tasks = data.getParcelableArrayListExtra("taskSelectTask");
            taskAdapter.setData(true, tasks);
        }
    }

    /**
     * The publish presenter takes its own view type, so this is a separate object that passes its
     * results to the same handlers as material uploads.
     */
    private final PublishNewsWrapper.View publishView = new PublishNewsWrapper.View() {
        @Override
        public void setPresenter(PublishNewsWrapper.Presenter presenter) {
        }

        @Override
        public void handleSectionList(DeptListResponse response) {
            SectionDialog sections = new SectionDialog();
            sections.setSections(response.getList());
            sections.setListener(QuickAudioActivity.this);
            sections.show(getSupportFragmentManager(), SectionDialog.class.getName());
        }

        @Override
        public void handleNewsResult(BaseResponse response) {
            // A published entry counts as a finished upload: it shows the toast and closes the
            // form.
            handleUploadMaterial(response);
        }

        @Override
        public void handleUploadProcess(long written, long length, boolean done) {
            QuickAudioActivity.this.handleUploadProcess(written, length, done);
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) {
            QuickAudioActivity.this.handleError(clz, eCode, eMsg);
        }
    };

    @Override
    public void setPresenter(UploadPhotoMaterialWrapper.Presenter presenter) {
    }

    @Override
    public void handleUploadProcess(long byteWritten, long contentLength, boolean done) {
        // Shows the percent of bytes sent as a whole number, so 512 of 2048 shows 25%; an unknown
        // or zero length is skipped, which also avoids dividing by zero.
        if (contentLength > 0) tvSubmit.setText("上传中 " + (byteWritten * 100 / contentLength) + "%");
    }

    @Override
    public void handleUploadMaterial(BaseResponse responsebean) {
        // Success from either presenter closes the form.
        ToastUtils2.showShort("上传成功");
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int eCode, String eMsg) {
        // A failure makes the form usable again with its normal label and shows the server's
        // message when there is one.
        tvSubmit.setEnabled(true);
        tvSubmit.setText("上传");
        ToastUtils2.showShort(TextUtils.isEmpty(eMsg) ? "上传失败" : "上传失败：" + eMsg);
    }

    @Override
    protected void onDestroy() {
        // The presenters are stopped as the screen goes, and the null checks cover a screen closed
        // before initData created them.
        if (uploadPresenter != null) uploadPresenter.stop();
        if (publishPresenter != null) publishPresenter.stop();
        super.onDestroy();
    }
}
