/*
 * Binds TeamworkSearchFragment's views into its fields from the inflated layout, and wires the
 * delete and cancel views to the fragment's onClick through debouncing click listeners. unbind
 * reverses all of this. It may run only once per binding: a second call finds no target and
 * throws.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.im.R;

public class TeamworkSearchFragment_ViewBinding implements Unbinder {
    private TeamworkSearchFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View tvDeleteView;
    private View tvCancelView;

    @UiThread
    public TeamworkSearchFragment_ViewBinding(TeamworkSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the layout lacks the id, naming the field in the error
        // message.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first, so any later unbind throws. The fragment's view fields are
        // then nulled, and the listeners are removed so the views no longer call into the
        // fragment.
        TeamworkSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.tvDelete = null;
        target.tvCancel = null;
        target.recyclerView = null;
        target.emptyView = null;

        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
