/*
 * Binds four views from a department list fragment's layout into that fragment's fields, and later
 * clears them. The constructor looks up each id in the source view and assigns it. unbind nulls
 * the same four fields and may run only once per binding.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class DepartmentListFragment_ViewBinding implements Unbinder {
    private DepartmentListFragment target;

    @UiThread
    public DepartmentListFragment_ViewBinding(DepartmentListFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from source or the
        // view has another type.
        target.rlDepart = Utils.findRequiredViewAsType(source, R.id.rl_depart, "field 'rlDepart'", RecyclerView.class);
        target.llSelectDepart = Utils.findRequiredViewAsType(source, R.id.ll_select_depart, "field 'llSelectDepart'", LinearLayout.class);
        target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentListFragment target = this.target;
        // A second call fails here, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlDepart = null;
        target.llSelectDepart = null;
        target.tvSelectName = null;
        target.tvConfirm = null;
    }
}
