/*
 * Shows a list of reporters fetched for one manusId and lets the user tick them, mirroring each
 * tick in a horizontal strip of selected reporters. newInstance stores the preselected reporters
 * and the id in the arguments. initData reads them, builds both adapters and asks the presenter
 * for the list. The presenter answers through handleGiveBackPerson or handleError, which set the
 * empty view state and, on success, mark preselected reporters as checked. The confirm click puts
 * the checked items into the activity result and finishes the activity.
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
import com.dravator.ydrm.dao.model.params.work.GiveBackPersonParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.GivebackPersonPresenter;
import com.dravator.ydrm.dao.wrapper.work.GivebackPersonWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ReporterAdapter2;

import java.util.ArrayList;
import java.util.List;

public class GiveBackPersonFragment extends BaseFragment implements GivebackPersonWrapper.View {

    public ReporterAdapter2 adapter;
    GivebackPersonWrapper.Presenter presenter;
    /**
     * Each non-empty response replaces this list. The item click listener reads the field on every
     * click, so positions index the latest list.
     */
    public List<ReporterBean> allReporters = new ArrayList<>();
    public ReporterSelectedAdapter2 selectAdapter;
    /**
     * Reporters chosen before this screen opened, taken from the arguments. Their head image and
     * user name are overwritten from matching entries of each response.
     */
    private ArrayList<ReporterBean> selectedReporters;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.selected_recyclerview)
    RecyclerView selectedRecyclerview;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.confirm_tv)
    TextView confirmTv;
    @BindView(R2.id.selected_view)
    RelativeLayout selectedView;
    @BindView(R2.id.iv_line)
    ImageView iv_line;
    private String manusId;

    /**
     * Both values travel in the arguments bundle, so initData can read them again through
     * getArguments.
     */
    public static GiveBackPersonFragment newInstance(ArrayList<ReporterBean> reporters, String manusId) {
        GiveBackPersonFragment releaReporterFragment = new GiveBackPersonFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("follow_select_reporter", reporters);
        bundle.putString("manusId", manusId);
        releaReporterFragment.setArguments(bundle);
        return releaReporterFragment;
    }

    private void submitGiveBack() {
        GiveBackPersonParams giveBackPersonParams = new GiveBackPersonParams();
        giveBackPersonParams.setManusId(manusId);
        presenter.giveBackPerson(giveBackPersonParams);
    }

    private void initAdapter() {
        adapter = new ReporterAdapter2(getContext(), allReporters);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ReporterAdapter2.ReporterItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                // The state is read before the toggle: an unchecked item is added at the top of
                // the selected strip, and a checked one is removed from it.
                ReporterBean reportInfo = allReporters.get(position);
                if (!reportInfo.isChecked()) {
                    selectAdapter.addAtTop(allReporters.get(position));
                } else {
                    selectAdapter.removeReporter(allReporters.get(position));
                }
                // The flag flips after the strip is updated, and then only this row is redrawn,
                // with the list passed as payload.
                allReporters.get(position).setChecked(!reportInfo.isChecked());adapter.notifyItemChanged(position, allReporters);
                selectAdapter.notifyDataSetChanged();
                // The strip and its divider line follow the selected count: ticking the first
                // reporter takes it from 0 to 1 and shows both.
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

    private void initSelectAdapter() {
        selectAdapter = new ReporterSelectedAdapter2(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(manager);
    }

    private void initViews() {
        emptyView.setErrorType(2);
        // Tapping the empty view repeats the list request, which serves as the retry after an
        // error.
        emptyView.setOnLayoutClickListener(view -> submitGiveBack());
        confirmTv.setText("确定");
        initAdapter();
        initSelectAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logic, int code, String msg) {
        // Any failure shows the message as a short toast and sets empty view state 1. The lists
        // keep their earlier contents.
        emptyView.setErrorType(1);
        ToastUtils2.showShort(msg);
    }

    @Override
    public void handleGiveBackPerson(ReporterListBean reporterListBean) {
        emptyView.setErrorType(4);
        // A null response or an empty list leaves both adapters untouched and only switches the
        // empty view to state 9.
        if (reporterListBean != null && !reporterListBean.getList().isEmpty()) {
            allReporters = reporterListBean.getList();
            if (selectedReporters != null && selectedReporters.size() > 0) {
                // Mark already selected reporters and refresh their display data
                for(int i = 0; i < selectedReporters.size(); i++) {
                    for (int j = 0;j < reporterListBean.getList().size(); j++) {
                        // Matching is by id over every pair. If preselected id A is found at list
                        // index 3, item 3 is checked and A's entry takes item 3's head image and
                        // user name. A duplicate id in the list checks each copy, and the last
                        // copy's data wins.
                        if (selectedReporters.get(i).getId().equals(allReporters.get(j).getId())) {
                            allReporters.get(j).setChecked(true);
                            selectedReporters.get(i).setHeadimg(allReporters.get(j).getHeadimg());
                            selectedReporters.get(i).setUsername(allReporters.get(j).getUsername());
                        }

                    }
                }
            }
            // The strip shows the preselected list itself, with any names and images refreshed
            // above.
            selectAdapter.setReporters(selectedReporters);
            adapter.setData(allReporters);
            if (selectAdapter.getItemCount() > 0) {
                selectedView.setVisibility(View.VISIBLE);
                iv_line.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
                iv_line.setVisibility(View.GONE);
            }
        } else {
            emptyView.setErrorType(9);
        }

    }


    @Override
    protected void initData() {
        // An existing presenter, such as one handed in through setPresenter, is kept rather than
        // replaced.
        if (presenter==null){
            presenter = new GivebackPersonPresenter(getContext(), this);
        }

        selectedReporters = getArguments().getParcelableArrayList("follow_select_reporter");
        manusId = getArguments().getString("manusId");
        // Views and adapters must exist before the request in the next step, because
        // handleGiveBackPerson writes to both adapters and to the strip views.
        initViews();

        submitGiveBack();
    }


    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        // The confirm result is built from the main list adapter's data rather than from
        // selectAdapter.
        if (view.getId() == R.id.confirm_tv) {
            // A non-empty list of checked reporters finishes with RESULT_OK and the list under
            // "select_reporter". An empty one finishes with RESULT_CANCELED. The activity finishes
            // either way.
            ArrayList<ReporterBean> reporterBeans = ListUtils.getSelectedList(adapter.getDataList());
            if (reporterBeans.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", reporterBeans);
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED);
            }
            getActivity().finish();
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(GivebackPersonWrapper.Presenter presenter) {
        // The cast accepts only a GivebackPersonPresenter; any other implementation of the wrapper
        // interface throws ClassCastException here.
        this.presenter = (GivebackPersonPresenter) presenter;
    }

}
