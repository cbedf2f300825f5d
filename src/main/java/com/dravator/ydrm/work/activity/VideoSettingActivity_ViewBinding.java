/*
 * Binds VideoSettingActivity's three radio-group fields to views found by id in the window's decor
 * view or a given root, and clears them again on unbind.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class VideoSettingActivity_ViewBinding implements Unbinder {
  private VideoSettingActivity target;

  @UiThread
  public VideoSettingActivity_ViewBinding(VideoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSettingActivity_ViewBinding(VideoSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or not a RadioGroup, naming the field in the message.
    target.rgResolution = Utils.findRequiredViewAsType(source, R.id.rg_resolution, "field 'rgResolution'", RadioGroup.class);
    target.rgQuality = Utils.findRequiredViewAsType(source, R.id.rg_quality, "field 'rgQuality'", RadioGroup.class);
    target.rgRatio = Utils.findRequiredViewAsType(source, R.id.rg_ratio, "field 'rgRatio'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSettingActivity target = this.target;
    // A second unbind throws rather than silently clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgResolution = null;
    target.rgQuality = null;
    target.rgRatio = null;
  }
}
