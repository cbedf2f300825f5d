/*
 * Finds the fragment's required views in the inflated layout, type-checks them and writes them
 * into its fields. It also routes clicks on the confirm view to onViewClicked through a debouncing
 * listener. unbind undoes all of this exactly once, clearing the fields and the listener.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class CheckerListFragment_ViewBinding implements Unbinder {
    private CheckerListFragment target;

    /**
     * Kept only so unbind can detach the click listener it set.
     */
    private View confirmView;

    @UiThread
    public CheckerListFragment_ViewBinding(final CheckerListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
        View view;
        // Looked up as a plain View first, so the same reference serves both the typed field cast
        // and the listener setup.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmView = view;
        // The debouncing listener drops repeat taps that come too close together, so one burst of
        // taps finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckerListFragment target = this.target;
        // A cleared target means unbind already ran; a second call throws rather than passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.selectedRecyclerview = null;
        target.confirmTv = null;
        target.selectedView = null;
        target.emptyView = null;
        target.iv_line = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
