/*
 * Collects the details of a photo-album manuscript in a bottom dialog: type, channel or
 * department, cover, title, description, visibility, topics, tasks and tags. Every edit is
 * mirrored into a DraftsInfo that is persisted through DraftsManager. initView creates a default
 * draft unless loadDraft has already supplied one, then binds views, after which the type radio
 * group drives updateTypeUi to show the matching rows. The channel and department pickers report
 * back through the SelectionListener callbacks. The cover, task and topic pickers are started for
 * a result, and the host must pass that result into handleActivityResult. submitDraft checks the
 * fields for the current type and hands a CmsPhotoBean to the PhotoSubmitListener, which has to be
 * set before save or submit is clicked.
 */
package com.dravator.ydrm.core.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.ClueAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.work.CmsPhotoBean;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.ChannelListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ChannelWrapper;

import java.util.ArrayList;
import java.util.List;

public class PhotoManuscriptDialog extends BaseBottomDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, SelectionListener, ChannelWrapper.View {

    private RadioGroup typeGroup;
    public RadioButton quickRadio;
    public RadioButton maunsRadio;
    public RadioButton publicRadio;
    private LinearLayout quickLayout;
    private TextView typeLabel;
    public TextView selectText;
    public ImageView coverImage;
    private TextView saveButton;
    private TextView submitButton;
    public EditText titleEdit;
    public EditText introEdit;
    public TextView titleLengthView;
    public TextView introNumView;
    private TextView typeText;
    private TextView coverText;
    private RelativeLayout topicLiveLayout;
    private RelativeLayout describeLayout;
    private LinearLayout limitsLayout;
    private LinearLayout channelLayout;
    private LoadingView loadingDialog;
    private RecyclerView taskList;
    private MultiTypeAdapter taskAdapter;
    private PhotoSubmitListener submitListener;
    /**
     * Working draft edited by the form, either created in initView or replaced by loadDraft; every
     * saveDraft passes it to DraftsManager.copyDraft together with savedDraft.
     */
    public DraftsInfo draft;
    private DraftsInfo savedDraft = new DraftsInfo();
    /**
     * Current manuscript type as set by updateTypeUi: 1 for the quick/channel radio, 2 for the
     * manuscript radio and 3 for the public/department radio. It is sent as manusType on submit
     * and picks the dialog in showSelectDialog.
     */
    private int selectedType = 1;
    public String coverPath;
    /**
     * Last channel picked, as (id, name); updateTypeUi restores it only when switching back to
     * type 1 from type 1.
     */
    private Pair<String, String> selectedChannel;
    /**
     * Last department picked, as (id, name); used by updateTypeUi to restore the selection in the
     * public branch.
     */
    private Pair<String, String> selectedSection;
    private String sourceId;
    /**
     * Passed to ChannelListDialog and used as maunsType of a freshly created draft.
     */
    private int type;
    private String draftKey;
    /**
     * Visibility toggle flipped by the scope selector; onDismiss writes it into the draft as 1 or
     * 0.
     */
    public boolean pub;
    /**
     * Integer form of pub (1 or 0) copied into the draft on submit; it stays 0 until the scope
     * selector is clicked.
     */
    private int pubFlag;
    private ArrayList<TopicBean> topics = new ArrayList<>();
    private ArrayList<RelationPlanBean> tasks = new ArrayList<>();
    private LinearLayout taskLayout;
    private ChannelListDialog channelFragment;
    private SectionDialog sectionFragment;
    private FlowLayout tagLayout;
    private LinearLayout tagContainer;
    private ChannelListPresenter presenter;
    private UploadFileParams uploadParams;
    public ImageView scopeSelector;
    public RecyclerView topicList;
    public TextView topicName;
    private ClueAdapter topicAdapter;
    private boolean publicMode;
    /**
     * Sent to the topic picker as selectOne; only the public type sets it to true.
     */
    private boolean topicSingle = false;

