/*
 * Binds MediaNumberActivity's app bar and title layout fields and routes clicks on iv_back and
 * tv_check to onViewClicked. It keeps both clicked views so unbind can remove their listeners.
 * unbind also nulls the fields and throws if called twice.
 */
package com.dravator.ydrm.main.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.ydrm.core.R;

public class MediaNumberActivity_ViewBinding implements Unbinder {
  private MediaNumberActivity target;

  private View ivBackView;

  private View tvCheckView;

  @UiThread
  public MediaNumberActivity_ViewBinding(MediaNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaNumberActivity_ViewBinding(final MediaNumberActivity target, View source) {
    this.target = target;

    View view;
    // The app bar id comes from the core module's R, while every other id here is qualified with
    // the main module's R.
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, com.dravator.ydrm.main.R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.dravator.ydrm.main.R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks from any bound view until it re-enables on
    // the next main-thread post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.dravator.ydrm.main.R.id.tv_check, "method 'onViewClicked'");
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.titleLayout = null;

    // Listeners are removed so the views stop referencing the activity through these inner
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
