/*
 * Binds the preview SurfaceView and the controller FrameLayout of a LivePushActivity by id, and
 * clears them again on unbind. Each lookup fails with an error naming the field if the view is
 * missing or of the wrong type. unbind may run only once.
 */
package com.dravator.ydrm.video.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.video.R;

public class LivePushActivity_ViewBinding implements Unbinder {
  private LivePushActivity target;

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePushActivity_ViewBinding(LivePushActivity target, View source) {
    this.target = target;

    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.live_preview_view, "field 'mPreviewView'", SurfaceView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_controller, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewView = null;
    target.frameLayout = null;
  }
}
