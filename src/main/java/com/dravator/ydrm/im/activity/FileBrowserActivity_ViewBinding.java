/*
 * Binds FileBrowserActivity's views: four fields are filled from the layout, and taps on the close
 * button, the OK text and the switch view all go to the activity's onClick through debouncing
 * listeners. unbind clears the fields and listeners and may run only once.
 */
package com.dravator.ydrm.im.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.im.R;

public class FileBrowserActivity_ViewBinding implements Unbinder {
    private FileBrowserActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View leftBtnView, rightTvView, switchViewView;

    @UiThread
    public FileBrowserActivity_ViewBinding(FileBrowserActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileBrowserActivity_ViewBinding(final FileBrowserActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the view is missing or of the wrong type, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
        target.switchTv = Utils.findRequiredViewAsType(source, R.id.switch_tv, "field 'switchTv'", TextView.class);
        target.selectSizeTv = Utils.findRequiredViewAsType(source, R.id.select_size, "field 'selectSizeTv'", TextView.class);
        View leftBtn = Utils.findRequiredView(source, R.id.left_btn, "method 'onClick'");
        leftBtnView = leftBtn;
        // Debouncing ignores rapid repeat clicks before they reach onClick.
        leftBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View rightTv = Utils.findRequiredView(source, R.id.right_tv, "method 'onClick'");
        rightTvView = rightTv;
        rightTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View switchView = Utils.findRequiredView(source, R.id.switch_view, "method 'onClick'");
        switchViewView = switchView;
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FileBrowserActivity target = this.target;
        // A second call throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references to the activity's views.
        target.recyclerView = null;
        target.bottomView = null;
        target.switchTv = null;
        target.selectSizeTv = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;
        switchViewView.setOnClickListener(null);
        switchViewView = null;
    }
}
