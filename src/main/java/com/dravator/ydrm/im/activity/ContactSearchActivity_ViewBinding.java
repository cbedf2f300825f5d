/*
 * Binds the ContactSearchActivity layout into the activity's view fields and sends clicks on the
 * cancel and confirm views to its onViewClicked handler. Each lookup uses ButterKnife helpers that
 * throw if a required id is missing or has the wrong type. unbind undoes the work by clearing
 * every field and detaching both listeners, and it may run only once.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.im.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
    private ContactSearchActivity target;

    private View viewTvCancel;
    private View viewConfirmTv;

    @UiThread
    public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactSearchActivity_ViewBinding(final ContactSearchActivity target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        // The raw view is kept so that unbind can detach its listener after the typed field has
        // been cleared.
        viewTvCancel = view;
        // A debouncing listener filters rapid repeat taps before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Cancel and confirm share this one handler, so onViewClicked must tell them apart
                // by view id.
                target.onViewClicked(v);
            }
        });
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
        target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
        viewConfirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
        target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
        target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
        target.searchEmptyView = Utils.findRequiredViewAsType(source, R.id.s_empty_view, "field 'searchEmptyView'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactSearchActivity target = this.target;
        // target is set to null just below, so a second unbind fails here instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.tvCancel = null;
        target.tvDelete = null;
        target.confirmTv = null;
        target.recyclerView = null;
        target.selectedRecyclerview = null;
        target.selectedView = null;
        target.searchEmptyView = null;

        // Detaching the listeners drops their hold on the activity through the captured target.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewConfirmTv.setOnClickListener(null);
        viewConfirmTv = null;
    }
}
