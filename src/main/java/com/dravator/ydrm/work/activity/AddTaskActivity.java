/*
 * Builds a task out of one interview plan row per reporter, then either submits it through the
 * presenter or hands it back to the calling screen. initData injects the launch extras, and
 * initView seeds taskDetail and the plan list from any earlier task. The user then picks
 * reporters, a topic and a travel mode on child screens, whose results come back through
 * onActivityResult under request codes 1000, 1001 and 1002. The btn_ok button turns the current
 * inputs into plan rows in reporterAdapter. The title-bar action validates and submits, taking the
 * plans from that adapter list, and finish posts a TaskRefreshEvents on every exit.
 */
package com.dravator.ydrm.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.http.JsonUtils;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.picker.BottomDialogPicker;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.dao.model.events.TaskRefreshEvents;
import com.dravator.ydrm.dao.model.params.work.AddTaskParams;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.OrgContactBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TaskDetailBean;
import com.dravator.ydrm.dao.model.response.work.TopicBean;
import com.dravator.ydrm.dao.model.response.work.TrafficBean;
import com.dravator.ydrm.dao.presenter.work.AddTaskPresenter;
import com.dravator.ydrm.dao.wrapper.work.AddTaskWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

@Route(path = "/work/AddTaskActivity")
public class AddTaskActivity extends BaseActivity<AddTaskPresenter> implements AddTaskWrapper.View, TextWatcher {
    @BindView(R2.id.et_title)
    EditText etTitle;
    @BindView(R2.id.tv_title_length)
    TextView tvTitleLength;
    @BindView(R2.id.tv_task_time)
    TextView tvTaskTime;
    @BindView(R2.id.tv_topic)
    TextView tvTopic;
    @BindView(R2.id.ll_task_time)
    LinearLayout llTaskTime;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;
    @BindView(R2.id.ll_use_car)
    LinearLayout llUseCar;
    @BindView(R2.id.et_desc)
    EditText etDesc;
    @BindView(R2.id.tv_content_length)
    TextView tvContentLength;
    @BindView(R2.id.tv_use_car)
    TextView tvUserCar;
    @BindView(R2.id.tv_task_person)
    TextView tvTaskPerson;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.iv_delete)
    ImageView ivDelete;

    /**
     * Reporters currently selected. The picker result replaces this list wholesale. After plan
     * rows are added it is cleared unless onePerson is set. It is also passed to the picker so the
     * picker can show the current choice.
     */
    ArrayList<ReporterBean> reporters = new ArrayList<>();

    /**
     * Created lazily on the first submit and reused on later tries, so an id set on an earlier try
     * stays in place.
     */
    private AddTaskParams addTaskParams;

    /**
     * Created fresh in initView. The topic picker and the delete icon change its topic id, and its
     * JSON form becomes the request param.
     */
    private TaskDetailBean taskDetail;

    /**
     * Set only from the TrafficActivity result. The code is parsed as an int into each plan's
     * needCar.
     */
    private String trafficCode, trafficName;

    /**
     * Holds the DateUtil.formatDateTime form of the chosen time, while the label shows a
     * slash-minute form. It must be non-empty before plan rows can be added.
     */
    public String interviewTime;

    private MultiTypeAdapter reporterAdapter;

    /**
     * The bundle holds the preselected reporters in a list under the same "mContactBeanList" key.
     */
    @Autowired(name = "mContactBeanList")
    Bundle contactBeanBundle;

    /**
     * Locks the reporter choice: the picker is not opened, and the chosen reporter is kept after
     * plan rows are added.
     */
    @Autowired(name = "isOnePerson")
    boolean onePerson;

    /**
     * When set, the title is optional, the plans go into plans instead of listPlan, and the task
     * goes back as a result rather than to the server.
     */
    @Autowired(name = "isFromTopic")
    boolean fromTopic;

    /**
     * When set, the topic cannot be changed and the delete icon stays hidden.
     */
    @Autowired(name = "isFromTask")
    boolean fromTask;

    @Autowired(name = "oldBean")
    TaskDetailBean oldBean;

    @Autowired(name = "oldTaskBean")
    TaskBean oldTaskBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_task;
    }

    @Override
    protected void initData() {
        // Must come first, because every check below reads the injected fields.
        ARouter.getInstance().inject(this);

        setHeaderResources(R.drawable.ic_left_close, R.string.add_task, 0);
        setTitleBarTexts("", "完成");

        if (fromTopic) {
            // Hidden because addTask skips the title check when fromTopic is set.
            llTitle.setVisibility(View.GONE);
        }
        if (contactBeanBundle != null) {
            reporters = contactBeanBundle.getParcelableArrayList("mContactBeanList");
        }
        if (onePerson) {
            // The row is made to look inert; onViewClicked also ignores ll_task_person clicks when
            // onePerson is set.
            tvTaskPerson.setEnabled(false);
            tvTaskPerson.setCompoundDrawables(null, null, null, null);
        }

        // One watcher serves both fields, and afterTextChanged recomputes both counters.
        etTitle.addTextChangedListener(this);
        etDesc.addTextChangedListener(this);
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, 0));
        tvContentLength.setText(getString(R.string.string_interview_desc_length, 0));

        // initRecycleView must run before initView, because initView fills reporterAdapter.
        initRecycleView();
        initView();

        if (presenter == null) {
            presenter = new AddTaskPresenter(mContext, this);
        }

        leftBtn.setOnClickListener(view -> finish());
        // The right title-bar text is the submit action.
        rightTv.setOnClickListener(view -> addTask());
    }

    private void addTask() {
        // Disabled to block repeat submits. Each validation return and handleError turn it back
        // on, and on success the screen finishes.
        rightTv.setEnabled(false);
        if (addTaskParams == null) {
            addTaskParams = new AddTaskParams();
        }
        String etTitleS = etTitle.getText().toString();
        if (TextUtils.isEmpty(etTitleS) && !fromTopic) {
            rightTv.setEnabled(true);
            ToastUtils2.showShort("请输入任务名称");
            return;
        }
        // At least one plan row, added with btn_ok or carried over from an earlier task, is
        // required.
        if (reporterAdapter.getItemCount() == 0) {
            ToastUtils2.showShort("请添加任务安排");
            rightTv.setEnabled(true);
            return;
        }
        // tvUserCar is filled only by the TrafficActivity result, so an edited task also needs a
        // travel mode chosen on this screen.
        if (TextUtils.isEmpty(tvUserCar.getText().toString())) {
            rightTv.setEnabled(true);
            ToastUtils2.showShort("请选择出行方式");
            return;
        }
        if (taskDetail != null) {
            // The adapter list is the source of truth for plans, so the serialized taskDetail
            // includes rows added or removed on screen.
            taskDetail.setPlans(reporterAdapter.getDataList());
        }
        if (oldTaskBean != null) {
            // 话题中的计划在 plans中  附加到任务中的计划是 listPlan
            if (fromTopic) {
                oldTaskBean.setPlans(reporterAdapter.getDataList());
            } else {
                oldTaskBean.setListPlan(reporterAdapter.getDataList());
            }
            addTaskParams.setId(oldTaskBean.getId());
        }
        addTaskParams.setName(etTitleS);
        // The whole taskDetail goes to the server as one JSON string.
        addTaskParams.setParam(JsonUtils.toJson(taskDetail));
        if (fromTopic) {
            Intent mIntent = new Intent();
            // The edited oldTaskBean goes back under "add_task", and nothing is sent to the server
            // on this path.
            mIntent.putExtra("add_task", oldTaskBean);
            setResult(RESULT_OK, mIntent);
            finish();
        } else {
            presenter.AddTask(addTaskParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            // 选择人员
            if (requestCode == 1000) {
                // Replaces the whole selection, so reporters picked before are not merged in.
                reporters = data.getParcelableArrayListExtra("select_reporter");
                handleReportersName(reporters);
                // 选择话题
            } else if (requestCode == 1001) {
                TopicBean bean = data.getParcelableExtra("select_topic");
                taskDetail.setTopicId(bean.getId());
                tvTopic.setText(bean.getTitle());
                // The delete icon is shown only when the topic may still be changed.
                if (!fromTask) {
                    ivDelete.setVisibility(View.VISIBLE);
                }
                // 选择车辆
            } else if (requestCode == 1002) {
                TrafficBean bean = data.getParcelableExtra("use_car");
                trafficCode = bean.getCode();
                trafficName = bean.getName();
                tvUserCar.setText(bean.getName());
            }
        }
    }

    @Override
    public void finish() {
        // Posted on every exit, including the close button and the fromTopic return, so listeners
        // refresh even when nothing was saved.
        super.finish();
        org.greenrobot.eventbus.EventBus.getDefault().post(new TaskRefreshEvents());
    }

    @Override
    public void setPresenter(AddTaskWrapper.Presenter presenter) {
        this.presenter = (AddTaskPresenter) presenter;
    }

    /**
     * One handler for every bound click; it branches on the view id.
     */
    @OnClick({R2.id.ll_select_topic, R2.id.tv_task_time, R2.id.btn_ok, R2.id.ll_task_person, R2.id.tv_topic, R2.id.iv_delete, R2.id.ll_use_car})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_select_topic || viewId == R.id.tv_topic) {
            // 已经是任务中，就不可以更改话题
            if (!fromTask) {
                // Request code 1001 matches the topic branch in onActivityResult.
                ARouter.getInstance().build("/work/TopicActivity").withBoolean("selectTopic", true).navigation(activity, 1001);
            }
        } else if (viewId == R.id.btn_ok) {
            // Disabled while the rows are built; initContentView turns it back on at its end
            // whatever the outcome.
            btnOk.setEnabled(false);
            initContentView();
        } else if (viewId == R.id.tv_task_time) {
            BottomDialogPicker picker = new BottomDialogPicker(activity) {

                @Override
                protected void onDateTimeSelected(Date dateTime, View trigger) {
                    // Stores the machine form for the plan rows and shows the shorter form to the
                    // user.
                    AddTaskActivity.this.interviewTime = DateUtil.formatDateTime(dateTime);
                    AddTaskActivity.this.tvTaskTime.setText(DateUtil.formatSlashMinute(dateTime));
                }
            };
            picker.show(null);
        } else if (viewId == R.id.ll_task_person) {
            if (!onePerson) {
                Bundle bundle = new Bundle();
                // The list is nested in a bundle under the same key at both levels, the shape that
                // initData reads back.
                bundle.putParcelableArrayList("mContactBeanList", reporters);
                ARouter.getInstance().build("/work/PersonListActivity")
                        .withBundle("mContactBeanList", bundle)
                        .withInt("type", 1)
                        .navigation(activity, 1000);
            }
        } else if (viewId == R.id.iv_delete) {
            tvTopic.setText("");
            // Clears only the topic id; taskDetail keeps its plans and id.
            taskDetail.setTopicId("");
            ivDelete.setVisibility(View.GONE);
        } else if (viewId == R.id.ll_use_car) {
            // The travel picker is skipped when ClickUtils.isFastClick reports a rapid repeat.
            if (!ClickUtils.isFastClick()) {
                ARouter.getInstance().build("/work/TrafficActivity").navigation(activity, 1002);
            }
        }
    }

    /**
     * Checks time, description, travel mode and reporter in that order, and shows a toast for the
     * first one missing. When all are present it adds one plan row per selected reporter.
     */
    private void initContentView() {
        String content = etDesc.getText().toString();
        if (TextUtils.isEmpty(interviewTime)) {
            ToastUtils2.showShort("请选择采访时间");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShort("请输入采访说明");
        } else if (TextUtils.isEmpty(tvUserCar.getText().toString())) {
            ToastUtils2.showShort("请选择出行方式");
        } else if (TextUtils.isEmpty(tvTaskPerson.getText().toString())) {
            ToastUtils2.showShort("请选择采访人");
        } else {
            // For example, two selected reporters yield two rows with the same content, time and
            // travel mode but different executors.
            for (ReporterBean bean : reporters) {
                InterviewBean interviewBean = new InterviewBean();
                interviewBean.setContent(content);
                interviewBean.setExecutor(bean.getUsername());
                interviewBean.setExecutorId(bean.getId());
                interviewBean.setTimes(interviewTime);
                // A missing traffic code gives needCar 0; otherwise the code is parsed as an int.
                interviewBean.setNeedCar(!TextUtils.isEmpty(trafficCode) ? Integer.parseInt(trafficCode) : 0);
                interviewBean.setTrafficWay(trafficName);
                interviewBean.setCanDel(true);
                // A random UUID with its hyphens removed gives a 32-character hex id for the new
                // row.
                interviewBean.setId(UUID.randomUUID().toString().replace("-", ""));
                // Appending at the current size keeps the rows in the order they were added.
                reporterAdapter.add(reporterAdapter.getDataList().size(), interviewBean);
            }
            etDesc.setText(null);
            // With onePerson the fixed reporter stays selected, so the next plan can be added
            // without picking again.
            if (!onePerson) {
                reporters.clear();
                tvTaskPerson.setText(null);
            }
        }
        btnOk.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The shared watcher does not say which field changed, so both counts are refreshed.
        tvTitleLength.setText(getString(R.string.string_clue_tilte_length, etTitle.getText().toString().length()));
        tvContentLength.setText(getString(R.string.string_interview_desc_length, etDesc.getText().toString().length()));
    }

    @Override
    public void handleAddTask(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        finish();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClass, int type, String msg) {
        ToastUtils2.showShort(msg);
        // Re-enables both actions that addTask and initContentView turn off.
        rightTv.setEnabled(true);
        btnOk.setEnabled(true);
    }

    private void handleReportersName(ArrayList<ReporterBean> reporters) {
        // A null or empty list leaves the label unchanged.
        if (reporters != null && reporters.size() > 0) {
            String reportName = "";
            for (ReporterBean bean : reporters) {
                reportName += (bean.getUsername() + ";");
            }
            // Drops the trailing separator; for example, users A and B build "A;B;", which becomes
            // "A;B".
            tvTaskPerson.setText(reportName.substring(0, reportName.length() - 1));
        }
    }

    private void initRecycleView() {
        reporterAdapter = new MultiTypeAdapter<>(mContext);
        // Type 4 selects the row layout that MultiTypeAdapter uses for plan rows.
        reporterAdapter.setItemType(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // LRecyclerView takes the adapter through an LRecyclerViewAdapter wrapper.
        com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(reporterAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setPullRefreshEnabled(false);
    }

    /**
     * 初次加载，填充传入的数据
     */
    private void initView() {
        taskDetail = new TaskDetailBean();

        // Shows the names of reporters passed in at launch.
        handleReportersName(reporters);

        if (oldBean != null) {
            etTitle.setText(oldBean.getName());
            tvTopic.setText(oldBean.getTopicTitle());
            if (!fromTask && !TextUtils.isEmpty(tvTopic.getText())) {
                ivDelete.setVisibility(View.VISIBLE);
            }
            // The topic id and plans come from the earlier task, so a resubmit keeps them.
            taskDetail.setTopicId(oldBean.getTopicId());
            taskDetail.setPlans(oldBean.getPlans());
            taskDetail.setId(oldBean.getId());
            reporterAdapter.setData(true, oldBean.getPlans());
        }
        if (oldTaskBean != null) {
            // Runs after the oldBean block, so when both are passed the values from oldTaskBean
            // win.
            setHeaderResources(R.drawable.ic_left_close, R.string.add_new_task, 0);

            tvTaskTime.setText(DateUtil.formatToSlashMinute(oldTaskBean.getReportDate()));
            // Seeds the time so btn_ok can add rows without a new pick.
            interviewTime = oldTaskBean.getReportDate();
            etTitle.setText(oldTaskBean.getName());
            tvTopic.setText(oldTaskBean.getTopicTitle());
            if (!fromTask && !TextUtils.isEmpty(tvTopic.getText())) {
                ivDelete.setVisibility(View.VISIBLE);
            }
            taskDetail.setTopicId(oldTaskBean.getTopicId());
            taskDetail.setId(oldTaskBean.getId());
            // Topic plans live in plans and task plans in listPlan, which mirrors the split in
            // addTask.
            if (fromTopic) {
                taskDetail.setPlans(oldTaskBean.getPlans());
                reporterAdapter.setData(true, oldTaskBean.getPlans());
                reporterAdapter.setShowFooter(true);
            } else {
                taskDetail.setPlans(oldTaskBean.getListPlan());
                reporterAdapter.setData(true, oldTaskBean.getListPlan());
            }
            // 添加（解析多个采访人）
            if (reporterAdapter.getDataList() == null || reporterAdapter.getDataList().size() == 0) {
                tvTaskPerson.setText(oldTaskBean.getReportName());
            }

            if (oldTaskBean.getReportList() != null) {
                // Appends the earlier task's reporters to any passed at launch, so both sets can
                // be turned into rows.
                for (OrgContactBean orgContactBean : oldTaskBean.getReportList()) {
                    ReporterBean reporterBean = new ReporterBean();
                    reporterBean.setUsername(orgContactBean.getUsername());
                    reporterBean.setHeadimg(orgContactBean.getHeadimg());
                    reporterBean.setId(orgContactBean.getId());
                    reporters.add(reporterBean);
                }
            }
        }
    }
}
