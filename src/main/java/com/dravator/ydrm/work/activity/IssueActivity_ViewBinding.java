/*
 * Binds IssueActivity's views for ButterKnife. The constructor finds the RecyclerView and the OK
 * button in the given root view and sends OK clicks through a debouncing listener to
 * onViewClicked. unbind clears both again so the activity's views are released.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class IssueActivity_ViewBinding implements Unbinder {

    private IssueActivity target;
    private View okButtonView;

    @UiThread
    public IssueActivity_ViewBinding(IssueActivity activity) {
        // The window's decor view serves as the root that views are looked up in.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        IssueActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            okButtonView.setOnClickListener(null);
            okButtonView = null;
        }
    }

    @UiThread
    public IssueActivity_ViewBinding(final IssueActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        this.okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }
}
