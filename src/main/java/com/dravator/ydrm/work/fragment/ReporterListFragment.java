/*
 * Lets the user pick reporters from a list loaded through the presenter and hands the picks back
 * to the host. initData reads the preselected list and the add-task flag from the arguments,
 * builds both lists, then requests reporters. The answer arrives in handleReporterList or
 * handleError. Selection lives in each ReporterBean's checked flag and is mirrored in a horizontal
 * strip of chosen reporters. The confirm button either opens the add-task screen or sets the
 * activity result, then finishes the activity.
 */
package com.dravator.ydrm.work.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.ReporterSelectedAdapter2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.ReporterListPresenter;
import com.dravator.ydrm.dao.wrapper.work.ReporterWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ReporterAdapter2;

import java.util.ArrayList;
import java.util.List;

public class ReporterListFragment extends BaseFragment implements ReporterWrapper.View {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;

    public ReporterAdapter2 adapter;
    public ReporterSelectedAdapter2 selectAdapter;

    /**
     * Backs the main adapter and the click handler; handleReporterList replaces it with the loaded
     * list, so click positions index the latest data.
     */
    public List<ReporterBean> allReporters = new ArrayList<>();
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    /**
     * Reporters chosen before this screen opened; matched by id against the loaded list, and null
     * when the arguments hold no list under that key.
     */
    private ArrayList<ReporterBean> selectedReporters;
    ReporterWrapper.Presenter presenter;
    private boolean isAddTask;

    /**
     * Also serves as the empty layout's retry action, so each call asks the presenter for the
     * whole list again.
     */
    private void loadReporters() {
        presenter.getReporterList(new CommonParam());
    }

    private void setupRecyclerView() {
        adapter = new ReporterAdapter2(getContext(), allReporters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ReporterAdapter2.ReporterItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                ReporterBean reporterBean = allReporters.get(position);
                if (!reporterBean.isChecked()) {
                    selectAdapter.addAtTop(allReporters.get(position));
                } else {
                    selectAdapter.removeReporter(allReporters.get(position));
                }

                allReporters.get(position).setChecked(!reporterBean.isChecked());

                // Only the clicked row is rebound, with the list passed as payload, while the
                // strip below is refreshed whole.
                adapter.notifyItemChanged(position, allReporters);

                selectAdapter.notifyDataSetChanged();

                // The strip and its divider line show only while at least one reporter is chosen;
                // handleReporterList applies the same rule after loading.
                if (selectAdapter.getItemCount() > 0) {
                    selectedView.setVisibility(View.VISIBLE);
                    iv_line.setVisibility(View.VISIBLE);
                } else {
                    selectedView.setVisibility(View.GONE);
                    iv_line.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupSelectedList() {
        // The strip starts empty; handleReporterList later fills it with the preselected
        // reporters.
        selectAdapter = new ReporterSelectedAdapter2(getContext(), new ArrayList<ReporterBean>());
        selectedRecyclerview.setAdapter(selectAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(layoutManager);
    }

    private void initViews() {
        // Error type 2 is set before the first request, and tapping the layout calls loadReporters
        // again.
        emptyView.setErrorType(2);
        emptyView.setOnLayoutClickListener(view -> loadReporters());
        // The button label depends on whether confirming feeds a new task or returns a result.
        if (isAddTask) {
            confirmTv.setText("+ 采访安排");
        } else {
            confirmTv.setText("确定");
        }

        // Both adapters must exist before loadReporters runs, because handleReporterList writes
        // into both.
        setupRecyclerView();
        setupSelectedList();
    }

    /**
     * Defaults to result mode, in which confirming sets an activity result instead of opening the
     * add-task screen.
     */
    public static ReporterListFragment newInstance(ArrayList<ReporterBean> selectedReporters) {
        return newInstance(selectedReporters, false);
    }

    public static ReporterListFragment newInstance(ArrayList<ReporterBean> selectedReporters, boolean isAddTask) {
        ReporterListFragment fragment = new ReporterListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones initData reads back.
        args.putParcelableArrayList("follow_select_reporter", selectedReporters);
        args.putBoolean("isAddTask", isAddTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logic, int errorCode, String msg) {
        // A failed load sets error type 1 on the empty layout and shows the presenter's message as
        // a toast.
        emptyView.setErrorType(1);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleReporterList(ReporterListBean reporterListBean) {
        // Error type 4 is set first, then replaced by 9 when the response is null or lists no
        // reporters.
        emptyView.setErrorType(4);
        if (reporterListBean == null || reporterListBean.getList().isEmpty()) {
            emptyView.setErrorType(9);
        } else {
            // The loaded list is kept by reference, so the checked flags set below are what both
            // the adapter and the click handler see.
            allReporters = reporterListBean.getList();
            // mark the reporters passed in as already selected
            if (selectedReporters != null && selectedReporters.size() > 0) {
                for (int i = 0; i < selectedReporters.size(); i++) {
                    for (int j = 0; j < reporterListBean.getList().size(); j++) {
                        // Ids are compared with equals, so entries match by value. For example,
                        // preselected id 5 against loaded ids 3 and 5 checks only the second row,
                        // and a preselected id missing from the list checks nothing.
                        if (selectedReporters.get(i).getId().equals(allReporters.get(j).getId())) {
                            allReporters.get(j).setChecked(true);
                        }
                    }
                }
            }

            // The strip gets the preselected list as passed in, not the matching beans from the
            // loaded list.
            selectAdapter.setReporters(selectedReporters);
            adapter.setData(allReporters);

            if (selectAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.confirm_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            // The result is taken from the adapter's current data, which carries the checked flags
            // toggled by clicks.
            ArrayList<ReporterBean> selectedReporters = ListUtils.getSelectedList(adapter.getDataList());
            if (isAddTask) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("mContactBeanList", selectedReporters);

                // The selection travels as a bundle under the "mContactBeanList" extra, and inside
                // that bundle the list uses the same key.
                ARouter.getInstance().build("/work/AddTaskActivity").withBundle("mContactBeanList", bundle).navigation();
            } else {
                // An empty selection reports RESULT_CANCELED instead of returning an empty list.
                if (selectedReporters.size() > 0) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("select_reporter", selectedReporters);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_CANCELED);
                    }
                }
            }
            // The host activity is finished in both modes, after the result is set or the
            // navigation is started.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void initData() {
        // A presenter already given through setPresenter is kept; otherwise one is built here.
        if (presenter == null) {
            presenter = new ReporterListPresenter(getContext(), this);
        }
        // Arguments are read before initViews because the button label depends on isAddTask.
        selectedReporters = getArguments().getParcelableArrayList("follow_select_reporter");
        isAddTask = getArguments().getBoolean("isAddTask");
        initViews();
        loadReporters();
    }

    @Override
    public void setPresenter(ReporterWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a ReporterListPresenter.
        this.presenter = (ReporterListPresenter) presenter;
    }
}
