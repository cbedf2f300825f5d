/*
 * Looks up the activity's views by id from a root view and wires five clickable controls to the
 * activity's onViewClicked through debouncing click listeners. unbind reverses this by setting the
 * activity's fields to null and detaching the listeners. The click-bound views are also held here,
 * so their listeners can still be cleared after the activity's fields are reset. Every lookup is
 * required, so binding must happen after the layout is set.
 */
package com.dravator.ydrm.work.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

/**
 * 描述:直播推流
 */
public class LivePushActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; null after unbind, which is how a second unbind is
     * detected.
     */
    private LivePushActivity target;

    /**
     * The five click-bound views, kept so that unbind can remove their listeners.
     */
    private View viewIvClose;

    private View viewAnchorBtnFlash;

    private View viewSwitchCam;

    private View viewAnchorBtnFlashVertical;

    private View viewSwitchCamVertical;

    @UiThread
    public LivePushActivity_ViewBinding(LivePushActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivePushActivity_ViewBinding(final LivePushActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // string names the field in that error.
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.live_preview_view, "field 'mPreviewView'", SurfaceView.class);
        target.tv_time_count_down = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down, "field 'tv_time_count_down'", TextView.class);
        // Found and cast in two steps, because the plain view is also stored for removing its
        // listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // The debouncing listener suppresses repeated clicks in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_btn_flash, "field 'anchorBtnFlash' and method 'onViewClicked'");
        target.anchorBtnFlash = Utils.castView(view, R.id.anchor_btn_flash, "field 'anchorBtnFlash'", Button.class);
        viewAnchorBtnFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_cam, "field 'switchCam' and method 'onViewClicked'");
        target.switchCam = Utils.castView(view, R.id.switch_cam, "field 'switchCam'", Button.class);
        viewSwitchCam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.anchor_btn_flash_vertical, "field 'anchorBtnFlash_vertical' and method 'onViewClicked'");
        target.anchorBtnFlash_vertical = Utils.castView(view, R.id.anchor_btn_flash_vertical, "field 'anchorBtnFlash_vertical'", Button.class);
        viewAnchorBtnFlashVertical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_cam_vertical, "field 'switchCam_vertical' and method 'onViewClicked'");
        target.switchCam_vertical = Utils.castView(view, R.id.switch_cam_vertical, "field 'switchCam_vertical'", Button.class);
        viewSwitchCamVertical = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two orientation bars have no click handling and are only assigned to fields; the
        // activity makes one of them visible.
        target.rl_vertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rl_vertical'", RelativeLayout.class);
        target.rl_horizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rl_horizontal'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivePushActivity target = this.target;
        if (target == null) {
            // A second unbind fails here, because target was cleared by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Activity fields are cleared first; listeners are then detached through the references
        // held here, which stay valid after the activity fields are null.
        target.mPreviewView = null;
        target.tv_time_count_down = null;
        target.ivClose = null;
        target.anchorBtnFlash = null;
        target.switchCam = null;
        target.anchorBtnFlash_vertical = null;
        target.switchCam_vertical = null;
        target.rl_vertical = null;
        target.rl_horizontal = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewAnchorBtnFlash.setOnClickListener(null);
        viewAnchorBtnFlash = null;
        viewSwitchCam.setOnClickListener(null);
        viewSwitchCam = null;
        viewAnchorBtnFlashVertical.setOnClickListener(null);
        viewAnchorBtnFlashVertical = null;
        viewSwitchCamVertical.setOnClickListener(null);
        viewSwitchCamVertical = null;
    }
}
