/*
 * Wires four views of LiveControllerFragment's layout to its onViewClicked method and later
 * releases them as a ButterKnife Unbinder. The constructor looks up each view by id, installs a
 * debouncing click listener that forwards to the fragment, and keeps the view so that unbind can
 * detach it.
 */
package com.dravator.ydrm.video.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.video.R;

public class LiveControllerFragment_ViewBinding implements Unbinder {
    private LiveControllerFragment target;

    private View backView;

    private View lightView;

    private View cameraView;

    private View startPushView;

    @UiThread
    public LiveControllerFragment_ViewBinding(final LiveControllerFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the text names the method
        // that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        // Every listener forwards the clicked view, so the fragment tells the controls apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_light, "method 'onViewClicked'");
        lightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_push, "method 'onViewClicked'");
        startPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Unbinding twice fails fast instead of touching views that were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners and dropping the view references lets the fragment and its views
        // be released.
        backView.setOnClickListener(null);
        backView = null;
        lightView.setOnClickListener(null);
        lightView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
        startPushView.setOnClickListener(null);
        startPushView = null;
    }
}
