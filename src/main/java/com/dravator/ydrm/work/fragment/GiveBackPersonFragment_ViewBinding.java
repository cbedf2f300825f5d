/*
 * Connects the reporter selection fragment to its layout. The constructor assigns six view fields
 * from the source view and routes clicks on the confirm text to onViewClicked. It keeps that view
 * so unbind can detach the listener. unbind nulls every field and may run only once.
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

public class GiveBackPersonFragment_ViewBinding implements Unbinder {
    private GiveBackPersonFragment target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View confirmView;

    @UiThread
    public GiveBackPersonFragment_ViewBinding(final GiveBackPersonFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click handler, so the failure message names
        // both.
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        confirmView = view;
        // The debouncing listener stops quick repeated taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiveBackPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.selectedRecyclerview = null;
        target.confirmTv = null;
        target.selectedView = null;
        target.emptyView = null;
        target.iv_line = null;

        // Removing the listener drops the view's reference to the fragment, which it held through
        // the anonymous handler.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
