/*
 * Edits a topic: initData reads a TopicInfoResponse from the fragment arguments, fills the form
 * widgets from its TopicInfoBean and seeds the shared saveParams with the stored id, times,
 * charger and department. After that, user actions write into saveParams directly. The text
 * watcher copies the title and description, and the department dialog, date pickers and the public
 * handleReportersName set their own fields. The public setSaveTopic derives the type, share and
 * task flags from the radio groups, validates the required fields and submits through the
 * presenter, which answers with handleSaveTopic or handleError. initData must run before any of
 * these, because it creates saveParams, task and the adapter they use.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.CustomRadioGroup;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.callback.SelectionListener;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.core.widget.SectionDialog;
import com.dravator.ydrm.dao.logic.work.RequestTopicInfoLogic;
import com.dravator.ydrm.dao.logic.work.RequestTopicSaveLogic;
import com.dravator.ydrm.dao.logic.work.RequestWorkDeptLogic;
import com.dravator.ydrm.dao.model.events.ContentFragmentRefreshEvent;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.TopicSaveParams;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoBean;
import com.dravator.ydrm.dao.model.response.work.TopicInfoResponse;
import com.dravator.ydrm.dao.model.response.work.WorkDeptReponse;
import com.dravator.ydrm.dao.presenter.work.TopicEditPresenter;
import com.dravator.ydrm.dao.wrapper.work.TopicEditWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.TopicEditActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own TextWatcher, so one afterTextChanged serves both edit fields.
 */
