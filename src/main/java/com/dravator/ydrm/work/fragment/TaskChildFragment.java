/*
 * Shows one page of tasks or plans for a single day range, picking the data source and item layout
 * from the "type" argument. initData reads the arguments, creates the presenter and the shared
 * TaskListParams, and builds the list. For type 1 with a reporter admin, it adds a header of
 * reporters and loads that list first, and the list loads after it. Each handle* callback fills
 * the list and moves the inherited pageNo to the next page. Refresh, load-more, event and
 * visibility paths all go back through loadData with the same params object.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.ydrm.common.base.BaseResponse;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.BaseMultiAdapter;
import com.dravator.ydrm.core.adapter.MultiTypeAdapter;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.logic.work.DeleteTaskLogic;
import com.dravator.ydrm.dao.logic.work.RequestInterviewDeleteLogic;
import com.dravator.ydrm.dao.logic.work.RequestReporterListLogic;
import com.dravator.ydrm.dao.model.events.TaskRefreshEvents;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.DeleteTaskParams;
import com.dravator.ydrm.dao.model.params.work.InterviewDetailParams;
import com.dravator.ydrm.dao.model.params.work.InterviewReceiveParams;
import com.dravator.ydrm.dao.model.params.work.InterviewStateParams;
import com.dravator.ydrm.dao.model.params.work.TaskListParams;
import com.dravator.ydrm.dao.model.response.work.InterviewBean;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.model.response.work.ReporterPlansResponse;
import com.dravator.ydrm.dao.model.response.work.TaskBean;
import com.dravator.ydrm.dao.model.response.work.TaskListReponse;
import com.dravator.ydrm.dao.presenter.work.ReporterTaskPresenter;
import com.dravator.ydrm.dao.wrapper.work.ReporterTaskWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ReporterAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskChildFragment extends BaseFragment implements ReporterTaskWrapper.View {

    @BindView(R2.id.recyclerview_bottom)
    LRecyclerView bottomRecyclerView;
    @BindView(R2.id.ll_person)
    LinearLayout ll_person;
    @BindView(R2.id.emptyview_child)
    EmptyLayout emptyviewChild;
    @BindView(R2.id.ibt_add)
    ImageView ibtAdd;

    /**
     * 1 loads reporter plans, 37 loads my interview plans, and any other value loads the task
     * list; it also picks the adapter item type in initBottomList.
     */
    private int type;
    /**
     * Day range index passed to DateUtil to bound the query; TaskFragment creates one child each
     * for 1 to 4.
     */
    private int dayType;
    private LRecyclerViewAdapter headerAdapter;
    private ReporterAdapter reporterAdapter;
    private MultiTypeAdapter listAdapter;
    private View headView;
    /**
     * Lets setUserVisibleHint skip the first time the page becomes visible, because initData has
     * already loaded it.
     */
    private boolean firstVisit = true;

    public ReporterTaskWrapper.Presenter presenter;
    public TaskListParams params;
    /**
     * Backing list handed to ReporterAdapter; handleReporterList fills it through the adapter.
     */
    private List<ReporterBean> reporters = new ArrayList<>();
    /**
     * Kept as a field so the popup's own listener can dismiss it.
     */
    public ConfirmPopup deleteCheckPop;
    /**
     * Mirrors the last setUserVisibleHint value so that EventBus refreshes only reload the page
     * being shown.
     */
    private boolean userVisible = false;


    private void setHeadVisible(boolean isVisible) {
        // the head view only exists for reporter admins
        if (headView == null) {
            return;
        }
        headView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reuses a single params object across every request, so later code only changes the page
     * number; the begin and end of the day window are fixed once from dayType.
     */
    private void initParams() {
        if (params == null) {
            params = new TaskListParams();
        }
        params.setPageNum(pageNo);
        params.setPageSize(pageSize);
        params.setBegin(DateUtil.getStartOfDay(dayType));
        params.setEnd(DateUtil.getEndOfDay(dayType));
    }

    private void initBottomList() {
        listAdapter = new MultiTypeAdapter(getContext());
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        headerAdapter = new LRecyclerViewAdapter(listAdapter);
        // The item type given to the adapter follows the same type split as loadData.
        if (type == 1) {
            listAdapter.setItemType(27);
        } else if (type == 37) {
            listAdapter.setItemType(37);
        } else {
            listAdapter.setItemType(28);
            // Only the plain task layout gets the tap-to-delete listener.
            listAdapter.setTaskListener(new MultiTypeAdapter.TaskClickListener() {
                @Override
                public void onTaskClick(TaskBean task) {
                    deleteTask(task);
                }
            });
        }

        // The list is shown through the LRecyclerViewAdapter wrapper, so initHeadView can later
        // add a header to it; headerAdapter must exist before initHeadView runs.
        bottomRecyclerView.setAdapter(headerAdapter);
        bottomRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        bottomRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo already holds the next page, because each handle* callback sets it to the
                // returned pageNum + 1.
                params.setPageNum(pageNo);
                loadMoreData();
            }
        });
        listAdapter.setOnItemClickListener(new BaseMultiAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int i, Object o) {

            }
        });

        // Each callback sends only the interview id, each to a different presenter call; the
        // results come back through handleDeleteInterview, handleInterviewReceive and
        // handleInterviewState.
        listAdapter.setInterviewListener(new MultiTypeAdapter.InterviewActionListener() {
            @Override
            public void onInterviewSelect(InterviewBean interview, int position) {
                InterviewDetailParams ip = new InterviewDetailParams();
                ip.setId(interview.getId());
                presenter.deleteInterview(ip);
            }

            @Override
            public void onInterviewDetail(InterviewBean interview, int position) {
                InterviewReceiveParams ir = new InterviewReceiveParams();
                ir.setId(interview.getId());
                presenter.changeInterviewReceive(ir);
            }

            @Override
            public void onInterviewDelete(InterviewBean interview, int position) {
                InterviewStateParams is = new InterviewStateParams();
                is.setId(interview.getId());
                presenter.changeInterviewState(is);
            }
        });
    }

    /**
     * Assigned only in initHeadView, from the inflated header.
     */
    RecyclerView headRecyclerView;

    /**
     * Inflates the header only once but adds it each time it is called; it dereferences
     * headerAdapter and reporterAdapter, so initData calls it after both are created.
     */
    private void initHeadView() {
        if (headView == null) {
            headView = LayoutInflater.from(getContext()).inflate(R.layout.item_task_head, null);
            headRecyclerView = (RecyclerView) headView.findViewById(R.id.recyclerview);
            headView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The "more" link opens the person list with an empty selection and the
                    // add-task flag set.
                    bundle.putParcelableArrayList("mContactBeanList", new ArrayList<>());
                    ARouter.getInstance().build("/work/PersonListActivity")
                            .withBundle("mContactBeanList", bundle)
                            .withInt("type", 1)
                            .withBoolean("isAddTask", true)
                            .navigation();
                }
            });
        }
        headerAdapter.addHeaderView(headView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        headRecyclerView.setLayoutManager(layoutManager);
        headRecyclerView.setAdapter(reporterAdapter);
        reporterAdapter.setListener(new ReporterAdapter.ReporterClickListener() {
            @Override
            public void onReporterClick(ReporterBean reporter, int position) {
                // Tapping a reporter opens the add-task screen with that single reporter
                // preselected.
                ArrayList beanlist = new ArrayList<>();
                beanlist.add(reporter);
                Bundle mBundle = new Bundle();
                mBundle.putParcelableArrayList("mContactBeanList", beanlist);
                ARouter.getInstance().build("/work/AddTaskActivity")
                        .withBundle("mContactBeanList", mBundle)
                        .navigation();
            }
        });
    }

    // type 1: reporter plans, 37: my interview plans, otherwise: task list
    private void loadData() {
        if (type == 1) {
            presenter.getReporterPlansList(params);
        } else if (type == 37) {
            presenter.getMyInterviewPlanList(params);
        } else {
            presenter.getTaskList(params);
        }
    }

    public static TaskChildFragment newInstance(int type, int day) {
        TaskChildFragment fragment = new TaskChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("day_type", day);
        fragment.setArguments(args);
        return fragment;
    }

    public void deleteTask(TaskBean task) {
        DeleteTaskParams params = new DeleteTaskParams();
        params.setId(task.getId());
        presenter.deleteTask(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_child;
    }

    @Override
    public void handleDeleteInterview(BaseResponse response) {
        // Reloads from page 1 but, unlike refreshData, leaves the no-more state as it was.
        pageNo = 1;
        params.setPageNum(1);
        loadData();
    }

    @Override
    public void handleDeleteTask(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        refreshData();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> tag, int errorType, String msg) {
        // Errors are routed by the class name of the failing logic, compared case-insensitively;
        // interview-delete failures only get the toast at the end.
        if (!RequestInterviewDeleteLogic.class.getName().equalsIgnoreCase(tag.getName())) {
            if (DeleteTaskLogic.class.getName().equalsIgnoreCase(tag.getName())) {
                // A failed task delete shows the server message in a confirm popup; both buttons
                // only dismiss it.
                deleteCheckPop = new ConfirmPopup(getContext(), msg, "取消", "确定",
                        new ConfirmPopup.ConfirmListener() {
                            @Override
                            public void onRightClick() {
                                deleteCheckPop.dismiss();
                            }

                            @Override
                            public void onleftClick() {
                                deleteCheckPop.dismiss();
                            }
                        });
                deleteCheckPop.showPopupWindow();
            } else {
                // For type 2, the empty layout switches to state 1 only when the list has no items
                // at all.
                if (type == 2) {
                    if (listAdapter != null && listAdapter.getItemCount() == 0)
                        emptyviewChild.setErrorType(1);
                } else {
                    // If the reporter list fails, the plans are still loaded, because
                    // handleReporterList never runs in that case.
                    if (RequestReporterListLogic.class.getName().equalsIgnoreCase(tag.getName())) {
                        loadData();
                    }
                }
            }
        }
        // Every error is also toasted, whichever branch ran.
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleInterviewReceive(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        refreshData();
    }

    @Override
    public void handleInterviewState(BaseResponse response) {
        ToastUtils2.showShort(response.msg);
        refreshData();
    }

    @Override
    public void handleMyInterviewPlanList(ReporterPlansResponse response) {
        // Sets the empty layout to state 4 first and switches it to 9 only if the list ends up
        // with no items.
        emptyviewChild.setErrorType(4);

        bottomRecyclerView.refreshComplete(pageSize);
        // The first argument is true only when the first page arrived.
        listAdapter.setData(pageNo == 1, response.getList());
        // Example: with pageNo 2 and 3 pages, setNoMore(false), and the returned pageNum 2 makes
        // pageNo 3; on page 3, 3 >= 3 stops load-more.
        bottomRecyclerView.setNoMore(pageNo >= response.getPages());
        pageNo = response.getPageNum() + 1;

        if (listAdapter.getItemCount() == 0)
            emptyviewChild.setErrorType(9);
    }

    @Override
    public void handleReporterList(ReporterListBean list) {
        // A new reporter list resets paging and reloads the plans from page 1.
        reporterAdapter.updateReporters(true, list.getList());
        pageNo = 1;
        params.setPageNum(1);
        loadData();
    }

    @Override
    public void handleReporterPlansList(ReporterPlansResponse response) {
        emptyviewChild.setErrorType(4);
        // Shows the reporter header only when the response marks the user as admin; this has no
        // effect if no header was inflated.
        setHeadVisible(response.isAdmin());

        bottomRecyclerView.refreshComplete(pageSize);
        listAdapter.setData(pageNo == 1, response.getList());
        listAdapter.setEditable(response.isAdmin());
        bottomRecyclerView.setNoMore(pageNo >= response.getPages());
        pageNo = response.getPageNum() + 1;

        // This is empty only when both the plan list and the reporter header have no items.
        if (listAdapter.getItemCount() == 0 && reporterAdapter.getItemCount() == 0)
            emptyviewChild.setErrorType(9);
    }

    @Override
    public void handleTaskList(TaskListReponse reponse) {
        bottomRecyclerView.refreshComplete(pageSize);
        emptyviewChild.setErrorType(4);
        // The add button is shown for admins and is never hidden again here.
        if (reponse.isAdmin()) {
            ibtAdd.setVisibility(View.VISIBLE);
        }
        listAdapter.setData(pageNo == 1, reponse.getList());
        listAdapter.setEditable(reponse.isAdmin());
        bottomRecyclerView.setNoMore(pageNo >= reponse.getPages());
        pageNo = reponse.getPageNum() + 1;
        
        if (listAdapter.getItemCount() == 0)
            emptyviewChild.setErrorType(9);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        dayType = getArguments().getInt("day_type");
        // Keeps a presenter already set through setPresenter.
        if (presenter == null)
            presenter = new ReporterTaskPresenter(getContext(), this);
        initParams();
        initBottomList();

        reporterAdapter = new ReporterAdapter(getContext(), reporters);
        // Only admin users of the reporter-plan type get the header, and they get the
        // reporter-list request before the plans load.
        if (type == 1 && UserSession.getInstance().reloadLoginBean().getIsReporterAdmin() == 1) {
            initHeadView();
            presenter.getReporterList(new CommonParam());
        } else {
            loadData();
        }

        // Sets the empty layout to state 2 while the first request runs; tapping it retries
        // loadData with the current params.
        emptyviewChild.setErrorType(2);
        emptyviewChild.setOnLayoutClickListener(view -> loadData());
    }

    public void loadMoreData() {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskRefreshEvents event) {
        // Pages that are not shown ignore the event and reload when they become visible.
        if (userVisible) {
            refreshData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so registration is guarded to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R2.id.ibt_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ibt_add) {
            ARouter.getInstance().build("/work/AddTaskActivity").navigation();
        }
    }

    /**
     * Resets to page 1 and clears the no-more flag so load-more works again after earlier pages
     * ran out.
     */
    public void refreshData() {
        pageNo = 1;
        params.setPageNum(1);
        bottomRecyclerView.setNoMore(false);
        loadData();
    }

    @Override
    public void setPresenter(ReporterTaskWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Every later visit reloads page 1, so changes made while the page was off screen show up.
        if (isVisibleToUser) {
            // the first visit is loaded by initData
            if (!firstVisit) {
                refreshData();
            }
            firstVisit = false;
        }
    }

}
