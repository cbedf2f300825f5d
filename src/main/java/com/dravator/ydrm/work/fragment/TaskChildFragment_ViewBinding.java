/*
 * Wires the TaskChildFragment views: it looks up the required views by id, assigns them to the
 * fragment fields, and sends clicks on the add button to onViewClicked through a debouncing
 * listener. unbind clears those fields and the listener. It must run only once per binding.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class TaskChildFragment_ViewBinding implements Unbinder {
    private TaskChildFragment target;

    private View ibtAddView;

    @UiThread
    public TaskChildFragment_ViewBinding(TaskChildFragment target, View source) {
        this.target = target;

        View view;
        target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_bottom, "field 'bottomRecyclerView'", LRecyclerView.class);
        target.ll_person = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'll_person'", LinearLayout.class);
        target.emptyviewChild = Utils.findRequiredViewAsType(source, R.id.emptyview_child, "field 'emptyviewChild'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.ibt_add, "field 'ibtAdd' and method 'onViewClicked'");
        target.ibtAdd = Utils.castView(view, R.id.ibt_add, "field 'ibtAdd'", ImageView.class);
        ibtAddView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskChildFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomRecyclerView = null;
        target.ll_person = null;
        target.emptyviewChild = null;
        target.ibtAdd = null;

        ibtAddView.setOnClickListener(null);
        ibtAddView = null;
    }
}
