/*
 * Lets the user pick reporters from a full list, checks in advance any that were already chosen,
 * and returns the picks to the hosting activity. initData reads the earlier selection from the
 * arguments, builds both lists and asks the presenter for all people. The presenter answers
 * through handleAllPersonList or handleError. Tapping a row toggles its checked flag and mirrors
 * the change in a horizontal strip of selected reporters. The confirm button sends the checked
 * rows back as an activity result and finishes the activity.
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

import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.adapter.ReporterSelectedAdapter2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.utils.ListUtils;
import com.dravator.ydrm.dao.model.params.CommonParam;
import com.dravator.ydrm.dao.model.params.work.NewsParams;
import com.dravator.ydrm.dao.model.response.work.ReporterBean;
import com.dravator.ydrm.dao.model.response.work.ReporterListBean;
import com.dravator.ydrm.dao.presenter.work.AllPersonListPresenter;
import com.dravator.ydrm.dao.wrapper.work.AllPersonWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.adapter.ReporterAdapter2;

import java.util.ArrayList;
import java.util.List;

public class AllPersonListFragment extends BaseFragment implements AllPersonWrapper.View {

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

    /**
     * Adapter for the main list; its data list is what confirm scans for checked rows.
     */
    public ReporterAdapter2 adapter;
    public ReporterSelectedAdapter2 selectAdapter;
    /**
     * Replaced as a whole by the server list in handleAllPersonList, and the row click listener
     * reads this field, so clicks always index the current list.
     */
    public List<ReporterBean> allReporters = new ArrayList<>();

    /**
     * The earlier selection passed in through the arguments; it is read in initData before the
     * list loads.
     */
    private ArrayList<ReporterBean> selectedReporters;
    private NewsParams submitParams;

    /**
     * Created in initData unless setPresenter supplied one first.
     */
    private AllPersonWrapper.Presenter mPresenter;

    /**
     * Builds a comma-separated id string: ids 3, 7 and 9 give "3,7,9" once the trailing comma is
     * cut, and an empty list gives "" instead of calling substring with an end of -1.
     */
    private String joinReporterIds(ArrayList<ReporterBean> selectedReporters) {
        StringBuilder reporterIds = new StringBuilder();
        for (int i = 0; i < selectedReporters.size(); i++) {
            reporterIds.append(selectedReporters.get(i).getId());
            reporterIds.append(',');
        }
        return selectedReporters.isEmpty() ? "" : reporterIds.toString().substring(0, reporterIds.toString().length() - 1
        );
    }

    private void loadPersonList() {
        CommonParam commonParam = new CommonParam();
        mPresenter.getAllPersonList(commonParam);
    }

    private void initReporterList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReporterAdapter2(getActivity(), allReporters);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReporterAdapter2.ReporterItemClickListener() {
            // The checked flag is read before it is flipped, so the strip removes a row that was
            // checked and adds a row that was not.
            @Override
            public void itemClick(int position, Object object) {
                ReporterBean item = allReporters.get(position);
                if (item.isChecked()) {
                    selectAdapter.removeReporter(allReporters.get(position));
                } else {
                    selectAdapter.addReporter(allReporters.get(position));
                }
                allReporters.get(position).setChecked(!item.isChecked());
                // Passing a payload to notifyItemChanged allows a partial rebind of just that row.
                adapter.notifyItemChanged(position, allReporters);

                selectAdapter.notifyDataSetChanged();
                // The selected strip and its divider line show only while at least one reporter is
                // picked.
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

    private void initSelectedList() {
        // Starts empty; entries come from addReporters in handleAllPersonList and from row taps.
        selectAdapter = new ReporterSelectedAdapter2(getContext(), new ArrayList<>());
        selectedRecyclerview.setAdapter(selectAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectedRecyclerview.setLayoutManager(linearLayoutManager);
    }

    private void initViews() {
        emptyView.setErrorType(2);
        // Tapping the empty or error layout runs the load again.
        emptyView.setOnLayoutClickListener(v -> loadPersonList());
        confirmTv.setText("确定");
        initReporterList();
        initSelectedList();
    }


    /**
     * Copies the caller's mContactBeanList and submit_params entries under the keys that initData
     * reads, so the keys the caller uses differ from the keys that are stored.
     */
    public static AllPersonListFragment newInstance(Bundle bundle) {
        AllPersonListFragment fragment = new AllPersonListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("follow_select_reporter", bundle.getParcelableArrayList("mContactBeanList"));
        args.putParcelable("submit_news_params", bundle.getParcelable("submit_params"));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_reporter;
    }

    @Override
    public void setPresenter(AllPersonWrapper.Presenter presenter) {
        // Because of the cast, only an AllPersonListPresenter may be passed; any other
        // implementation throws ClassCastException.
        mPresenter = (AllPersonListPresenter) presenter;
    }

    @Override
    public void handleAllPersonList(ReporterListBean reporterBeanList) {
        // A null response or an empty list leaves the empty layout visible, switched to type 9.
        if (reporterBeanList == null || reporterBeanList.getList().isEmpty()) {
            emptyView.setErrorType(9);
        } else {
            emptyView.setVisibility(View.GONE);
            allReporters = reporterBeanList.getList();
            // Rows are matched to earlier picks by id, so a pick is checked even when it is a
            // different object from the server's row; every selected entry is compared against
            // every person.
            if (!selectedReporters.isEmpty()) {
                for (int selectIndex = 0; selectIndex < selectedReporters.size(); selectIndex++) {
                    for (int reporterIndex = 0; reporterIndex < reporterBeanList.getList().size(); reporterIndex++) {
                        if (selectedReporters.get(selectIndex).getId().equals(allReporters.get(reporterIndex).getId())) {
                            allReporters.get(reporterIndex).setChecked(true);
                        }
                    }
                }
            }
            // Earlier picks are added to the strip once the list arrives, so they appear there
            // next to their checked rows.
            selectAdapter.addReporters(selectedReporters);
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

    @Override
    public <T extends BaseLogic> void handleError(Class<T> cla, int tag, String errorDesc) {
        // A failure switches the empty layout to type 1 and shows the error description as a
        // toast.
        emptyView.setErrorType(1);
        ToastUtils2.showShort(errorDesc);
    }

    @Override
    protected void initData() {
        if (mPresenter == null) {
            mPresenter = new AllPersonListPresenter(getContext(), this);
        }
        // The arguments must be read before loadPersonList, because handleAllPersonList iterates
        // selectedReporters.
        selectedReporters = getArguments().getParcelableArrayList("follow_select_reporter");
        submitParams = getArguments().getParcelable("submit_news_params");
        initViews();
        loadPersonList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the presenter so that its work ends with the fragment.
            mPresenter.stop();
        }
    }

    @OnClick({R2.id.confirm_tv})
    public void onViewClicked(View view) {
        int i = view.getId();

        if (i == R.id.confirm_tv) {
            // 提交参数
            ArrayList<ReporterBean> list = ListUtils.getSelectedList(adapter.getDataList());
            // With nothing checked, the activity gets RESULT_CANCELED and no extras; in both cases
            // it finishes.
            if (list.size() > 0) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_reporter", list);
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
}
