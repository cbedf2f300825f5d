/*
 * Binds the activity's views from a root view: it looks up the recycler view and the add button,
 * and routes the button's clicks through a debouncing listener to onViewClicked. unbind reverses
 * this once by clearing the activity's view fields and the click listener; a second call throws
 * because target is already null.
 */
package com.dravator.ydrm.video.activity;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.video.R;

public class QuickPhotoMaterialActivity_ViewBinding implements Unbinder {
    private QuickPhotoMaterialActivity target;

    private View ibtAddView;

    @UiThread
    public QuickPhotoMaterialActivity_ViewBinding(QuickPhotoMaterialActivity target) {
        // Searches from the window's decor view, so the content view must already be set, or the
        // required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickPhotoMaterialActivity_ViewBinding(final QuickPhotoMaterialActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ibt_add, "field 'ibtAdd' and method 'onViewClicked'");
        target.ibtAdd = Utils.castView(view, R.id.ibt_add, "field 'ibtAdd'", ImageButton.class);
        ibtAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickPhotoMaterialActivity target = this.target;
        // Clearing target first is what makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ibtAdd = null;

        ibtAddView.setOnClickListener(null);
        ibtAddView = null;
    }
}