    /**
     * Labels currently selected in the tag flow layout; the click handler keeps it at three
     * entries or fewer.
     */
    private ArrayList<ContentExtendedInfoResponse.LabelListBean> tags = new ArrayList<>();
    private TagChangeListener tagChangeListener;

    public PhotoManuscriptDialog() {
    }

    /**
     * Must be called before the view is built, since initView reads type and bindViews reads
     * publicMode.
     */
    public void setSourceInfo(String sourceId, int type, boolean publicMode) {
        this.sourceId = sourceId;
        this.type = type;
        this.publicMode = publicMode;
    }

    /**
     * The DraftsManager callback may arrive off the UI thread, so the view filling is posted with
     * runOnUiThread. If the activity is already gone, only the fields are updated. Because draft
     * is set here, a later initView keeps it instead of creating a default.
     */
    public void loadDraft(long id) {
        DraftsManager.getInstance(getContext()).loadDraft(id, info -> {
            savedDraft = info;
            draft = info;
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new DraftFillTask2(PhotoManuscriptDialog.this, info));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_photo_mauns_select;
    }

    @Override
    protected void initView(View view) {
        // Only a dialog without a loaded draft gets a default one, typed from setSourceInfo and
        // marked pub 1.
        if (draft == null) {
            draft = new DraftsInfo();
            draft.setMaunsType(type);
            draft.setPub(1);
        }
        // The presenter and params are created first, then the views. Listeners are attached last,
        // so the setChecked calls inside bindViews do not reach onCheckedChanged; bindViews calls
        // updateTypeUi itself instead.
        initPresenterAndParams();
        bindViews();
        bindListeners();
    }


    /**
     * Has to run before any updateTypeUi call, because updateTypeUi dereferences topicAdapter.
     */
    private void initRecyclerView() {
        topicList.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new ClueAdapter(context, topics);
        topicList.setAdapter(topicAdapter);
        ArrayList<TopicBean> list = topics;
        // Shows the topic list when topics already exist (for example, added through addTopics
        // before the view was built); otherwise shows the placeholder name.
        if (list != null && list.size() > 0) {
            topicName.setVisibility(View.GONE);
            topicList.setVisibility(View.VISIBLE);
            topicAdapter.setTopics(topics);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicList.setVisibility(View.GONE);
        }
        topicAdapter.setOnClueListener(new ClueAdapter.OnClueListener() {
            @Override
            public void onDeleteClick(List<TopicBean> data) {
                // After a delete empties the adapter's list, the view switches back to the
                // placeholder.
                if (data == null || data.size() == 0) {
                    topicList.setVisibility(View.GONE);
                    topicName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void itemClick(int position, Object object) {

            }
        });
        // The task list is bound to the same tasks list that collectTaskIds and the join methods
        // read.
        taskList = rootView.findViewById(R.id.recycler_task);
        taskAdapter = new MultiTypeAdapter(context);
        taskList.setLayoutManager(new LinearLayoutManager(context));
        taskAdapter.setItemType(46);
        taskList.setAdapter(taskAdapter);
        taskAdapter.setData(true, tasks);
    }

    private void bindViews() {
        typeGroup = (RadioGroup) rootView.findViewById(R.id.mauns_types);
        quickRadio = (RadioButton) rootView.findViewById(R.id.type_quicks);
        maunsRadio = (RadioButton) rootView.findViewById(R.id.type_mauns);
        publicRadio = (RadioButton) rootView.findViewById(R.id.type_public);
        quickLayout = (LinearLayout) rootView.findViewById(R.id.ll_quick_view);
        limitsLayout = (LinearLayout) rootView.findViewById(R.id.ll_limits_mauns);
        // 公开和私密切换按钮
        scopeSelector = rootView.findViewById(R.id.iv_scope_selector);
        scopeSelector.setSelected(false);
        typeLabel = (TextView) rootView.findViewById(R.id.tv_select_type);
        selectText = (TextView) rootView.findViewById(R.id.tv_select_tag);
        coverImage = (ImageView) rootView.findViewById(R.id.iv_audio_cover);
        saveButton = (TextView) rootView.findViewById(R.id.btn_save);
        submitButton = (TextView) rootView.findViewById(R.id.btn_submit);
        titleEdit = (EditText) rootView.findViewById(R.id.et_title);
        titleLengthView = (TextView) rootView.findViewById(R.id.tv_title_length);
        // Starts the title counter at 0 before any text is typed.
        titleLengthView.setText(AppUtils.getContext().getString(R.string.string_clue_tilte_length, 0));
        introEdit = (EditText) rootView.findViewById(R.id.et_pics_intro);
        introNumView = (TextView) rootView.findViewById(R.id.tv_intro_num);
        typeText = (TextView) rootView.findViewById(R.id.tv_type);
        coverText = (TextView) rootView.findViewById(R.id.tv_cover);
        channelLayout = (LinearLayout) rootView.findViewById(R.id.ll_channel);
        describeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_describe);
        taskLayout = (LinearLayout) rootView.findViewById(R.id.ll_task);
        tagContainer = (LinearLayout) rootView.findViewById(R.id.ll_tag);
        tagLayout = (FlowLayout) rootView.findViewById(R.id.flow_layout);
        topicLiveLayout = rootView.findViewById(R.id.rl_topic_live);
        topicName = rootView.findViewById(R.id.tv_topic_name);
        topicList = rootView.findViewById(R.id.rl_topic);

        initRecyclerView();

        // The three checks run in order and each later one overrides the earlier: with rmcbFlag 0
        // and newMediaFlag 0, quick is checked first, then manuscript is checked and quick is
        // hidden, leaving type 2. publicMode, applied last, always ends on type 3.
        int rmcbFlag = UserSession.getInstance().getRmcbFlag();
        if (rmcbFlag == 0) {
            publicRadio.setVisibility(View.GONE);
            quickRadio.setChecked(true);
            updateTypeUi(R.id.type_quicks);
        }

        int newMediaFlag = UserSession.getInstance().getNewMediaFlag();
        if (newMediaFlag == 0) {
            quickRadio.setVisibility(View.GONE);
            maunsRadio.setChecked(true);
            updateTypeUi(R.id.type_mauns);

        } else {
            // Tag chips are inflated only when the new-media flag is non-zero; otherwise the tag
            // container stays empty.
            loadTagList();
        }

        if (publicMode) {
            quickRadio.setVisibility(View.GONE);
            maunsRadio.setVisibility(View.GONE);
            publicRadio.setChecked(true);
            updateTypeUi(R.id.type_public);
        }

        // 标题
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On each change the counter is updated, the title is copied into the draft and
                // the draft is saved, so submitDraft reads the title from the draft rather than
                // from the EditText.
                titleLengthView.setText(AppUtils.getContext().getString(R.string.string_clue_tilte_length, titleEdit.getText().toString().length()));
                draft.setTitle(titleEdit.getText().toString());
                saveDraft();
            }
        });

