/*
 * Runs a bottom-sheet dialog where the user picks where content goes: type 1 targets a channel and
 * needs one or three uploaded cover images, and type 2 targets a department with a public-scope
 * toggle, related tasks and topics. Each selection is written into draftsInfo and persisted
 * through saveDraft, and submit packs the choice into an UploadData for the SubmitListener. Image
 * uploads and deletions go through UploadFilesPresenter, whose results come back through the
 * anonymous view field. The host must call setParams before the view is built and forward activity
 * results to handleActivityResult for request codes 188, 101 and 9999.
 */
package com.dravator.ydrm.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.FlowLayout;
import com.dravator.ydrm.common.widget.LoadingView;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.adapter.ClueAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.picker.adapter.ImageSelectAdapter;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadData;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.UploadFileParams;
import com.dravator.ydrm.dao.model.response.user.ContentExtendedInfoResponse;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.dao.model.response.work.DeptListResponse;
import com.dravator.ydrm.dao.model.response.work.RelationPlanBean;
import com.dravator.ydrm.dao.model.response.work.SiteListBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.UploadResult;
import com.dravator.ydrm.dao.model.work.ChannelBean;
import com.dravator.ydrm.dao.model.work.DraftsInfo;
import com.dravator.ydrm.dao.presenter.work.ChannelListPresenter;
import com.dravator.ydrm.dao.presenter.work.UploadFilesPresenter;
import com.dravator.ydrm.dao.wrapper.work.ChannelWrapper;
import com.dravator.ydrm.dao.wrapper.work.UploadFilesWrapper;

import java.util.ArrayList;
import java.util.List;

public class MaunsSelectDialog extends BaseBottomDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        SelectionListener, ChannelWrapper.View {

    /**
     * Current target type: 1 is the channel mode (type_quicks) and 2 is the department mode
     * (type_mauns); it starts at 1 to match the default draft created in initView.
     */
    private int maunsType = 1;
    public boolean isPub;
    /**
     * When true, initViews hides the channel option and forces department mode; it is set only
     * through setParams, so that call must come before the view is created.
     */
    private boolean maunsOnly;
    public ImageView scopeSelector;
    private int channelType;

    public ImageSelectAdapter imageAdapter;
    private ChannelListPresenter presenter;
    private UploadFilesPresenter uploadPresenter;
    public LoadingView loadingDialog;
    private ChannelListDialog tagDialog;
    private SectionDialog fragMaunsTag;
    /**
     * Each pair holds an id in first and a display name in second; tagView stores them as its tag
     * and text, and submit reads them back from tagView.
     */
    private Pair<String, String> selectedTag, selectedMaun;

    public TextView tagView;
    private TextView typeText;
    private LinearLayout limitMauns, imagelayout, tagLayout, taskLayout;
    private FlowLayout flowLayout;
    private RecyclerView imageRecycler, taskRecycler;
    private RelativeLayout topicLiveTv;

    private ClueAdapter topicAdapter;

    private RadioGroup typeGroup;

    public String deleteId;
    public RadioButton rb_quick_type, rb_mauns_type;
    public RecyclerView topicRecycler;
    private String mTitle;

    /**
     * Uploaded cover images in upload order; submit accepts it only with one or three entries, and
     * it is serialized into the draft after every upload or delete.
     */
    public List<UploadResult> list = new ArrayList<>();
    private UploadFileParams fileParams;

