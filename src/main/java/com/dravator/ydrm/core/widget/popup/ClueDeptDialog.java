/*
 * Bottom dialog that shows department entries in a three-column grid and sends the chosen name on
 * submit. The caller must call setDepts, and optionally setDeptName, before the view is built,
 * because initView uses depts to build the adapter, show the empty state and preselect an entry,
 * and onStart uses it again to size the window. deptName is shared state: initView preselects from
 * it, item taps overwrite it, and the submit button sends it as the UploadStatus message to the
 * base dialog's listener before dismissing.
 */
package com.dravator.ydrm.core.widget.popup;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.common.util.AppUtil;
import com.dravator.ydrm.common.util.GridSpacingItemDecoration2;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.picker.adapter.ClueDeptAdapter;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.core.ui.upload.UploadStatus;
import com.dravator.ydrm.dao.model.response.work.ClueDeptBean;

import java.util.List;

public class ClueDeptDialog extends BaseBottomDialog {

    private EmptyLayout emptyLayout;

    public List<ClueDeptBean> depts;
    public String deptName;

    public ClueDeptAdapter adapter;

    @Override
    protected void initView(View conentView) {
        emptyLayout = conentView.findViewById(R.id.emptyview);
        RecyclerView rv = conentView.findViewById(R.id.rv_clue_dept);
        conentView.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadStatus status = new UploadStatus();
                status.message = deptName;
                listener.onSubmit(ClueDeptDialog.this, status);
                dismiss();
            }
        });
        // GridLayoutManager is a subclass of LinearLayoutManager, so it can be held in this
        // variable; it lays out three columns that scroll vertically.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //设置item左右间隔一样
        rv.addItemDecoration(new GridSpacingItemDecoration2(15));
        rv.setLayoutManager(linearLayoutManager);
        adapter = new ClueDeptAdapter(depts);
        rv.setAdapter(adapter);
        adapter.setListener(new ClueDeptAdapter.OnClueDeptClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap stores the tapped entry's name and moves the highlight, so submit
                // always sends the latest tap.
                deptName = depts.get(position).getName();
                adapter.setSelectedPosition(position);
            }
        });
        // An empty list shows the EmptyLayout with error type 9 and selects nothing, so submit
        // sends deptName unchanged, even if it is null.
        if (depts.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(9);
        } else {
            if (adapter.getItemCount() > 0) {
                // The loop does not stop at the first match, so with duplicate names the last
                // matching index is the last one passed to setSelectedPosition.
                for (int i = 0; i < depts.size(); i++) {
                    if (depts.get(i).getName().equals(deptName)) {
                        adapter.setSelectedPosition(i);
                    }
                }
                // With no preset name, the first entry is selected and its name copied into
                // deptName, so submitting without a tap sends the first entry. A preset name that
                // matches no entry is kept, and no selection call is made.
                if (TextUtils.isEmpty(deptName)) {
                    adapter.setSelectedPosition(0);
                    deptName = adapter.getDataList().get(0).getName();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.clue_dialog_seleced;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is full width; its height is a third of the screen for fewer than 10 entries
        // and half otherwise. For example, a 1920 px screen with 12 entries gives 960 px.
        if (depts.size() < 10) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getScreenHeight(context) / 3);
        } else {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.getScreenHeight(context) / 2);
        }
        // With the window background cleared, only what the layout draws itself is visible.
        getDialog().getWindow().setBackgroundDrawable(null);

    }

    public void setDepts(List<ClueDeptBean> depts) {
        this.depts = depts;
    }
}
