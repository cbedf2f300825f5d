/*
 * Bottom sheet that lists sections in a vertical RecyclerView and reports one choice. setSections
 * must be called before initView, because the adapter and the row-click handler both read that
 * list. A row click moves the adapter's selected name to that row. The submit button passes the
 * dialog and the adapter's id/name pair to the inherited listener, then dismisses.
 */
package com.dravator.ydrm.core.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.ydrm.core.R;
import com.dravator.ydrm.core.picker.adapter.SectionAdapter;
import com.dravator.ydrm.core.dialog.BaseBottomDialog;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.work.SectionBean;

import java.util.List;

public class SectionDialog extends BaseBottomDialog {

    private List<SectionBean> sections;
    private SectionAdapter sectionAdapter;

    public void setSections(List<SectionBean> sections) {
        this.sections = sections;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_section;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing the window background leaves only the layout's own background visible behind
        // the sheet.
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_section);

        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (sectionAdapter != null) {
                listener.onSelectedSection(SectionDialog.this, sectionAdapter.getSelectedPair());
                dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The adapter is built once and kept, so if the view is built again the earlier choice
        // survives.
        if (sectionAdapter == null) {
            sectionAdapter = new SectionAdapter(context, sections);
        }
        // When no section matches the current name, fall back to the logged-in user's org name.
        // Otherwise re-apply the matched name so the rows redraw.
        if (sectionAdapter.getSelectedPair() == null) {
            sectionAdapter.setSelectedName(UserSession.getInstance().reloadLoginBean().getOrgname());
        } else {
            sectionAdapter.setSelectedName(sectionAdapter.getSelectedPair().second);
        }

        recyclerView.setAdapter(sectionAdapter);
        sectionAdapter.setListener(position -> {
            sectionAdapter.setSelectedPosition(position);
            // The name is read from the dialog's own list, which is the same list the adapter was
            // built with.
            sectionAdapter.setSelectedName(sections.get(position).getName());
        });

    }
}
