/*
 * Binds FileSubmitActivity's recycler view and routes left-button clicks to its onClick method;
 * unbind undoes both.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.im.R;

public class FileSubmitActivity_ViewBinding implements Unbinder {
    private FileSubmitActivity target;

    private View viewLeftBtn;

    @UiThread
    public FileSubmitActivity_ViewBinding(FileSubmitActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileSubmitActivity_ViewBinding(final FileSubmitActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time if the layout has no view with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
        viewLeftBtn = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileSubmitActivity target = this.target;
        // A second call to unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
