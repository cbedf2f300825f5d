/*
 * Bottom dialog that lists departments with a DeptAdapter and lets the user mark one by tapping.
 * The submit button reports the adapter's selected pair to the inherited listener and then closes
 * the dialog. setDepartments must be called before initView runs, because the adapter is built
 * from the field's value at that moment.
 */
package com.dravator.ydrm.core.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.picker.adapter.DeptAdapter;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.dao.model.response.work.WorkDeptBean;

import java.util.List;

public class SectionDialog extends BaseBottomDialog {

    private List<WorkDeptBean> departments;

    public void setDepartments(List<WorkDeptBean> departments) {
        this.departments = departments;
    }

    public DeptAdapter sectionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_section;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window background so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        RecyclerView sectionRec = view.findViewById(R.id.recycler_section);
        View btnSubmit = view.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectedSection(SectionDialog.this, sectionAdapter.getSelectedPair());
                dismiss();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sectionRec.setLayoutManager(manager);
        sectionAdapter = new DeptAdapter(context, departments);
        // A tap only moves the adapter's selection, and nothing is reported until submit.
        sectionAdapter.setListener(new DeptAdapter.OnDeptClickListener() {
            @Override
            public void onItemClick(int position) {
                sectionAdapter.setSelectedPosition(position);
            }
        });
        sectionRec.setAdapter(sectionAdapter);
    }
}