public class TopicEditFragment extends BaseFragment implements TopicEditWrapper.View, TextWatcher {

    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_dept)
    TextView tvDept;
    @BindView(R2.id.tv_person)
    TextView tvPerson;
    @BindView(R2.id.tv_begin_time)
    TextView tvBeginTime;
    @BindView(R2.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R2.id.topic_level)
    CustomRadioGroup topicLevel;
    @BindView(R2.id.topic_team)
    CustomRadioGroup topicTeam;
    @BindView(R2.id.topic_visible)
    CustomRadioGroup topicVisible;
    @BindView(R2.id.ll_visible_range)
    LinearLayout llTopicVisible;
    @BindView(R2.id.ll_dept)
    LinearLayout llDept;
    @BindView(R2.id.ll_person)
    LinearLayout llPerson;
    @BindView(R2.id.ll_begin_time)
    LinearLayout llBeginTime;
    @BindView(R2.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    Unbinder unbinder;


    /**
     * Created in initData unless setPresenter has already supplied one.
     */
    private TopicEditWrapper.Presenter presenter;
    /**
     * Preselection handed to the contact picker; handleReportersName replaces it with the picker's
     * result.
     */
    private ArrayList<OrgContactBean> selectedContacts = new ArrayList<>();
    /**
     * Cached after the first department response, so later taps reopen it without another request.
     */
    private SectionDialog deptDialog;
    private TopicInfoResponse topicResponse;
    private TopicInfoBean topicInfo;
    private MultiTypeAdapter planAdapter;
    /**
     * Holds only the plan list, which is serialized into saveParams when saving or passed to the
     * add-task screen.
     */
    private TaskBean task;
    private TopicEditActivity activity;

    /**
     * Accumulates every form value sent on save; it stays null until initData calls
     * initSaveParams.
     */
    public TopicSaveParams saveParams;

    /**
     * Built from the stored charger id and name; it is appended to selectedContacts each time the
     * person row is tapped.
     */
    private OrgContactBean chargerContact;


    /**
     * Resets all three groups to index 0 before initData applies stored values. When index 1 is
     * checked in the level group, the visible-range row is hidden, which matches setSaveTopic
     * forcing isShare to 1 for that level.
     */
    private void initRadioGroups() {
        topicLevel.setCheckedIndex(0);
        topicTeam.setCheckedIndex(0);
        topicVisible.setCheckedIndex(0);
        topicLevel.setOnCheckChangedListener(new CustomRadioGroup.OnCheckChangedListener() {
            @Override
            public void onCheckChanged(CustomRadioGroup radioGroup, int index, boolean checked) {
                if (index == 1) {
                    llTopicVisible.setVisibility(View.GONE);
                } else {
                    llTopicVisible.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * When editing, copies only the id, times, charger and department from topicInfo. Title and
     * description reach saveParams through afterTextChanged when initData sets the edit texts.
     */
    private void initSaveParams() {
        if (saveParams == null) {
            saveParams = new TopicSaveParams();
        }
        if (topicInfo == null) {
            return;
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
     * Item type 4 selects the adapter's layout for plans; LRecyclerViewAdapter wraps it, and
     * pull-to-refresh is turned off because the list is only displayed and edited here.
     */
    private void initRecyclerView() {
        planAdapter = new MultiTypeAdapter(getContext());
        planAdapter.setItemType(4);
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getContext());
        myLayoutManager.setSmoothScrollbarEnabled(true);
        myLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new LRecyclerViewAdapter(planAdapter));
        recyclerView.setPullRefreshEnabled(false);
    }


    /**
     * The argument key "infoResponse" must match the one read back in initData.
     */
    public static TopicEditFragment newInstance(TopicInfoResponse response) {
        TopicEditFragment fragment = new TopicEditFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("infoResponse", response);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for either field and recomputes both counters and both texts, so it does not matter
        // which field changed; a title of "abc" shows a count of 3.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_clue_content_length, etContent.getText().toString().length()));
        saveParams.setTitle(etTitle.getText().toString());
        saveParams.setDescription(etContent.getText().toString());
    }

    /**
     * The literal text "null" counts as empty. A null argument also counts as empty.
     */
    private synchronized boolean isValidText(String text) {
        return text != null && !"null".equals(text) && !text.isEmpty();
    }


    /**
     * Snapshots the adapter's current plans into task, then opens the add-task screen for result
     * with request code 1001 on the host activity. task is null before initData runs.
     */
    public void addTask() {
        if (planAdapter != null) {
            task.setPlans(planAdapter.getDataList());
        }
        ARouter.getInstance().build("/work/AddTaskActivity")
                .withParcelable("oldTaskBean", task)
                .withBoolean("isFromTopic", true)
                .navigation(getActivity(), 1001);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_edit;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clazz, int code, String msg) {
        // Class names are compared case-insensitively. Topic-info failures and unknown classes are
        // ignored. A department failure re-enables llDept, which onViewClicked disabled, and a
        // save failure re-enables the host activity's button, which setSaveTopic also does on
        // validation failures.
        if (!RequestTopicInfoLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
            if (RequestWorkDeptLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
                ToastUtils2.showShort("获取部门列表失败，请重试");
                llDept.setEnabled(true);
            } else if (RequestTopicSaveLogic.class.getName().equalsIgnoreCase(clazz.getName())) {
                activity.setLeftBtnEnable();
                ToastUtils2.showShort("保存失败，请重试，请重试");
            }
        }
    }

    public void handlePlans(TaskBean task) {
        // Replaces the adapter's list with the given task's plans, the same way initData loads the
        // stored interview plans.
        planAdapter.setData(true, task.getPlans());
    }

    /**
     * Joins usernames with ';' and ids with ',', then drops the trailing separator. Contacts A (id
     * 7) and B (id 9) give "A;B" and "7,9". A null or empty list empties selectedContacts but
     * leaves the label and saveParams unchanged.
     */
    public void handleReportersName(ArrayList<OrgContactBean> contactBeans) {
        this.selectedContacts.clear();
        this.selectedContacts = contactBeans != null ? contactBeans : new ArrayList<OrgContactBean>();
        if (contactBeans != null && contactBeans.size() > 0) {
            String cids = "";
            String cnames = "";
            for (OrgContactBean contactBean : contactBeans) {
                cnames += contactBean.getUsername() + ";";
                cids += contactBean.getId() + ",";
            }
            tvPerson.setText(cnames.substring(0, cnames.length() - 1));
            saveParams.setChargerName(cnames.substring(0, cnames.length() - 1));
            saveParams.setChargerId(cids.substring(0, cids.length() - 1));
        }
    }


    @Override
    public void handleSaveTopic(BaseResponse baseResponse) {
        ToastUtils2.showShort("保存成功");
        // Other screens listening for ContentFragmentRefreshEvent reload before the host activity
        // finishes.
        EventBus.getDefault().post(new ContentFragmentRefreshEvent());
        getActivity().finish();
    }

    @Override
    public void handleWorkDept(WorkDeptReponse response) {
        // The selection pair supplies the department id as first and the name as second; only
        // onSelectedSection is acted on.
        deptDialog = new SectionDialog();
        deptDialog.setDepartments(response.getList());
        deptDialog.setListener(new SelectionListener() {
            @Override
            public void onSelectedSection(BaseBottomDialog dialog, Pair<String, String> selectedPair) {
                saveParams.setDeptId(selectedPair.first);
                saveParams.setDeptName(selectedPair.second);
                tvDept.setText(selectedPair.second);
                llDept.setEnabled(true);
            }

            @Override
            public void onSelectedChannel(BaseBottomDialog dialog, Pair<String, String> selectedPair) {

            }

            @Override
            public void onSubmit(BaseBottomDialog dialog, UploadStatus status) {

            }
        });
        deptDialog.show(getFragmentManager(), "section");
        // The row is re-enabled as soon as the dialog is shown, not when a department is picked.
        llDept.setEnabled(true);
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new TopicEditPresenter(getContext(), this);
        }

        // Requires creation through newInstance. topicResponse must be non-null, while topicInfo
        // may be null, and then the form keeps its defaults.
        topicResponse = getArguments().getParcelable("infoResponse");
        topicInfo = topicResponse.getTopics();
        activity = (TopicEditActivity) getActivity();
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(getString(R.string.string_clue_content_length, 0));

        // A fresh TaskBean whose plans are filled from the adapter only when saving or adding a
        // task.
        task = new TaskBean();
        chargerContact = new OrgContactBean();
        if (topicInfo != null) {
            chargerContact.setId(topicInfo.getChargerId());
            chargerContact.setUsername(topicInfo.getChargerName());
        }
        initRecyclerView();
        // Must come before the setText calls below, because those fire afterTextChanged, which
        // writes into saveParams.
        initSaveParams();
        initRadioGroups();
        if (topicInfo != null) {
            // isValidText keeps fields that are null, empty or the text "null" from overwriting
            // the widget defaults.
            if (isValidText(topicInfo.getTitle())) {
                etTitle.setText(topicInfo.getTitle());
            }

            if (isValidText(topicInfo.getTopicsType())) {
                // The stored type label is matched case-insensitively against one fixed value; a
                // match selects index 0, and any other non-empty value selects index 1.
                if ("部门选题".equalsIgnoreCase(topicInfo.getTopicsType())) {
                    topicLevel.setCheckedIndex(0);
                } else {
                    topicLevel.setCheckedIndex(1);
                }
            }

            if (isValidText(topicInfo.getDeptName())) {
                tvDept.setText(topicInfo.getDeptName());
            }

            // Inverse of setSaveTopic: isTask 0 checks index 1, and any other value checks index
            // 0.
            if (topicInfo.getIsTask() == 0) {
                topicTeam.setCheckedIndex(1);
            } else {
                topicTeam.setCheckedIndex(0);
            }

            if (isValidText(topicInfo.getChargerName())) {
                tvPerson.setText(topicInfo.getChargerName());
            }

            if (isValidText(topicInfo.getBegintime())) {
                tvBeginTime.setText(DateUtil.formatToSlashMinute(topicInfo.getBegintime()));
            }

            if (isValidText(topicInfo.getEndtime())) {
                tvEndTime.setText(DateUtil.formatToSlashMinute(topicInfo.getEndtime()));
            }

            // Same inverse mapping for sharing: isShare 0 checks index 1, otherwise index 0.
            if (topicInfo.getIsShare() == 0) {
                topicVisible.setCheckedIndex(1);
            } else {
                topicVisible.setCheckedIndex(0);
            }

            if (isValidText(topicInfo.getDescription())) {
                etContent.setText(topicInfo.getDescription());
            }

            planAdapter.setData(true, topicInfo.getInterviewPlanVo());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Stops the presenter so its pending requests stop reporting to this fragment.
            presenter.stop();
        }
        super.onDestroy();
    }

    @OnClick({R2.id.ll_dept, R2.id.ll_person, R2.id.ll_begin_time, R2.id.ll_end_time})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_dept) {
            // Disabled while the department list is being fetched; handleWorkDept or handleError
            // re-enables it.
            llDept.setEnabled(false);
            if (deptDialog != null) {
                deptDialog.show(getFragmentManager(), "section");
                llDept.setEnabled(true);
            } else {
                presenter.getWorkDept(new CommonParam());
            }
        } else if (id == R.id.ll_person) {
            Bundle bundle = new Bundle();
            // The picker receives the list under "mContactBeanList" with type 4, and its result
            // returns to the host activity with request code 1000.
            selectedContacts.add(chargerContact);
            bundle.putParcelableArrayList("mContactBeanList", selectedContacts);
            bundle.putBoolean("isHide", false);
            ARouter.getInstance().build("/work/PersonListActivity").withBundle
                    ("mContactBeanList", bundle).withInt("type", 4).navigation
                    (getActivity(), 1000);
        } else if (id == R.id.ll_begin_time) {
            new BottomDialogPicker(mActivity) {
                @Override
                protected void onDateTimeSelected(Date date, View clickView) {
                    tvBeginTime.setText(DateUtil.formatSlashMinute(date));
                    // The label gets the slash-minute display format, while saveParams gets
                    // formatDateTime's string, which setSaveTopic later compares with
                    // isEarlierThan.
                    saveParams.setBegintime(DateUtil.formatDateTime(date));
                }
            }.show(null);
        } else if (id == R.id.ll_end_time) {
            new BottomDialogPicker(mActivity) {
                @Override
                protected void onDateTimeSelected(Date date, View clickView) {
                    tvEndTime.setText(DateUtil.formatSlashMinute(date));
                    saveParams.setEndtime(DateUtil.formatDateTime(date));
                }
            }.show(null);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Level index 0 gives type 1 and takes the share flag from the visible group (index 0 gives 1,
     * otherwise 0). Level index 1 gives type 2 with share forced to 1. The checks then run in
     * order: title, department, charger, begin time, end time, and begin before end. Each failure
     * shows a toast, re-enables the activity's button and returns without saving.
     */
    public void setSaveTopic(int savetype) {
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

        // topicTeam is null once the views are unbound; isTask then defaults to 1.
        if (topicTeam != null) {
            if (topicTeam.getCheckedItems()[0] == 0) {
//        是团队选题，0创建为是
                saveParams.setIsTask(1);
            } else {
                saveParams.setIsTask(0);
            }
        } else {
            saveParams.setIsTask(1);
        }

        if (TextUtils.isEmpty(saveParams.getTitle())) {
            ToastUtils2.showShort("请输入标题");
            activity.setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getDeptId())) {
            ToastUtils2.showShort("请选择部门");
            activity.setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getChargerId())) {
            ToastUtils2.showShort("请选择负责人");
            activity.setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getBegintime())) {
            ToastUtils2.showShort("请选择起始时间");
            activity.setLeftBtnEnable();
            return;
        }

        if (TextUtils.isEmpty(saveParams.getEndtime())) {
            ToastUtils2.showShort("请选择结束时间");
            activity.setLeftBtnEnable();
            return;
        }

        // A begin time that DateUtil.isEarlierThan does not place before the end time is rejected.
        if (!DateUtil.isEarlierThan(saveParams.getBegintime(), saveParams.getEndtime())) {
            ToastUtils2.showShort("结束时间要大于开始时间");
            activity.setLeftBtnEnable();
            return;
        }
        // savetype is stored as the state, and the plans are sent as the JSON of the whole task in
        // the param field.
        saveParams.setState(savetype);
        task.setPlans(planAdapter.getDataList());
        saveParams.setParam(JsonUtils.toJson(task));
        presenter.saveTopic(saveParams);
    }

    @Override
    public void setPresenter(TopicEditWrapper.Presenter presenter) {
        // The cast means any presenter other than a TopicEditPresenter throws ClassCastException
        // here.
        this.presenter = (TopicEditPresenter) presenter;
    }
}
