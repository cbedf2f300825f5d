/*
 * Shows a list of reviewers loaded through a presenter and lets the user tick them, mirroring the
 * ticked ones in a horizontal strip above the list. Entries passed in through newInstance are kept
 * in selectedReporters; when the list arrives, matching rows are pre-checked and those entries
 * take fresh names and avatars. Row clicks keep selectedReporters, the strip adapter and each
 * row's checked flag in step. The confirm button returns the checked rows to the host activity as
 * its result and closes it. The presenter must exist before initViews and the first load run,
 * because the retry handler and the load both call it.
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

import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.adapter.ReporterSelectedAdapter2;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.work.CheckerListParam;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.CheckerListPresenter;
import com.dravator.ydrm.dao.wrapper.work.CheckerWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.CheckerListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckerListFragment extends BaseFragment implements CheckerWrapper.View {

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
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    private CheckerListAdapter adapter;
    private ReporterSelectedAdapter2 selectedAdapter;
    /**
     * Selections matched by id, seeded from the fragment arguments; shared by the row click
     * handler and handleCheckerList.
     */
    private ArrayList<ReporterBean> selectedReporters;
    private CheckerWrapper.Presenter presenter;
    /**
     * Last keyword sent to the presenter, so the empty view's retry repeats the same query.
     */
    private String keyword = "";

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CheckerListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ReporterBean reporterBean = (ReporterBean) adapter1.getItem(position);
            if (reporterBean == null) {
                return;
            }
            // Reads the old checked state before the toggle at the end, so an unchecked row is
            // added and a checked one removed.
            if (!reporterBean.isChecked()) {
                selectedAdapter.addAtTop(reporterBean);
                boolean flag = false;
                if (!selectedReporters.isEmpty()) {
                    for (int index = 0; index < selectedReporters.size(); index++) {
                        // Entries count as the same reporter when the stored id equals the
                        // clicked item's id; a match stops a duplicate from being added.
                        if (selectedReporters.get(index).getId().equals(reporterBean.getId())) {
                            flag = true;
                            break;
                        }
                    }
                }
                if (!flag)
                    selectedReporters.add(reporterBean);
            } else {
                selectedAdapter.removeReporter(reporterBean);
                if (!selectedReporters.isEmpty()) {
                    // Removes every entry whose id matches, not just the first, so duplicates left
                    // by the seeded arguments also go.
                    for (Iterator<ReporterBean> it = selectedReporters.iterator(); it.hasNext(); ) {
                        if (it.next().getId().equals(reporterBean.getId()))
                            it.remove();
                    }
                }
            }
            // Toggles only after the add/remove, so the branch above always sees the state from
            // before the click.
            reporterBean.setChecked(!reporterBean.isChecked());
            adapter1.notifyItemChanged(position, 111);
            selectedAdapter.notifyDataSetChanged();
            // Shows the strip and its divider line only while at least one reporter is selected;
            // the same check runs after each list load.
            if (selectedAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            }
        });
    }


    private void initSelectedRecyclerView() {
        selectedAdapter = new ReporterSelectedAdapter2(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectedAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal, so the selected reporters show as a single scrollable row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(manager);
    }

    private void initViews() {
        emptyView.setErrorType(2);
        // Tapping the empty layout reloads with the last keyword, e.g. after an error.
        emptyView.setOnLayoutClickListener(v -> {
            getReporterList(keyword);
        });
        confirmTv.setText("提交审核");
        initRecyclerView();
        initSelectedRecyclerView();
    }

    /**
     * The given bundle must not be null; its "mContactBeanList" list is stored again under
     * "follow_select_reporter", the key initData reads.
     */
    public static CheckerListFragment newInstance(Bundle bundle) {
        CheckerListFragment fragment = new CheckerListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("follow_select_reporter", bundle.getParcelableArrayList("mContactBeanList"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    @OnClick(R2.id.confirm_tv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.confirm_tv) {
            List<ReporterBean> reporterBeans = adapter.getData();
            // The result comes from the checked flags on the loaded rows, not from
            // selectedReporters, so selections whose ids were not in the last list are not
            // returned.
            ArrayList<ReporterBean> selected = ListUtils.getSelectedList(reporterBeans);
            Intent intent = new Intent();
            // With nothing checked the activity finishes as cancelled, with no intent.
            if (selected == null || selected.isEmpty())
                requireActivity().setResult(Activity.RESULT_CANCELED);
            else {
                intent.putParcelableArrayListExtra("select_reporter", selected);
                requireActivity().setResult(Activity.RESULT_OK, intent);
            }
            requireActivity().finish();
        }
    }

    @Override
    public void setPresenter(CheckerWrapper.Presenter presenter) {
        this.presenter = (CheckerListPresenter) presenter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleCheckerList(ReporterListBean logic) {
        // On a null or empty response the list is cleared and the method returns early, leaving
        // the selected strip as it was.
        if (logic == null||logic.getList()==null||logic.getList().isEmpty()) {
            adapter.replaceData(new ArrayList<>());
            emptyView.setErrorType(9);
            return;
        }
        emptyView.setErrorType(4);
        List<ReporterBean> reporterBeans = logic.getList();
        // For each selected reporter, every list row with the same id is checked, and its avatar
        // and name are copied onto the selected entry. Example: selected [A], list [A, B] makes
        // row A checked, row B unchecked, and gives A the list's name.
        if (!selectedReporters.isEmpty()) {
            for (int i = 0; i < selectedReporters.size(); i++) {
                for (int j = 0; j < reporterBeans.size(); j++) {
                    if (selectedReporters.get(i).getId().equals(reporterBeans.get(j).getId())) {
                        selectedReporters.get(i).setHeadimg(reporterBeans.get(j).getHeadimg());
                        selectedReporters.get(i).setUsername(reporterBeans.get(j).getUsername());
                        reporterBeans.get(j).setChecked(true);
                    }
                }
            }
        }
        adapter.replaceData(reporterBeans);
        // Hands the shared selectedReporters list to the strip adapter after the refresh, so the
        // strip shows the refreshed names.
        selectedAdapter.setReporters(selectedReporters);
        if (selectedAdapter.getItemCount() > 0) {
            selectedView.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
        } else {
            selectedView.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
        }
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> requestedClass, int errorCode,
                                                  String errorMsg) {
        emptyView.setErrorType(1);
        ToastUtils2.showShort(errorMsg);
    }

    @Override
    protected void initData() {
        // Kept if setPresenter already supplied one; otherwise created here.
        if (presenter == null)
            presenter = new CheckerListPresenter(getContext(), this);
        Bundle arguments = getArguments();
        // A missing argument list yields null, which the next check replaces with an empty list so
        // later loops never hit null.
        if (arguments != null)
            selectedReporters = arguments.getParcelableArrayList("follow_select_reporter");
        if (selectedReporters == null)
            selectedReporters = new ArrayList<>();
        // Views and adapters must exist before the load, since handleCheckerList writes into both
        // adapters.
        initViews();
        getReporterList(keyword);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Stops the presenter so no late response reaches this fragment.
            presenter.stop();
        }
    }

    public void getReporterList(String keyword) {
        // Saved first so the retry in initViews reloads this same keyword.
        this.keyword = keyword;
        presenter.getCheckerList(new CheckerListParam(keyword));
    }
}