        // 内容简介
        introEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the counter (shown out of 300) is refreshed here; the description reaches
                // the draft in submitDraft and onDismiss.
                introNumView.setText(AppUtils.getContext().getString(R.string.string_text_length_hint, introEdit.getText().toString().length(), 300));
            }
        });
    }


    private void bindListeners() {
        rootView.findViewById(R.id.btn_save).setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        rootView.findViewById(R.id.iv_audio_cover).setOnClickListener(this);
        rootView.findViewById(R.id.rel_topic_arrow).setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        topicLiveLayout.setOnClickListener(this);
        selectText.setOnClickListener(this);
        scopeSelector.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateTypeUi(checkedId);
    }


    /**
     * Creation is lazy, so a repeated initView keeps the existing presenter and params.
     */
    private void initPresenterAndParams() {
        if (presenter == null) {
            presenter = new ChannelListPresenter(context, this);
        }
        if (uploadParams == null) {
            uploadParams = new UploadFileParams();
        }
    }

    /**
     * Builds one chip per label from the JSON cached under "sp_tag_list", with each chip's tag
     * holding its LabelListBean; nothing is inflated when the cache is empty.
     */
    private void loadTagList() {
        String tags = SpUtil.getString(getContext(), "sp_tag_list");
        if (TextUtils.isEmpty(tags)) {
            return;
        }
        List<ContentExtendedInfoResponse.LabelListBean> labelList = new Gson().fromJson(tags, new TypeToken<List<ContentExtendedInfoResponse.LabelListBean>>() {
        }.getType());
        Log.e("flowLog", new Gson().toJson(labelList));
        for (int i = 0; i < labelList.size(); i++) {
            TextView rb = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tag_item, tagLayout, false);
            rb.setId(View.generateViewId());
            rb.setText(labelList.get(i).getCodeName());
            rb.setTag(labelList.get(i));
            rb.setOnClickListener(v -> {
                ContentExtendedInfoResponse.LabelListBean tag = (ContentExtendedInfoResponse.LabelListBean) v.getTag();
                // A click on a chip whose id is already selected deselects it. The return right
                // after remove stops the for-each before it iterates a modified list.
                for (ContentExtendedInfoResponse.LabelListBean t : this.tags) {
                    if (tag != null) {
                        if (tag.getId().equals(t.getId())) {
                            v.setSelected(false);
                            this.tags.remove(t);
                            // tagChangeListener receives the dialog's own tags list, not a copy,
                            // after every add or remove.
                            tagChangeListener.selectChangeListener(this.tags);
                            return;
                        }
                    }
                }

                // A size above 2 means three labels are already chosen, so a fourth click shows a
                // toast and changes nothing; with 2 selected the chip is added and marked
                // selected.
                if (this.tags.size() > 2) {
                    ToastUtils2.showShort("最多选择三个标签");
                } else {
                    v.setSelected(true);
                    this.tags.add(tag);
                    tagChangeListener.selectChangeListener(this.tags);
                }
            });
            tagLayout.addView(rb);
        }
    }


    /**
     * Resets the form for the chosen type: the scope and description rows are hidden first, and
     * only the public branch shows them again. On returning to type 1 or 3, the previous section
     * is restored only if the previous type was the same one. Otherwise the tag is cleared and the
     * text reset to "请选择". Every branch writes maunsType into the draft and saves it.
     */
    private void updateTypeUi(int checkedId) {
        // Re-binds the topic adapter to the current topics on every type switch.
        topicAdapter.setTopics(topics);
        limitsLayout.setVisibility(View.GONE); // 默认隐藏发布范围选择
        describeLayout.setVisibility(View.GONE); // 默认隐藏内容描述
        if (checkedId == R.id.type_quicks) {
            tagContainer.setVisibility(View.VISIBLE);
            quickLayout.setVisibility(View.VISIBLE);
            channelLayout.setVisibility(View.VISIBLE);
            typeLabel.setText(Html.fromHtml("<font color='#f03b1f'>*</font>频道"));
            // 专题直播和任务隐藏
            topicLiveLayout.setVisibility(View.GONE);
            taskLayout.setVisibility(View.GONE);
            if (selectedChannel == null) {
                selectText.setText("请选择");
                selectText.setTag("");
            } else {
                // 如果上次选择的是频道，就取上次的数据
                if (selectedType == 1) {
                    selectText.setTag(selectedChannel.first);
                    selectText.setText(selectedChannel.second);
                } else {
                    // 否则清空数据
                    selectText.setTag("");
                    selectText.setText("请选择");
                }

            }
            // Saving the type after the restore check is what makes the check above compare
            // against the previous type.
            selectedType = 1;
            saveButton.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.submit));
            draft.setMaunsType(1);
            saveDraft();
        } else if (checkedId == R.id.type_mauns) {
            // Manuscript type lets the topic picker return several topics.
            topicSingle = false;
            tagContainer.setVisibility(View.GONE);
            // 专题直播
            topicLiveLayout.setVisibility(View.VISIBLE);
            taskLayout.setVisibility(View.GONE); // 任务隐藏

            selectedType = 2;
            // Only the submit button remains for type 2, and submitDraft skips every field check
            // for this type.
            saveButton.setVisibility(View.GONE);
            submitButton.setText("提交");
            quickLayout.setVisibility(View.GONE);
            draft.setMaunsType(2);
            saveDraft();
        } else if (checkedId == R.id.type_public) {
            // Public type restricts the topic picker to a single topic and is the only branch that
            // shows the task row.
            topicSingle = true;
            topicLiveLayout.setVisibility(View.VISIBLE);
            taskLayout.setVisibility(View.VISIBLE);
            // 隐藏标签布局
            tagContainer.setVisibility(View.GONE);
            limitsLayout.setVisibility(View.VISIBLE); // 打开发布范围选择
            quickLayout.setVisibility(View.VISIBLE);
            describeLayout.setVisibility(View.VISIBLE); // 显示内容描述

            typeLabel.setText(Html.fromHtml("<font color='#f03b1f'>*</font>部门"));
            if (selectedChannel == null) {
                selectText.setText("请选择");
                selectText.setTag("");
            } else {
                // 如果上次选择的是部门，就取上次的数据
                if (selectedType == 3) {
                    selectText.setTag(selectedSection.first);
                    selectText.setText(selectedSection.second);
                } else {
                    // 否则清空数据
                    selectText.setTag("");
                    selectText.setText("请选择");
                }

            }
            selectedType = 3;
            saveButton.setVisibility(View.VISIBLE);
            submitButton.setText(getString(R.string.submit));
            draft.setMaunsType(3);
            saveDraft();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_tag) {
            // The fast-click guard keeps a double tap from opening two pickers or sending two
            // section requests.
            if (ClickUtils.isFastClick()) return;
            showSelectDialog();
        }else if (id == R.id.btn_save) {
            // Operate 1 is save and 2 is submit; submitDraft stores this value both as state and
            // as operate on the bean.
            submitDraft(1);
        } else if (id == R.id.btn_submit) {
            submitDraft(2);
        } else if (id == R.id.iv_audio_cover) {
            openGallery3();
        } else if (id == R.id.iv_scope_selector) {
            // Flips visibility and writes it into the draft at once. The draft is persisted only
            // at the next saveDraft call, such as a title edit, submit or dismiss.
            pub = !pub;
            pubFlag = pub ? 1 : 0;
            draft.setPub(pubFlag);
            scopeSelector.setSelected(pub);
        }  else if (id == R.id.ll_task) {
            // Started for request code 101 on the host Activity, so the result comes back to that
            // Activity, which must forward it to handleActivityResult. The current selection is
            // sent as both ids and objects.
            ARouter.getInstance().build("/work/TaskSelectActivity")
                    .withStringArrayList("taskSelectIds", collectTaskIds())
                    .withParcelableArrayList("taskSelectTask", tasks)
                    .navigation((Activity) context, 101);
        } else if (id == R.id.rl_topic_live || id == R.id.rel_topic_arrow) {
            // Request code 9999 is matched in handleActivityResult; topic ids come from
            // getTopicIds, so clue ids are preferred.
            ARouter.getInstance().build("/work/TopicSelectActivity")
                    .withBoolean("selectOne", topicSingle)
                    .withStringArrayList("topicSelectIds", getTopicIds())
                    .withParcelableArrayList("topic_list", topics)
                    .navigation((Activity) context, 9999);
        }
    }

    /**
     * Opens the gallery for exactly one image, cropped with a 16:9 starting ratio and compressed,
     * without camera or GIFs. The result arrives at the host Activity under code 189, and
     * handleActivityResult takes the cropped path from it.
     */
    private void openGallery3() {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(16, 9)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//视频录制秒数 int
                .forResult(189);
    }

    /**
     * Collects getId of each selected task in list order for the task picker.
     */
    private ArrayList<String> collectTaskIds() {
        ArrayList<String> taskIds = new ArrayList<>();
        for (RelationPlanBean bean : tasks) {
            taskIds.add(bean.getId());
        }
        return taskIds;
    }

    /**
     * Type 1 shows the channel list dialog directly. Types 2 and 3 request departments from the
     * presenter, which replies asynchronously through handleSectionList.
     */
    private void showSelectDialog() {
        if (selectedType == 1) {
            channelFragment = new ChannelListDialog(type);
            channelFragment.show(getChildFragmentManager(), ChannelListDialog.class.getName());
            channelFragment.setListener(this);
        } else {
            CommonParam commonParam = new CommonParam();
            presenter.getSectionList(commonParam);
        }
    }

    @Override
    public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> pair) {
        // A null pair is ignored. Otherwise the id goes into the selector's tag and the name into
        // its text; submitDraft reads both back from there.
        if (pair == null) {
            return;
        }
        selectedChannel = pair;
        selectText.setTag(pair.first);
        selectText.setText(pair.second);
        draft.setOrgId(pair.first);
        draft.setOrgName(pair.second);
        saveDraft();
    }

    @Override
    public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> pair) {
        // Same as onSelectedChannel, but the pair is kept as the department so a switch back to
        // type 3 can restore it.
        if (pair == null) {
            return;
        }
        selectedSection = pair;
        selectText.setTag(pair.first);
        selectText.setText(pair.second);
        draft.setOrgId(pair.first);
        draft.setOrgName(pair.second);
        saveDraft();
    }

    @Override
    public void handleChannelList(ChannelBean bean) {

    }


    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {
        this.presenter = (ChannelListPresenter) presenter;
    }

    @Override
    public void handleSiteList(SiteListBean bean) {
    }

    @Override
    public void handleSectionList(DeptListResponse sectionsBean) {
        // The SectionDialog is created once and keeps the sections from the first response; later
        // responses reuse it without replacing the list.
        if (sectionFragment == null) {
            sectionFragment = new SectionDialog();
            sectionFragment.setSections(sectionsBean.getList());
        }
        // An already added instance is removed and added again, in separate transactions, so each
        // request shows the dialog afresh; commitAllowingStateLoss avoids an exception if state
        // was already saved.
        if (sectionFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(sectionFragment).commitAllowingStateLoss();
        }
        getChildFragmentManager().beginTransaction().add(sectionFragment, SectionDialog.class.getName()).commitAllowingStateLoss();
        sectionFragment.setListener(this);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> requestTag, int responseCode, String responseString) {

    }

    /**
     * Types 1 and 3 require, in order, a title (taken from the draft), a selection (detected by
     * the placeholder text still showing) and a cover from the draft or a newly picked coverPath;
     * the first failure shows a toast and returns. Example: type 3 with title "A" and no
     * department stops at the department toast. Type 2 is never checked.
     */
    private void submitDraft(int operate) {
        CmsPhotoBean photoBean = new CmsPhotoBean();
        photoBean.setManusType(selectedType);
        photoBean.setState(operate);
        photoBean.setOperate(operate);
        if (selectedType != 1) {
            if (selectedType == 3) {
                if (TextUtils.isEmpty(draft.getTitle())) {
                    ToastUtils2.showShort("图集标题不能为空");
                    return;
                }
                // 需要选择部门
                if (selectText.getText().toString().equals("请选择")) {
                    photoBean.setIspub(pubFlag);
                    ToastUtils2.showShort("请选择部门");
                    return;
                } else if (TextUtils.isEmpty(draft.getCovers()) && TextUtils.isEmpty(coverPath)) {
                    ToastUtils2.showShort("图集封面图不能为空");
                    return;
                }
            }
        } else {
            if (TextUtils.isEmpty(draft.getTitle())) {
                ToastUtils2.showShort("图集标题不能为空");
                return;
            }
            if (selectText.getText().toString().equals("请选择")) {
                ToastUtils2.showShort("请选择频道");
                return;
            } else if (TextUtils.isEmpty(draft.getCovers()) && TextUtils.isEmpty(coverPath)) {
                ToastUtils2.showShort("图集封面图不能为空");
                return;
            }
        }
        // Only after validation are the form values copied into the draft; the bean is then filled
        // from the draft, so both carry the same org, title, cover and visibility.
        draft.setMaunsType(selectedType);
        draft.setPub(pubFlag);
        draft.setOrgId((String) selectText.getTag());
        draft.setOrgName(selectText.getText().toString());
        draft.setDescribe(introEdit.getText().toString());
        // A newly picked cover overrides any cover already stored in the draft.
        if (!TextUtils.isEmpty(coverPath)) {
            draft.setCovers(coverPath);
        }
        photoBean.setOrgName(draft.getOrgName());
        photoBean.setOrg(draft.getOrgId());
        photoBean.setContentTitle(draft.getTitle());
        photoBean.setCoverImgFile(draft.getCovers());
        photoBean.setIspub(draft.getPub());
        photoBean.setDescribe(introEdit.getText().toString());
        // The draft is persisted before the listener runs, so it keeps the values even if
        // submission later fails.
        saveDraft();
        submitListener.submit(this, photoBean);
    }

    @Override
    public void onSubmit(BaseBottomDialog dialog, UploadStatus status) {

    }

    /**
     * Uses clueId when it is non-empty, otherwise id. Example: a topic with clueId "" and id "7"
     * gives "7".
     */
    public ArrayList<String> getTopicIds() {
        ArrayList<String> topicIds = new ArrayList<>();
        for (TopicBean bean : topics) {
            topicIds.add(TextUtils.isEmpty(bean.getClueId()) ? bean.getId() : bean.getClueId());
        }
        return topicIds;
    }

    /**
     * Joins getId of each task with commas and no trailing comma. Example: ids a and b give "a,b";
     * no tasks give "".
     */
    public String joinPlanIds() {
        if (tasks == null || tasks.size() == 0) {
            return "";
        }
        StringBuilder planIds = new StringBuilder();
        for (int i = 0; i < tasks.size(); i++) {
            planIds.append(tasks.get(i).getId());
            if (i != tasks.size() - 1) {
                planIds.append(",");
            }
        }
        return planIds.toString();
    }

    /**
     * Same format as joinPlanIds, but built from getTaskId.
     */
    public String joinTaskIds() {
        if (tasks == null || tasks.size() == 0) {
            return "";
        }
        StringBuilder taskIds = new StringBuilder();
        for (int i = 0; i < tasks.size(); i++) {
            taskIds.append(tasks.get(i).getTaskId());
            if (i != tasks.size() - 1) {
                taskIds.append(",");
            }
        }
        return taskIds.toString();
    }

    /**
     * Unlike getTopicIds, this always uses getId; an empty topic list yields "" because the loop
     * never runs.
     */
    public String joinTopicIds() {
        StringBuffer topicIds = new StringBuffer();
        for (int i = 0; i < topics.size(); i++) {
            topicIds.append(topics.get(i).getId());
            if (i != topics.size() - 1) {
                topicIds.append(",");
            }
        }
        return topicIds.toString();
    }

    /**
     * A picked coverPath is copied into the draft before each copy, so every save also persists
     * the newest cover.
     */
    public void saveDraft() {
        if (!TextUtils.isEmpty(coverPath)) {
            draft.setCovers(coverPath);
        }
        DraftsManager.getInstance(context).copyDraft(draft, savedDraft);
    }

    @Override
    public void onDestroy() {
        // Stops the presenter before the fragment is torn down.
        ChannelListPresenter channelPresenter = presenter;
        if (channelPresenter != null) {
            channelPresenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // On dismiss, the toggle state and the current description are written into the draft and
        // saved, even when nothing was submitted.
        if (draft != null) {
            draft.setPub(pub ? 1 : 0);
            draft.setDescribe(introEdit.getText().toString());
            saveDraft();
        }
    }

    public void setSubmitListener(PhotoSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setTagChangeListener(TagChangeListener tagChangeListener) {
        this.tagChangeListener = tagChangeListener;
    }

    public void setDraftKey(String draftKey) {
        this.draftKey = draftKey;
    }

    /**
     * Only RESULT_OK results are handled, and the host must forward them here. For code 189 every
     * image entry is applied in turn, so the last image wins; its cropped path becomes coverPath,
     * is shown and is saved.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent returnIntent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 189) {  //照片
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(returnIntent);
                if (list.isEmpty()) return;
                for (LocalMedia media : list) {
                    if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofImage()) {
                        coverPath = media.getCutPath();
                        ImageLoader.loadImage(0, coverImage.getContext(), coverImage, coverPath);
                        saveDraft();
                    }
                }
            } else if (requestCode == 101) {
                ArrayList<RelationPlanBean> list = null;
                if (returnIntent != null) {
                    list = returnIntent.getParcelableArrayListExtra("taskSelectTask");
                }
                // The task list is replaced by the returned list; a missing intent or extra leaves
                // the current tasks in place.
                if (list != null) {
                    tasks = list;
                    taskAdapter.setData(true, list);
                }
            }else if (requestCode == 9999) {  // 专题直播话题选择
                ArrayList<TopicBean> select_topic;
                if (returnIntent != null) {
                    select_topic = returnIntent.getParcelableArrayListExtra("select_topic");
                } else {
                    select_topic = null;
                }
                // A missing intent gives null, which setTopics ignores, so the current topics
                // stay.
                setTopics(select_topic);
            }
        }
    }

    /**
     * A null argument keeps the current topics. Otherwise the contents of this.topics are replaced
     * in place, so the adapter and getTopicIds keep working on the same list instance; an empty
     * argument clears it and shows the placeholder.
     */
    private void setTopics(List<TopicBean> topics) {
        if (topics == null) return;
        this.topics.clear();
        if (topics != null && topics.size() > 0) {
            this.topics.addAll(topics);
        }
        if (this.topics != null && this.topics.size() > 0) {
            topicName.setVisibility(View.GONE);
            topicList.setVisibility(View.VISIBLE);
            topicAdapter.setTopics(this.topics);
        } else {
            topicName.setVisibility(View.VISIBLE);
            topicList.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the topic list without touching the views; topics added before the view exists
     * show up when initRecyclerView runs.
     */
    public void addTopics(ArrayList<TopicBean> topics) {
        if (topics == null || topics.isEmpty()) return;
        this.topics.addAll(topics);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window background so only the layout's own background shows; getDialog() must
        // be non-null by onStart.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(null);
    }

    /**
     * Appends a non-null task to the list; no adapter call is made here.
     */
    public void addTask(RelationPlanBean planBean) {
        if (planBean != null) {
            tasks.add(planBean);
        }
    }

    /**
     * Receives this dialog and the bean built by submitDraft for both save (operate 1) and submit
     * (operate 2).
     */
    public interface PhotoSubmitListener {
        void submit(BaseBottomDialog parent, CmsPhotoBean news);
    }

    /**
     * Called with the dialog's live tags list after each selection change.
     */
    public interface TagChangeListener {
        void selectChangeListener(List<ContentExtendedInfoResponse.LabelListBean> change);
    }
}