    /**
     * Reused single-element list of paths handed to fileParams on each upload.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Callback target for UploadFilesPresenter; uploads and deletes both report here, and errors
     * only close the loading view and show the message.
     */
    private UploadFilesWrapper.View view = new UploadFilesWrapper.View() {
        @Override
        public void setPresenter(UploadFilesWrapper.Presenter presenter) {

        }

        @Override
        public void handleUploadFiles(UploadResult result) {
            // Only the id and path are copied into a new UploadResult before it is appended,
            // refreshed in the grid and saved to the draft.
            UploadResult uploadResult = new UploadResult();
            uploadResult.setId(result.getId());
            uploadResult.setPath(result.getPath());
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(uploadResult);
            refreshImageList();
            draftsInfo.setImgList(DraftsInfo.beanToJson(list));
            saveDraft();
            // Closes the view opened in uploadFile; handleError closes it on failure.
            loadingDialog.dismiss();
        }

        @Override
        public void handleUploadProcess(long total, long current, boolean isUpload) {

        }

        @Override
        public void handleDeleteResult(BaseResponse data) {
            // Removes entries whose id matches the deleteId recorded by deletePicture, then
            // redraws the grid and saves the draft.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(deleteId)) {
                    list.remove(i);
                }
            }
            imageAdapter.setImages(list);
            imageAdapter.notifyDataSetChanged();
            draftsInfo.setImgList(DraftsInfo.beanToJson(list));
            saveDraft();
        }

        @Override
        public <T extends BaseLogic> void handleError(Class<T> tag, int errorCode, String error) {
            loadingDialog.dismiss();
            ToastUtils2.showShort(error);
        }
    };
    private LinearLayout coversLayout;
    public TextView topicNameView;
    private ClueAdapter taskAdapter;
    private MultiTypeAdapter taskListAdapter;


    /**
     * Shows the fields for the chosen type and resets tagView, because a channel id is not valid
     * as a department id and the reverse. maunsType still holds the previous type until near the
     * end of each branch, so a kept selection is shown only when the previous type was 1.
     */
    private void switchType(int checkedId) {
        if (checkedId == R.id.type_quicks) {
            typeText.setText(Html.fromHtml("<font color='#f03b1f'>*</font>频道"));
            limitMauns.setVisibility(View.GONE);
            coversLayout.setVisibility(View.VISIBLE);
            topicLiveTv.setVisibility(View.GONE);
            taskLayout.setVisibility(View.GONE);
            // For example, after a department was picked in type 2, switching to channel clears
            // tagView because maunsType is still 2 here.
            if (selectedMaun == null) {
                tagView.setTag("");
                tagView.setText("");
            } else {
                if (maunsType != 1) {
                    tagView.setTag("");
                    tagView.setText("");
                } else {
                    tagView.setTag(selectedMaun.first);
                    tagView.setText(selectedMaun.second);
                }
            }
            maunsType = 1;
            tagLayout.setVisibility(View.VISIBLE);
            draftsInfo.setMaunsType(1);
            saveDraft();
        } else if (checkedId == R.id.type_mauns) {
            typeText.setText(Html.fromHtml("<font color='#f03b1f'>*</font>部门"));
            limitMauns.setVisibility(View.VISIBLE);
            coversLayout.setVisibility(View.GONE);
            topicLiveTv.setVisibility(View.VISIBLE);
            taskLayout.setVisibility(View.VISIBLE);
            if (maunsType != 2) {
                tagView.setTag("");
                tagView.setText("");
            }
            // With no department chosen yet, the user's own organization from the login session is
            // preselected through onSelectedSection, which also saves it to the draft.
            if (selectedMaun == null) {
                LoginBean bean = UserSession.getInstance().reloadLoginBean();
                if (bean != null) {
                    onSelectedSection(null, new Pair<>(bean.getOrgId(), bean.getOrgname()));
                }
            }
            // On the first switch from the default type 1, this puts the just-preselected
            // organization back into tagView.
            if (selectedMaun == null) {
                tagView.setTag("");
                tagView.setText("");
            } else {
                if (maunsType != 1) {
                    tagView.setTag("");
                    tagView.setText("");
                } else {
                    tagView.setTag(selectedMaun.first);
                    tagView.setText(selectedMaun.second);
                }
            }
            maunsType = 2;
            tagLayout.setVisibility(View.GONE);
            draftsInfo.setMaunsType(2);
            saveDraft();
        }

    }

    /**
     * Uploads one image; type 1 and upload=true tell the presenter this is an upload, not a
     * delete, and the loading view opened here is closed by the upload callback.
     */
    private void uploadFile(String filePath) {
        paths.clear();
        paths.add(filePath);
        fileParams.setFilePaths(paths);
        fileParams.setType(1);
        fileParams.setUpload(true);
        uploadPresenter.uploadFiles(fileParams);
        loadingDialog = new LoadingView(getContext());
        loadingDialog.setMessage("上传中");
        loadingDialog.show();
    }


    /**
     * Finds the views and picks the starting type. bindListeners runs after this, so the
     * checked-change listener is not attached yet and switchType is called directly for each
     * choice.
     */
    private void initViews() {
        typeGroup = rootView.findViewById(R.id.mauns_types);
        rb_quick_type = rootView.findViewById(R.id.type_quicks);
        rb_mauns_type = rootView.findViewById(R.id.type_mauns);
        limitMauns = rootView.findViewById(R.id.ll_limits_mauns);
        scopeSelector = rootView.findViewById(R.id.iv_scope_selector);
        typeText = rootView.findViewById(R.id.tv_select_type);
        tagView = rootView.findViewById(R.id.tv_select_tag);
        coversLayout = rootView.findViewById(R.id.ll_covers);
        taskLayout = rootView.findViewById(R.id.ll_task);
        topicLiveTv = rootView.findViewById(R.id.rl_topic_live);
        topicNameView = rootView.findViewById(R.id.tv_topic_name);
        topicRecycler = rootView.findViewById(R.id.rl_topic);

        // Needs topicRecycler, which is found just above.
        initTaskAndTopicViews();

        // When both session flags are non-zero, channel mode is applied and tags are loaded first,
        // then department mode overrides it, so the dialog opens in department mode.
        if (maunsOnly) {
            rb_quick_type.setVisibility(View.GONE);
            rb_mauns_type.setChecked(true);
            switchType(R.id.type_mauns);
        } else {
            if (UserSession.getInstance().getNewMediaFlag() == 0) {
                rb_quick_type.setVisibility(View.GONE);
                rb_quick_type.setChecked(false);
            } else {
                rb_quick_type.setVisibility(View.VISIBLE);
                rb_quick_type.setChecked(true);
                switchType(R.id.type_quicks);
                loadTagList(getActivity(), flowLayout, selectedTags, tagSelectListener);
            }
            if (UserSession.getInstance().getRmcbFlag() == 0) {
                rb_mauns_type.setVisibility(View.GONE);
                rb_mauns_type.setChecked(false);
            } else {
                rb_mauns_type.setVisibility(View.VISIBLE);
                rb_mauns_type.setChecked(true);
                rb_quick_type.setChecked(false);
                switchType(R.id.type_mauns);
            }
        }

    }

    /**
     * Three-column vertical grid; tapping an image cell opens the picker, and refreshImageList
     * shows any images already in list.
     */
    private void initRecycler() {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageSelectAdapter(context, this);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setListener(position -> openPictureSelector());
        refreshImageList();

    }

    /**
     * Shared with loadTagList's click handlers, which add and remove entries in place.
     */
    private List<ContentExtendedInfoResponse.LabelListBean> selectedTags = new ArrayList<>();
    private ArrayList<TopicBean> selectedTopics = new ArrayList<>();

    /**
     * Wires the save and submit buttons, the type group and the pickers to onClick and
     * onCheckedChanged.
     */
    private void bindListeners() {

        rootView.findViewById(R.id.btn_save).setOnClickListener(this);
        rootView.findViewById(R.id.btn_submit).setOnClickListener(this);
        rootView.findViewById(R.id.rel_topic_arrow).setOnClickListener(this);
        typeGroup.setOnCheckedChangeListener(this);
        tagView.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        scopeSelector.setOnClickListener(this);
        topicLiveTv.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the window background leaves only the dialog's own layout drawn.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    /**
     * Each object is created only once, so calling this again keeps existing presenters and
     * params.
     */
    private void initPresenters() {
        if (presenter == null) {
            presenter = new ChannelListPresenter(context, this);
        }
        if (uploadPresenter == null) {
            uploadPresenter = new UploadFilesPresenter(context, view);
        }
        if (fileParams == null) {
            fileParams = new UploadFileParams();
        }

    }


    /**
     * Sets up the topic list, the related-task list and the tag container; the task list adapter
     * is given relationPlans as its data.
     */
    private void initTaskAndTopicViews() {
        imageRecycler = rootView.findViewById(R.id.recycler_view);

        topicRecycler.setLayoutManager(new LinearLayoutManager(context));
        topicAdapter = new ClueAdapter(context, selectedTopics);
        topicRecycler.setAdapter(topicAdapter);
        topicAdapter.setOnClueListener(new ClueAdapter.OnClueListener() {
            @Override
            public void itemClick(int position, Object item) {
            }
            @Override
            public void onDeleteClick(List<TopicBean> list) {
                if (list == null || list.size() == 0) {
                    topicRecycler.setVisibility(View.GONE);
                    topicNameView.setVisibility(View.VISIBLE);
                }
            }
        });

        taskRecycler = rootView.findViewById(R.id.recycler_task);
        taskAdapter = new ClueAdapter(getContext(), new ArrayList<>());
        taskAdapter.setExpanded(false);

        taskListAdapter = new MultiTypeAdapter(context);
        taskRecycler.setLayoutManager(new LinearLayoutManager(context));
        taskListAdapter.setItemType(46);
        taskRecycler.setAdapter(taskListAdapter);
        taskListAdapter.setData(true, relationPlans);


        imageRecycler = rootView.findViewById(R.id.recycler_view);
        tagLayout = rootView.findViewById(R.id.ll_tag);
        flowLayout = rootView.findViewById(R.id.flow_layout);
    }

    /**
     * 加载本地存储的标签 into flowLayout; taps select up to three into selectedTags (also for
     * QuickAudioActivity's label row).
     */
    public static void loadTagList(Context context, FlowLayout flowLayout, List<ContentExtendedInfoResponse.LabelListBean> selectedTags,
                                   TagSelectListener tagSelectListener) {
        String json = SpUtil.getString(context, "sp_tag_list");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<ContentExtendedInfoResponse.LabelListBean> list = new Gson().fromJson(json, new TypeToken<List<ContentExtendedInfoResponse.LabelListBean>>() {
        }.getType());
        if (list == null || list.size() < 1) {
            return;
        }
        Log.e("flowLog", new Gson().toJson(list));
        for (int i = 0; i < list.size(); i++) {
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_tag_item, flowLayout, false);
            textView.setId(View.generateViewId());
            textView.setText(list.get(i).getCodeName());
            textView.setTag(list.get(i));
            // Tapping a selected tag deselects and removes it; otherwise it is added only while
            // fewer than three are selected, e.g. with three selected, size()>2 rejects a fourth.
            // The listener gets the whole list after each change.
            textView.setOnClickListener(v -> {
                ContentExtendedInfoResponse.LabelListBean labelListBean = (ContentExtendedInfoResponse.LabelListBean) v.getTag();
                for (int j = 0; j < selectedTags.size(); j++) {
                    if (labelListBean != null && labelListBean.getId().equals(selectedTags.get(j).getId())) {
                        v.setSelected(false);
                        selectedTags.remove(selectedTags.get(j));
                        tagSelectListener.selectChangeListener(selectedTags);
                        return;
                    }
                }
                if (selectedTags.size() > 2) {
                    ToastUtils2.showShort("最多选择三个标签");
                    return;
                }
                v.setSelected(true);
                selectedTags.add(labelListBean);
                tagSelectListener.selectChangeListener(selectedTags);

            });
            flowLayout.addView(textView);
        }
    }

    /**
     * Opens the gallery for exactly one image with a 4:3 crop; the result comes back to
     * handleActivityResult under request code 188, which uploads the cropped path.
     */
    private void openPictureSelector() {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())// 图片.ofImage()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4) // 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 选择模式
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(4, 3)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .synOrAsy(true)//同步true或异步false 压缩
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(10)//视频秒数录制 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * In type 1 a ChannelListDialog for channelType reports back through onSelectedChannel. In
     * type 2 the department list is requested and arrives in handleSectionList.
     */
    private void chooseSection() {
        if (maunsType == 1) {
            tagDialog = new ChannelListDialog(channelType);
            tagDialog.show(getChildFragmentManager(), ChannelListDialog.class.getName());
            tagDialog.setListener(this);
        } else {
            presenter.getSectionList(new CommonParam());
        }
    }

    private int pubScope;

    /**
     * Must be called before the dialog is shown, since initViews reads maunsOnly and chooseSection
     * reads channelType.
     */
    public void setParams(String title, int channelType, boolean maunsOnly) {
        this.mTitle = title;
        this.channelType = channelType;
        this.maunsOnly = maunsOnly;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mauns_select;
    }

    private ArrayList<RelationPlanBean> relationPlans = new ArrayList();

    /**
     * The SectionDialog is built from the first response only; later responses reuse it with its
     * first section list. It is removed first if already added, so it is never attached twice.
     */
    @Override
    public void handleSectionList(DeptListResponse response) {

        if (fragMaunsTag == null) {
            fragMaunsTag = new SectionDialog();
            fragMaunsTag.setSections(response.getList());
        }
        if (fragMaunsTag.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(fragMaunsTag).commitAllowingStateLoss();
        }
        getChildFragmentManager().beginTransaction().add(fragMaunsTag, SectionDialog.class.getName()).commitAllowingStateLoss();
        fragMaunsTag.setListener(this);

    }

    public DraftsInfo draftsInfo;
    private DraftsInfo originalDrafts = new DraftsInfo();

    /**
     * Joins plan ids with commas, e.g. ids "a" and "b" give "a,b"; returns an empty string when
     * there are no plans.
     */
    public String getRelationPlanIds() {
        StringBuilder stringBuilder = new StringBuilder();
        if (relationPlans == null || relationPlans.size() == 0) {
            return "";
        }
        for (int i = 0; i < relationPlans.size(); i++) {
            stringBuilder.append(relationPlans.get(i).getId());
            if (i != relationPlans.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public ArrayList<String> getTaskIds() {
        ArrayList<String> taskIds = new ArrayList<>();
        for (RelationPlanBean planBean : relationPlans) {
            taskIds.add(planBean.getId());
        }
        return taskIds;
    }

    /**
     * A topic's clue id is used when non-empty; otherwise its plain id is used.
     */
    public ArrayList<String> getTopicIds() {
        ArrayList<String> topicIds = new ArrayList<>();
        for (TopicBean planBean : selectedTopics) {
            topicIds.add(TextUtils.isEmpty(planBean.getClueId()) ? planBean.getId() : planBean.getClueId());
        }
        return topicIds;
    }


    /**
     * Same comma joining as getRelationPlanIds, but of each plan's task id.
     */
    public String getTaskIdsJoined() {
        StringBuilder stringBuilder = new StringBuilder();
        if (relationPlans == null || relationPlans.size() == 0) {
            return "";
        }
        for (int i = 0; i < relationPlans.size(); i++) {
            stringBuilder.append(relationPlans.get(i).getTaskId());
            if (i != relationPlans.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Joins only each topic's plain id, unlike getTopicIds, which prefers the clue id.
     */
    public String getTopicIdsJoined() {
        StringBuffer topics = new StringBuffer();
        for (int i = 0; i < selectedTopics.size(); i++) {
            topics.append(selectedTopics.get(i).getId());
            if (i != selectedTopics.size() - 1) {
                topics.append(",");
            }
        }
        return topics.toString();
    }

    /**
     * Records the id so handleDeleteResult knows which entry to drop; upload=false marks this
     * request as a delete.
     */
    public void deletePicture(String deleteId) {
        this.deleteId = deleteId;
        fileParams.setId(deleteId);
        fileParams.setUpload(false);
        uploadPresenter.deletePic(fileParams);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchType(checkedId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_select_tag) {
            // Fast repeated taps are ignored so that only one picker dialog or request starts.
            if (ClickUtils2.isFastClick()) {
                return;
            }
            chooseSection();
        } else if (id == R.id.btn_save) {
            // Mode 1 is save and mode 2 is submit; submit passes it on as UploadData.count.
            submit(1);
        } else if (id == R.id.btn_submit) {
            submit(2);
        } else if (id == R.id.iv_scope_selector) {
            // Toggles the scope: when isPub was false, pub becomes 1 and isPub true. pubScope and
            // the draft both get the new value.
            int pub = isPub ? 0 : 1;
            isPub = !isPub;
            pubScope = pub;
            scopeSelector.setSelected(isPub);
            draftsInfo.setPub(pub);
            saveDraft();
        } else if (id == R.id.ll_task) {
            // Takes the adapter's current list first so the task picker opens with the plans shown
            // now; the result returns under request code 101.
            relationPlans = (ArrayList<RelationPlanBean>) taskListAdapter.getDataList();
            ARouter.getInstance().build("/work/TaskSelectActivity").withStringArrayList("taskSelectIds", getTaskIds()).
                    withParcelableArrayList("taskSelectTask", relationPlans).navigation((Activity) context, 101);
        } else if (id == R.id.rl_topic_live || id == R.id.rel_topic_arrow) {
            // Topic picker limited to one selection, with the current ids and beans passed in; the
            // result returns under request code 9999.
            ARouter.getInstance().build("/work/TopicSelectActivity")
                    .withBoolean("selectOne", true)
                    .withStringArrayList("topicSelectIds", getTopicIds())
                    .withParcelableArrayList("topic_list", selectedTopics)
                    .navigation((Activity) context, 9999);
        }
    }


    /**
     * Stops both presenters before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.stop();
        }
        if (uploadPresenter != null) {
            uploadPresenter.stop();
        }
        super.onDestroy();
    }

    /**
     * Saves the scope toggle state to the draft whenever the dialog closes, even without submit.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        draftsInfo.setPub(isPub ? 1 : 0);
        saveDraft();
    }

    /**
     * Channel choice from ChannelListDialog; its id and name fill the same draft org fields as a
     * department choice.
     */
    @Override
    public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> tag) {
        if (tag == null) {
            return;
        }
        selectedTag = tag;
        tagView.setTag(tag.first);
        tagView.setText(tag.second);

        draftsInfo.setOrgId(tag.first);
        draftsInfo.setOrgName(tag.second);
        saveDraft();
    }

    /**
     * Department choice from SectionDialog or the login preselect in switchType; a null pair
     * leaves the current choice unchanged.
     */
    @Override
    public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> pair) {
        if (pair == null) {
            return;
        }
        selectedMaun = pair;
        tagView.setTag(pair.first);
        tagView.setText(pair.second);

        draftsInfo.setOrgId(pair.first);
        draftsInfo.setOrgName(pair.second);
        saveDraft();
    }

    /**
     * Appends one plan; a null argument is ignored.
     */
    public void addRelationPlan(RelationPlanBean relationPlanBean) {
        if (relationPlanBean != null) {
            relationPlans.add(relationPlanBean);
        }
    }

    /**
     * Creates a default draft (type 1, not public) only when loadDraft has not already set one;
     * this must happen before initViews, because switchType writes to draftsInfo.
     */
    @Override
    protected void initView(View view) {

        if (draftsInfo == null) {
            draftsInfo = new DraftsInfo();
            draftsInfo.setMaunsType(1);
            draftsInfo.setPub(0);
        }

        initPresenters();
        initViews();
        bindListeners();
        initRecycler();
    }

    /**
     * Passes the working draft together with originalDrafts, which is an empty DraftsInfo until
     * loadDraft replaces it.
     */
    public void saveDraft() {
        DraftsManager.getInstance(context).copyDraft(draftsInfo, originalDrafts);
    }


    /**
     * Checks the selection for the current type, copies it into UploadData and the draft, saves,
     * then hands it to submitListener. Type 1 needs a channel and one or three images; type 2
     * needs a department and sends the scope as total.
     */
    private void submit(int mode) {
        UploadData uploadData = new UploadData();
        uploadData.code = maunsType;
        uploadData.count = mode;

        if (maunsType == 1) {
            if (TextUtils.isEmpty(tagView.getText().toString())) {
                ToastUtils2.showShort("请选择频道");
                return;
            }
            uploadData.name = tagView.getText().toString();
            uploadData.path = tagView.getTag().toString();
            if (list == null) {
                ToastManage.s(context, "请上传列表图");
                return;
            }
            // For example, one or three images are attached; two gives the one-or-three message
            // and none gives the upload-an-image message.
            if (!list.isEmpty() && list.size() == 1 || (!list.isEmpty() && list.size() == 3)) {
                uploadData.results = list;
            } else if (!list.isEmpty() && list.size() == 2) {
                ToastManage.s(context, "请选择一张或三张图片");
                return;
            } else if (list.isEmpty() || list.size() <= 0) {
                ToastManage.s(context, "请上传列表图");
                return;
            }
        } else if (maunsType == 2) {
            if (TextUtils.isEmpty(tagView.getText().toString())) {
                ToastUtils2.showShort("请选择部门");
                return;
            }
            uploadData.name = tagView.getText().toString();
            uploadData.path = tagView.getTag().toString();
            uploadData.total = pubScope;
        }

        // The draft is updated from what tagView shows, so it matches exactly what was submitted.
        draftsInfo.setMaunsType(maunsType);
        draftsInfo.setPub(pubScope);
        draftsInfo.setOrgId(tagView.getTag().toString());
        draftsInfo.setOrgName(tagView.getText().toString());
        draftsInfo.setImgList(DraftsInfo.beanToJson(list));

        saveDraft();
        submitListener.submitData(this, uploadData);
    }

    @Override
    public void setPresenter(ChannelWrapper.Presenter presenter) {
        this.presenter = (ChannelListPresenter) presenter;
    }

    @Override
    public void handleChannelList(ChannelBean data) {

    }

    @Override
    public void handleSiteList(SiteListBean data) {

    }

    @Override
    public void onSubmit(BaseBottomDialog dialog, UploadStatus uploadStatus) {

    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tag, int errorCode, String error) {

    }


    /**
     * Only RESULT_OK results are handled: 188 uploads each picked image, 101 replaces the related
     * plans, and 9999 replaces the topics.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (!images.isEmpty()) {
                    for (LocalMedia image : images) {
                        // Only entries whose MIME type resolves to an image are uploaded, each
                        // from its cropped path.
                        if (PictureMimeType.getMimeType(image.getMimeType()) == PictureMimeType.ofImage()) {
                            uploadFile(image.getCutPath());
                        }
                    }
                }
            } else if (requestCode == 101) {
                ArrayList<RelationPlanBean> relationPlanBeans = data != null ? data.getParcelableArrayListExtra("taskSelectTask") : null;
                // A missing result list keeps the current plans.
                if (relationPlanBeans != null) {
                    this.relationPlans = relationPlanBeans;
                    taskListAdapter.setData(true, relationPlanBeans);
                }
            } else if (requestCode == 9999) {
                ArrayList<TopicBean> topicBeans = data != null ? data.getParcelableArrayListExtra("select_topic") : null;
                updateTopics(topicBeans);
            }
        }
    }

    /**
     * A null list leaves the topics as they are, but an empty list clears them and brings back the
     * placeholder name view.
     */
    private void updateTopics(List<TopicBean> topicBeans) {
        if (topicBeans == null) {
            return;
        }
        selectedTopics.clear();
        if (topicBeans != null && topicBeans.size() > 0) {
            selectedTopics.addAll(topicBeans);
        }
        if (selectedTopics != null && selectedTopics.size() > 0) {
            topicNameView.setVisibility(View.GONE);
            topicRecycler.setVisibility(View.VISIBLE);
            topicAdapter.setTopics(selectedTopics);
        } else {
            topicNameView.setVisibility(View.VISIBLE);
            topicRecycler.setVisibility(View.GONE);
        }


    }

    /**
     * Does nothing until initRecycler has created the adapter.
     */
    public void refreshImageList() {
        if (imageAdapter != null) {
            imageAdapter.setImages(list);
            imageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Replaces both the working and original drafts with the loaded one, then fills the views on
     * the UI thread; if the activity is gone, the data is still replaced but the views are not
     * filled.
     */
    public void loadDraft(long draftId) {
        DraftsManager.getInstance(getContext()).loadDraft(draftId, new DraftsManager.DraftCallback() {
            @Override
            public void onLoaded(DraftsInfo finishedDraftsInfo) {
                originalDrafts = finishedDraftsInfo;
                draftsInfo = finishedDraftsInfo;
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new DraftFillTask(MaunsSelectDialog.this, finishedDraftsInfo));
            }
        });
    }

    private TagSelectListener tagSelectListener;
    private SubmitListener submitListener;

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void setTagSelectListener(TagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }

    /**
     * Receives the live selected-tag list after every toggle in loadTagList.
     */
    public interface TagSelectListener {

        void selectChangeListener(List<ContentExtendedInfoResponse.LabelListBean> selectedTags);
    }

    /**
     * Receives the dialog and the checked UploadData from submit.
     */
    public interface SubmitListener {

        void submitData(BaseBottomDialog dialog, UploadData uploadData);
    }
}
