/*
 * Lists the departments a manuscript can be sent to and lets the user check several of them.
 * initData injects the routed arguments, parses the comma-separated preselected ids and asks
 * GetDepartsPresenter for the departments. handleDeparts fills the shared list and re-checks the
 * preselected ids. Item clicks refresh the count and the names line. Confirm builds comma-joined
 * ids and names and opens the send screen through ARouter.
 */
package com.dravator.ydrm.work.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.dao.model.response.work.DepartmentResponse;
import com.dravator.ydrm.dao.presenter.work.GetDepartsPresenter;
import com.dravator.ydrm.dao.wrapper.work.GetDepartsWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;
import com.dravator.ydrm.work.activity.PersonDepartListActivity;
import com.dravator.ydrm.work.adapter.DepartmentAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/work/DepartmentListFragment")
public class DepartmentListFragment extends BaseFragment implements DepartmentAdapter.DepartmentClickListener,GetDepartsWrapper.View {

    @BindView(R2.id.rl_depart)
    RecyclerView rlDepart;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.ll_select_depart)
    LinearLayout llSelectDepart;
    @BindView(R2.id.tv_select_name)
    TextView tvSelectName;
    /**
     * Ids taken from "depart_ids"; handleDeparts checks every department whose id appears here.
     */
    List<String> selectedDepartIds=new ArrayList<>();
    private GetDepartsWrapper.Presenter presenter;


    @Autowired(name = "manuscript")
    String manuscript;
    @Autowired(name = "fragment_arguments")
    Bundle fragmentArguments;

    private DepartmentAdapter departAdapter;
    /**
     * The same list object is handed to the adapter; submitDepartments and refreshSelectionText
     * read isChecked from these entries.
     */
    private List<DepartmentResponse.DepartmentInfo> departments=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        String depart_ids = fragmentArguments.getString("depart_ids");
        if (!TextUtils.isEmpty(depart_ids)) {
            // "3,7" adds "3" and "7"; split does not trim, so "3, 7" would store " 7".
            String[] split = depart_ids.split(",");
            for (int i = 0; i < split.length; i++) {
                selectedDepartIds.add(split[i]);
            }
        }
        presenter=new GetDepartsPresenter(getContext(),this);

        presenter.getDeparts();


        rlDepart.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same list that handleDeparts clears and refills.
        departAdapter = new DepartmentAdapter(getContext(),departments);
        rlDepart.setAdapter(departAdapter);
        departAdapter.setListener(this);
        tvConfirm.setOnClickListener(v -> {
            submitDepartments();

        });
    }


    /**
     * Joins the checked departments' ids and names with commas; checking ids 3 and 7 gives "3,7".
     */
    private void submitDepartments() {
        StringBuilder department_ids = new StringBuilder();
        StringBuilder selectedNames = new StringBuilder();
        for (DepartmentResponse.DepartmentInfo departmentInfo : departments) {
            if (departmentInfo.isChecked()) {
                department_ids.append(departmentInfo.getId()).append(",");
                selectedNames.append(departmentInfo.getName()).append(",");
            }
        }
        String ids = department_ids.toString();

        String names = selectedNames.toString();



        // The trailing comma is cut only when something was appended, which avoids substring on an
        // empty string.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if(!TextUtils.isEmpty(names)) {
            names= names.substring(0, names.length() - 1);
        }
        // With at least one department checked, opens the send screen with the manuscript, the
        // incoming select_reporter value, the ids and names, isDept true and the host's opinion,
        // then finishes this screen. The cast expects the host activity to be a
        // PersonDepartListActivity.
        if (!TextUtils.isEmpty(ids) ) {
            ARouter.getInstance().build("/work/SendManuscriptActivity").withString("fromPage", PersonDepartListActivity.class.getSimpleName()).withString("manuscript",
                    manuscript).withString("select_reporter", fragmentArguments.getString("select_reporter")).withString("depart_ids", ids).withString("selectedNames", names).withBoolean("isDept", true).withString("opinion", (null == getActivity()) ? "" : ((PersonDepartListActivity) getActivity()).getOpinion()).navigation();
            getActivity().finish();
        } else {
            ToastUtils2.showShort("请选择发送部门！");
        }
    }

    /**
     * Reads check boxes from the RecyclerView's currently attached child views, so each index is a
     * child position, not an adapter position.
     */
    public List<Integer> getSelectItems() {
        //获取选中的部门
        ArrayList<Integer> selectList = new ArrayList<>();

        for (int i = 0; i < rlDepart.getChildCount(); i++) {
            View view = rlDepart.getChildAt(i);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            if (checkBox.isChecked()) {
                selectList.add(i);
            }
        }
        return selectList;
    }


    /**
     * Checks exactly the departments at the given positions, unchecks all the others, then redraws
     * the list.
     */
    public void setSelectedItems(List<Integer> selectList) {
        for (int i = 0; i < departments.size(); i++) {
            departments.get(i).setChecked(selectList.contains(i));
        }
        departAdapter.notifyDataSetChanged();
    }

    @Override
    public void itemClick(int pos, Object obj) {
        refreshSelectionText();
    }

    /**
     * Counts the checked departments for the confirm label and joins their names with 、, dropping
     * the last one; A and B give "A、B" with a count of 2. The names row hides when nothing is
     * checked.
     */
    private void refreshSelectionText() {
        int selectedNum = 0;
        StringBuilder selectedText = new StringBuilder();
        for (int i = 0; i < departments.size(); i++) {
            if (departments.get(i).isChecked()) {
                selectedText.append(departments.get(i).getName()).append("、");
                selectedNum++;
            }
        }
        tvConfirm.setText(getString(R.string.confirm_num,selectedNum));

        String departments = selectedText.toString();
        if (!TextUtils.isEmpty(departments)) {
            llSelectDepart.setVisibility(View.VISIBLE);
            tvSelectName.setText(departments.substring(0, departments.length() - 1));
        } else {
            llSelectDepart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is null until initData creates it, so the lifecycle hooks check for it first.
        if (null != presenter) presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) presenter.stop();
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> clz, int errorCode, String errorInfo) {

    }

    @Override
    public void handleDeparts(DepartmentResponse departmentResponse) {
        // A null list leaves the current departments untouched; otherwise the list is replaced and
        // the preselected ids are checked again.
        if(null!=departmentResponse.getList()) {
            departments.clear();
            departments.addAll(departmentResponse.getList());

            for (int i = 0; i < departments.size(); i++) {

                if (selectedDepartIds.contains(departments.get(i).getId())) {
                    departments.get(i).setChecked(true);
                }
            }

            departAdapter.setDataList(departments);
            refreshSelectionText();
        }
    }
    @Override
    public void setPresenter(GetDepartsWrapper.Presenter presenter) {
        // Replaces the presenter that the lifecycle hooks use.
        this.presenter=presenter;
    }
}
