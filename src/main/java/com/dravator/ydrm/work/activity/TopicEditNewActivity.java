/*
 * Edits an existing topic. On start it reads the routed extras, seeds a clue and asks the
 * presenter for the topic details, keeping save and confirm unclickable until handleTopicInfo
 * arrives. That callback stores the response, and fillTopicInfo then builds the lists, copies
 * server values into saveParams and the shared taskBean, and fills the form. Pickers and child
 * screens for chargers, plans, clues and manuscripts report back through onActivityResult or
 * dialog callbacks, updating saveParams, taskBean, clues and manuscripts. setSaveTopic validates
 * saveParams, serializes taskBean to JSON into it and hands it to the presenter; success posts a
 * refresh event and finishes, while failures re-enable the buttons.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.core.widget.SectionDialog;
import com.dravator.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.dravator.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicDetailParams;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.ClueBean;
import com.dravator.ydrm.dao.model.response.work.ManusItemBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.RelClueBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.presenter.work.TopicEditNewActivityPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopicEditNewActivityWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.adapter.RelatedClueAdapter;
import com.dravator.ydrm.work.adapter.RelativeClueAdapter;
import com.dravator.ydrm.work.fragment.TopicEditFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 编辑选题信息
 */
@Route(path = "/work/TopicEditActivity")
public class TopicEditNewActivity extends BaseActivity<TopicEditNewActivityPresenter> implements
        TopicEditNewActivityWrapper.View, View.OnClickListener, TextWatcher, RelatedClueAdapter.ClueActionListener {

    /**
     * Holds the interview plan items; its data list is copied into taskBean plans on save and
     * before opening the add-task screen.
     */
    private MultiTypeAdapter planAdapter;
    private TopicInfoResponse topicInfoResponse;
    private TopicInfoBean topicInfo;
    private SectionDialog deptDialog;
    /**
     * Contacts whose isReporter is 1; rebuilt by fillTopicInfo and handleReportersName and handed
     * to taskBean.
     */
    private List<OrgContactBean> reporterList = new ArrayList<>();
    /**
     * Reporter names joined with a separator, with the trailing separator trimmed before it is
     * stored in taskBean.
     */
    private String reporterNames;
    private TopicDetailParams topicDetailParams;
    private TopicEditFragment topicEditFragment;
    /**
     * Filled from the Intent by ARouter.inject in initData; topicId becomes the id of the detail
     * request.
     */
    @Autowired
    String topicId;
    @Autowired
    boolean createByClue;
    @Autowired
    String clueId;
    @Autowired
    String clueTitle;
    /**
     * Request body that is built up as the user edits; it is created in initSaveParams once topic
     * info has loaded.
     */
    public TopicSaveParams saveParams;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.rl_clue)
    RecyclerView rlClue;
    @BindView(R.id.rl_manus)
    RecyclerView rlManus;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.topic_level)
    CustomRadioGroup topicLevel;
    @BindView(R.id.topic_team)
    CustomRadioGroup topicTeam;
    @BindView(R.id.topic_visible)
    CustomRadioGroup topicVisible;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_clue_name)
    TextView tvClueName;
    @BindView(R.id.tv_manus_name)
    TextView tvManusName;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ib_tv_left)
    ImageButton mLeftBtn;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_config)
    TextView mTvConfig;
    @BindView(R.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_topic_visible)
    LinearLayout llTopicVisible;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R.id.ll_dept)
    LinearLayout llDept;
    @BindView(R.id.ll_begin_time)
    LinearLayout llBeginTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.iv_right_arrow)
    ImageView manusArrow;
    @BindView(R.id.ll_rel_clue)
    RelativeLayout llRelClue;
    @BindView(R.id.rl_rel_manus)
    RelativeLayout rlRelTManus;
    @BindView(R.id.ibt_add)
    ImageButton ibtAdd;
    /**
     * Contacts currently chosen as chargers; it is sent to the person picker for preselection and
     * replaced by the picker's result.
     */
    private ArrayList<OrgContactBean> contactList = new ArrayList<>();
    Unbinder unbinder2;
    private RelatedClueAdapter clueAdapter;
    private OrgContactBean selectedContact;
    private RelativeClueAdapter manusAdapter;

    /**
     * Accumulates reporters, report date, plans, clue ids and manuscript ids; it is passed to the
     * add-task screen and serialized into saveParams on save.
     */
    public TaskBean taskBean = new TaskBean();
    /**
     * Same list instance that is given to clueAdapter; updateClueList clears and refills it
     * instead of replacing it.
     */
    private ArrayList<ClueBean> clues = new ArrayList<>();
    /**
     * Replaced wholesale by the server list, the adapter data or picker results; getManusIds
     * iterates it.
     */
    private ArrayList<ManusItemBean> manuscripts = new ArrayList<>();

    /**
     * Treats null, empty and the literal text "null" as absent, so such server values leave the
     * view's current text unchanged.
     */
    private synchronized boolean isValidText(String text) {
        if (text == null || "null".equals(text) || text.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets up the plan, clue and manuscript lists. It reads topicInfoResponse, so it runs from
     * fillTopicInfo after the response is stored.
     */
    private void initRecycleView() {
        planAdapter = new MultiTypeAdapter<>(mContext);
        planAdapter.setShowFooter(true);
        planAdapter.setItemType(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(planAdapter));
        recyclerView.setPullRefreshEnabled(false);

        rlClue.setLayoutManager(new LinearLayoutManager(this));
        clueAdapter = new RelatedClueAdapter(this, clues);
        rlClue.setAdapter(clueAdapter);
        clueAdapter.setListener(this);

        rlManus.setLayoutManager(new LinearLayoutManager(this));
        manusAdapter = new RelativeClueAdapter(this, manuscripts);
        manusAdapter.setDeletable(true);
        rlManus.setAdapter(manusAdapter);
        // The adapter was built with the earlier empty list, so the setDataList call below is what
        // shows the server manuscripts.
        manuscripts = (ArrayList<ManusItemBean>) topicInfoResponse.getTopics().getTopicsManuscripts();
        if (manuscripts != null && manuscripts.size() > 0) {
            rlManus.setVisibility(View.VISIBLE);
            tvManusName.setVisibility(View.GONE);
            manusAdapter.setDataList(manuscripts);
        } else {
            // A null server list becomes an empty one, so later iteration in getManusIds has a
            // list to walk.
            manuscripts = new ArrayList<>();
            tvManusName.setVisibility(View.VISIBLE);
            rlManus.setVisibility(View.GONE);
        }
        // Deleting a manuscript passes the adapter's remaining list to setTopicList, which shows
        // the placeholder once the list is empty.
        manusAdapter.setListener(new RelativeClueAdapter.ClueListener() {
            @Override
            public void onDeleteClick(List<ManusItemBean> list) {
                setTopicList(list);
            }

            @Override
            public void onClueClick(ManusItemBean clueBean) {

            }
        });

    }

    /**
     * Runs for each loaded response, and its step order matters. Text watchers are added first.
     * initSaveParams then creates saveParams before any setText fires afterTextChanged, which
     * writes into it. initListener resets the radio groups to their defaults before the topic's
     * own values override them.
     */
    private void fillTopicInfo() {
        topicInfo = topicInfoResponse.getTopics();
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(getString(R.string.string_clue_content_length, 0));
        contactList.clear();
        reporterList.clear();
        reporterNames = "";
        // Every contact joins contactList, but only those with isReporter 1 join reporterList and
        // reporterNames. For example, A(1) and B(0) give reporterNames "A," (then "A" after
        // trimming) and contactList [A, B].
        if (topicInfoResponse.getReporter() != null) {
            for (OrgContactBean contactBean : topicInfoResponse.getReporter()) {
                if (1 == contactBean.getIsReporter()) {
                    reporterNames = reporterNames + contactBean.getUserName() + ",";
                    reporterList.add(new OrgContactBean(contactBean.getUserId(), contactBean.getUserName()));
                }
                contactList.add(new OrgContactBean(contactBean.getUserId(), contactBean.getUserName()));
            }
            taskBean.setReportList(reporterList);
        }
        // Drops the trailing comma; this only happens when at least one reporter was found.
        if (!TextUtils.isEmpty(reporterNames)) {
            reporterNames = reporterNames.substring(0, reporterNames.length() - 1);
            taskBean.setReportName(reporterNames);
        }
        if (reporterList.size() > 0) {
            taskBean.setReportList(reporterList);
        }
        initRecycleView();
        initSaveParams();
        initListener();
        if (topicInfo != null) {
            if (isValidText(topicInfo.getTitle())) {
                etTitle.setText(topicInfo.getTitle());
            }
            if (isValidText(topicInfo.getTopicsType())) {
                // Only the fixed type string selects index 0. Any other non-empty type picks index
                // 1 and hides the visibility row, matching the level listener in initListener.
                if ("\u90e8\u95e8\u9009\u9898".equalsIgnoreCase(topicInfo.getTopicsType())) {
                    topicLevel.setCheckedIndex(0);
                } else {
                    topicLevel.setCheckedIndex(1);
                    llTopicVisible.setVisibility(View.GONE);
                }
            }
            if (isValidText(topicInfo.getDeptName())) {
                tvDept.setText(topicInfo.getDeptName());
            }
            // An isTask of 0 selects the second team option and any other value the first;
            // setSaveTopic maps the choice back the same way.
            if (topicInfo.getIsTask() == 0) {
                topicTeam.setCheckedIndex(1);
            } else {
                topicTeam.setCheckedIndex(0);
            }
            if (isValidText(topicInfo.getChargerName())) {
                tvPerson.setText(topicInfo.getChargerName());
            }
            // The raw begintime is kept as the taskBean report date while the view shows the
            // slash-minute form.
            if (isValidText(topicInfo.getBegintime())) {
                tvBeginTime.setText(DateUtil.formatToSlashMinute(topicInfo.getBegintime()));
                taskBean.setReportDate(topicInfo.getBegintime());
            }
            if (isValidText(topicInfo.getEndtime())) {
                tvEndTime.setText(DateUtil.formatToSlashMinute(topicInfo.getEndtime()));
            }
            // An isShare of 0 selects index 1 and any other value index 0; setSaveTopic turns
            // index 0 back into isShare 1.
            if (topicInfo.getIsShare() == 0) {
                topicVisible.setCheckedIndex(1);
            } else {
                topicVisible.setCheckedIndex(0);
            }
            if (isValidText(topicInfo.getDescription())) {
                etContent.setText(topicInfo.getDescription());
            }
            // Replaces the plan list with the server's interview plans.
            planAdapter.setData(true, topicInfo.getInterviewPlanVo());
        }
        // Server clues replace the clue seeded from clueId in initData; when the server returns no
        // clues, that seeded clue stays.
        if (topicInfo != null && topicInfo.getTopicsClues() != null && topicInfo.getTopicsClues().size() > 0) {
            tvClueName.setVisibility(View.GONE);
            rlClue.setVisibility(View.VISIBLE);
            clues.clear();
            loadClues();
        }
    }

    /**
     * Resets all three radio groups to index 0 and makes level index 1 hide the visibility row.
     * fillTopicInfo calls it before applying the topic's values.
     */
    private void initListener() {
        topicLevel.setCheckedIndex(0);  // 默认为部门选题
        topicTeam.setCheckedIndex(0);
        topicVisible.setCheckedIndex(0);  // 默认为可见
        topicLevel.setOnCheckChangedListener(new CustomRadioGroup.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(CustomRadioGroup group, int chekedId, boolean ischeked) {
                if (chekedId == 1) {
                    llTopicVisible.setVisibility(View.GONE);
                } else {
                    llTopicVisible.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Copies the id, times, charger and department from topicInfo so that an unchanged form can
     * still be saved. Title and description are filled in by afterTextChanged instead.
     */
    private void initSaveParams() {
        if (saveParams == null) {
            saveParams = new TopicSaveParams();
        }
        saveParams.setId(topicInfo.getId());
        saveParams.setBegintime(topicInfo.getBegintime());
        saveParams.setEndtime(topicInfo.getEndtime());
        saveParams.setChargerId(topicInfo.getChargerId());
        saveParams.setChargerName(topicInfo.getChargerName());
        saveParams.setDeptId(topicInfo.getDeptId());
        saveParams.setDeptName(topicInfo.getDeptName());
    }

    /**
     * Wraps each clue's id in a RelClueBean for taskBean; with no clues, the result is an empty
     * list.
     */
    public List<RelClueBean> getClueIdList() {
        List<RelClueBean> idList = new ArrayList<>();
        for (ClueBean clueBean : clues) {
            RelClueBean bean = new RelClueBean();
            bean.setClueId(clueBean.getId());
            idList.add(bean);
        }

        return idList;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_topic_edit;
    }

    /**
     * Injection comes first so that topicId and clueId are set before they seed clues and
     * topicDetailParams.
     */
    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // A clue passed in the Intent is preselected with its id and title.
        if (!TextUtils.isEmpty(clueId)) {
            ClueBean clueBean = new ClueBean();
            clueBean.setId(clueId);
            clueBean.setTitle(clueTitle);
            clues.add(clueBean);
        }
        ibtAdd.setOnClickListener(this);
        rlRelTManus.setOnClickListener(this);
        emptyView.setErrorType(2);
        // Tapping the empty view resends the same request with the same topicDetailParams.
        emptyView.setOnLayoutClickListener(view -> {
            presenter.requestTopicInfo(topicDetailParams);
        });
        if (topicDetailParams == null) {
            topicDetailParams = new TopicDetailParams();
        }
        topicDetailParams.setId(topicId);
        if (!TextUtils.isEmpty(clueId)) {
            topicDetailParams.setClueId(clueId);
        }
        presenter.requestTopicInfo(topicDetailParams);
        mLeftBtn.setOnClickListener(v -> finish());
        mTvSave.setOnClickListener(this);
        mTvConfig.setOnClickListener(this);
        // Save and confirm stay unclickable until handleTopicInfo, since saveParams and
        // planAdapter are only created after the response arrives.
        mTvSave.setClickable(false);
        mTvConfig.setClickable(false);
    }


    /**
     * Save sends a state of 1 and confirm sends 2. Type and share come from the radio groups:
     * level index 0 gives type 1, with isShare 1 only when visibility index 0 is chosen. Level
     * index 1 gives type 2 and forces isShare to 1, whatever the visibility group shows.
     */
    public void setSaveTopic(int state) {
        if (topicLevel.getCheckedItems()[0] == 0) {
            saveParams.setType(1);
            if (topicVisible.getCheckedItems()[0] == 0) {
                saveParams.setIsShare(1);
            } else {
                saveParams.setIsShare(0);
            }
        } else {
            saveParams.setType(2);
            saveParams.setIsShare(1);
        }

        if (topicTeam != null) {
            if (topicTeam.getCheckedItems()[0] == 0) {
                saveParams.setIsTask(1);
            } else {
                saveParams.setIsTask(0);
            }
        } else {
            saveParams.setIsTask(1);
        }
        // Checks run in this order: title, department, charger, begin time, end time, then begin
        // before end. The first failure shows a toast, re-enables both buttons and returns without
        // sending a request.
        if (TextUtils.isEmpty(saveParams.getTitle())) {
            ToastUtils2.showShort("\u8bf7\u8f93\u5165\u6807\u9898");
            setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getDeptId())) {
            ToastUtils2.showShort("\u8bf7\u9009\u62e9\u90e8\u95e8");
            setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getChargerId())) {
            ToastUtils2.showShort("\u8bf7\u9009\u62e9\u8d1f\u8d23\u4eba");
            setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getBegintime())) {
            ToastUtils2.showShort("\u8bf7\u9009\u62e9\u8d77\u59cb\u65f6\u95f4");
            setLeftBtnEnable();
            return;
        }
        if (TextUtils.isEmpty(saveParams.getEndtime())) {
            ToastUtils2.showShort("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            setLeftBtnEnable();
            return;
        }
        if (!DateUtil.isEarlierThan(saveParams.getBegintime(), saveParams.getEndtime())) {
            ToastUtils2.showShort("\u7ed3\u675f\u65f6\u95f4\u8981\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4");
            setLeftBtnEnable();
            return;
        }
        saveParams.setState(state);
        // taskBean collects plans, clue ids and manuscript ids just before serialization, so its
        // JSON reflects the lists as they stand at save time.
        taskBean.setPlans(planAdapter.getDataList());
        taskBean.setClue(getClueIdList());
        taskBean.setManuIds(manusAdapter.joinIds());

        saveParams.setParam(JsonUtils.toJson(taskBean));
        presenter.saveTopic(saveParams);
    }

    /**
     * Syncs the current plans into taskBean and opens the add-task screen with it. The result
     * returns under request code 1001, and handlePlans replaces the plan list with it.
     */
    public void addTask() {
        if (planAdapter != null) {
            taskBean.setPlans(planAdapter.getDataList());
        }

        ARouter.getInstance().build("/work/AddTaskActivity").withParcelable("oldTaskBean", taskBean)
                .withBoolean("isFromTopic", true)
                .navigation(this, 1001);
    }

    /**
     * Dispatches picker results by request code: 1000 for chargers, 1001 for plans, 9999 for clues
     * and 1003 for manuscripts. Results that are not RESULT_OK change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                contactList.clear();
                // contactList is replaced by the picker's list, which then drives the charger
                // fields and reporters.
                contactList = data.getParcelableArrayListExtra("select_reporter_list");
                handleReportersName(contactList);
            } else if (requestCode == 1001) {
                TaskBean bean = data.getParcelableExtra("add_task");
                handlePlans(bean);
            } else if (requestCode == 9999) {  //选择线索
                List<ClueBean> list = null;
                if (data != null) {
                    list = data.getParcelableArrayListExtra("clue_list");
                }
                updateClueList(list);
            } else if (requestCode == 1003) {
                List<ManusItemBean> list = null;
                if (data != null) {
                    list = data.getParcelableArrayListExtra("manus_list");
                }
                setTopicList(list);
            }
        }

    }

    public void handlePlans(TaskBean bean) {
        planAdapter.setData(true, bean.getPlans());
    }

    /**
     * Sends both the selected ids and the clue beans so the clue picker can preselect them; its
     * result returns under 9999.
     */
    private void openClueSelector() {
        ARouter.getInstance().build("/work/TopicRelativeClueActivity")
                .withString("clueId", clueId)
                .withString("clueTitle", this.clueTitle).withStringArrayList("selectClues", getClueIds())
                .withParcelableArrayList("selectClueBeans", clues)
                .withString("fromPage", TopicEditNewActivity.class.getSimpleName())
                .navigation(this, 9999);
    }

    /**
     * Clues built in initData and loadClues carry only id, so clueId is used when it is set and id
     * otherwise.
     */
    private ArrayList<String> getClueIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ClueBean bean : clues) {
            ids.add(TextUtils.isEmpty(bean.getClueId()) ? bean.getId() : bean.getClueId());
        }
        return ids;
    }

    /**
     * Server items keep the clue id in clueId; it is copied into id so that getClueIdList reads a
     * single field.
     */
    private void loadClues() {
        for (ClueBean bean : topicInfo.getTopicsClues()) {
            ClueBean clueBean = new ClueBean();
            clueBean.setId(bean.getClueId());
            clueBean.setTitle(bean.getTitle());
            clues.add(clueBean);
        }
    }


    /**
     * The add, save and confirm buttons are debounced with ClickUtils.isFastClick; save sends
     * state 1 and confirm sends state 2.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_add && !ClickUtils.isFastClick()) {
            addTask();
        }
        if (id == R.id.tv_save && !ClickUtils.isFastClick()) {
            setSaveTopic(1);
        }
        if (id == R.id.tv_config && !ClickUtils.isFastClick()) {
            setSaveTopic(2);
        }
        if (id == R.id.rl_rel_manus) {
            if (!ClickUtils.isFastClick()) {
                // Unless the click is too fast, manuscripts is refreshed from the adapter so that
                // deletions are included; the picker's result returns under 1003.
                manuscripts = (ArrayList<ManusItemBean>) manusAdapter.getDataList();
            }
            ARouter.getInstance().build("/work/InterviewAddManusActivity")
                    .withStringArrayList("manusSelectIds", getManusIds())
                    .withParcelableArrayList("manus_list", manuscripts)
                    .navigation(this, 1003);
        }
    }

    /**
     * Uses manuscriptId when it is set and id otherwise.
     */
    private ArrayList<String> getManusIds() {
        ArrayList<String> ids = new ArrayList<>();
        for (ManusItemBean bean : manuscripts) {
            ids.add(TextUtils.isEmpty(bean.getManuscriptId()) ? bean.getId() : bean.getManuscriptId());
        }
        return ids;
    }

    @OnClick({R.id.ll_dept, R.id.ll_person, R.id.ll_begin_time,
            R.id.ll_end_time, R.id.ll_rel_clue})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_dept) {
            // The department row is disabled so repeated taps cannot start extra requests. It is
            // enabled again when the dialog shows, when a section is picked, or when the
            // department request fails.
            llDept.setEnabled(false);
            if (deptDialog != null) {
                deptDialog.show(getSupportFragmentManager(), "section");
                llDept.setEnabled(true);
            } else {
                // The first tap fetches departments; handleWorkDept builds and caches deptDialog
                // so that later taps reuse it.
                presenter.getWorkDept(new CommonParam());
            }
        } else if (id == R.id.ll_person) {
            Bundle bundle = new Bundle();
            // Passes contactList to the person picker for preselection; its result returns under
            // 1000.
            bundle.putParcelableArrayList("mContactBeanList", contactList);
            bundle.putBoolean("isHide", false);
            ARouter.getInstance().build("/work/PersonListActivity").withBundle("mContactBeanList", bundle)
                    .withInt("type", 4)
                    .navigation(this, 1000);
        } else if (id == R.id.ll_begin_time) {
            BottomDialogPicker pickerbegin = new BottomDialogPicker(this) {
                @Override
                protected void onDateTimeSelected(Date date, View picker) {
                    // Shows the slash-minute form but stores the formatDateTime value; the begin
                    // time also becomes the taskBean report date.
                    tvBeginTime.setText(DateUtil.formatSlashMinute(date));
                    saveParams.setBegintime(DateUtil.formatDateTime(date));
                    taskBean.setReportDate(DateUtil.formatDateTime(date));
                }
            };
            pickerbegin.show(null);
        } else if (id == R.id.ll_end_time) {
            BottomDialogPicker pickerend = new BottomDialogPicker(this) {
                @Override
                protected void onDateTimeSelected(Date date, View picker) {
                    tvEndTime.setText(DateUtil.formatSlashMinute(date));
                    saveParams.setEndtime(DateUtil.formatDateTime(date));
                }
            };
            pickerend.show(null);
        } else if (id == R.id.ll_rel_clue) {
            openClueSelector();
        }

    }

    /**
     * Re-enables save and confirm after a validation or save failure.
     */
    public void setLeftBtnEnable() {
        mTvSave.setEnabled(true);
        mTvConfig.setEnabled(true);
    }

    /**
     * A null list keeps the current manuscripts; an empty result shows the placeholder instead of
     * the list.
     */
    public void setTopicList(List<ManusItemBean> list) {
        if (list != null) {
            manuscripts = (ArrayList<ManusItemBean>) list;
        }
        if (manuscripts != null && manuscripts.size() > 0) {
            rlManus.setVisibility(View.VISIBLE);
            tvManusName.setVisibility(View.GONE);
            manusAdapter.setDataList(manuscripts);
        } else {
            tvManusName.setVisibility(View.VISIBLE);
            rlManus.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this watcher, so any edit refreshes both counters and both saveParams
     * fields from the current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length, etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setDescription(etContent.getText().toString());

    }

    /**
     * For example, A (isReporter 1, id 7) and B (isReporter 0, id 9) give a charger name of "A;B",
     * a charger id of "7,9" and reporterNames "A". A null or empty list changes nothing.
     */
    public void handleReportersName(ArrayList<OrgContactBean> list) {
        if (list != null && list.size() > 0) {
            String names = "";
            String ids = "";
            reporterList.clear();
            reporterNames = "";
            for (OrgContactBean contactBean : list) {
                names = names + contactBean.getUsername() + ";";
                ids = ids + contactBean.getId() + ",";
                if (1 == contactBean.getIsReporter()) {
                    reporterNames = reporterNames + contactBean.getUsername() + ";";
                    reporterList.add(contactBean);
                }
            }
            if (!TextUtils.isEmpty(reporterNames)) {
                reporterNames = reporterNames.substring(0, reporterNames.length() - 1);
            }
            taskBean.setReportName(reporterNames);
            // With no reporters selected, taskBean keeps its previous report list while its report
            // name becomes empty.
            if (reporterList.size() > 0) {
                taskBean.setReportList(reporterList);
            }

            tvPerson.setText(names.substring(0, names.length() - 1));
            saveParams.setChargerName(names.substring(0, names.length() - 1));
            saveParams.setChargerId(ids.substring(0, ids.length() - 1));
        }
    }

    /**
     * The confirm button is shown only when isCanCheck is true. The response is stored before
     * fillTopicInfo because that method reads it.
     */
    @Override
    public void handleTopicInfo(TopicInfoResponse response) {
        mTvSave.setClickable(true);
        mTvConfig.setClickable(true);
        if (response.isCanCheck()) {
            mTvConfig.setVisibility(View.VISIBLE);
        }
        this.topicInfoResponse = response;
        fillTopicInfo();
        emptyView.setErrorType(4);
    }


    /**
     * Builds and caches the department dialog. Picking a section writes its first value as the
     * department id and its second as the name into saveParams and the view.
     */
    @Override
    public void handleWorkDept(WorkDeptReponse reponse) {
        deptDialog = new SectionDialog();
        deptDialog.setDepartments(reponse.getList());
        deptDialog.setListener(new SelectionListener() {
            @Override
            public void onSelectedSection(BaseBottomDialog bottomDialog, Pair<String, String> item) {
                saveParams.setDeptId(item.first);
                saveParams.setDeptName(item.second);
                tvDept.setText(item.second);
                llDept.setEnabled(true);
            }

            @Override
            public void onSelectedChannel(BaseBottomDialog bottomDialog, Pair<String, String> item) {

            }

            @Override
            public void onSubmit(BaseBottomDialog bottomDialog, UploadStatus status) {

            }
        });
        deptDialog.show(getSupportFragmentManager(), "section");
        llDept.setEnabled(true);
    }

    /**
     * Posts ContentFragmentRefreshEvent to EventBus subscribers, then closes the screen.
     */
    @Override
    public void handleSaveTopic(BaseResponse response) {
        ToastUtils2.showShort("\u4fdd\u5b58\u6210\u529f");
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        finish();
    }

    /**
     * Matches the failed logic by class name. A topic-info failure shows the error view, a
     * department failure re-enables the row, and a save failure re-enables the buttons; any other
     * failure shows the error view with the server message.
     */
    @Override
    public <T extends BaseLogic> void handleError(Class<T> logic, int code, String message) {
        if (RequestTopicInfoLogic.class.getName().equalsIgnoreCase(logic.getName())) {
            emptyView.setErrorType(1);
            ToastUtils2.showShort(message);
        } else if (RequestWorkDeptLogic.class.getName().equalsIgnoreCase(logic.getName())) {
            ToastUtils2.showShort("\u83b7\u53d6\u90e8\u95e8\u5217\u8868\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
            llDept.setEnabled(true);
        } else if (RequestTopicSaveLogic.class.getName().equalsIgnoreCase(logic.getName())) {
            setLeftBtnEnable();
            ToastUtils2.showShort("\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff0c\u8bf7\u91cd\u8bd5");
        } else {
            emptyView.setErrorType(1);
            ToastUtils2.showShort(message);
        }
    }

    @Override
    public void setPresenter(TopicEditNewActivityWrapper.Presenter presenter) {
        this.presenter = (TopicEditNewActivityPresenter) presenter;
    }

    /**
     * Tapping any clue item opens the clue picker.
     */
    @Override
    public void itemClick(int i, Object object) {
        openClueSelector();
    }

    /**
     * The adapter passes the remaining clues; when none are left, the placeholder replaces the
     * list. This method does not change clues itself.
     */
    @Override
    public void onDeleteClick(List<ClueBean> list) {
        if (list == null || list.size() == 0) {
            rlClue.setVisibility(View.GONE);
            tvClueName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears and refills the same clues instance, so clueAdapter keeps its reference. A null or
     * empty result removes all clues and shows the placeholder.
     */
    private void updateClueList(List<ClueBean> list) {
        clues.clear();
        if (list != null && list.size() > 0) {
            this.clues.addAll(list);
        }
        if (this.clues != null && this.clues.size() > 0) {
            tvClueName.setVisibility(View.GONE);
            rlClue.setVisibility(View.VISIBLE);
            clueAdapter.setClues(this.clues);
        } else {
            tvClueName.setVisibility(View.VISIBLE);
            rlClue.setVisibility(View.GONE);
        }
    }

    /**
     * Set through setPresenter; the requests made in this class go through this field.
     */
    private TopicEditNewActivityWrapper.Presenter presenter;
}
