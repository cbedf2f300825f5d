/*
 * Binds the fl_content FrameLayout into mContentView, using the window's decor view when no source
 * view is given, and findRequiredViewAsType gets a field description for its error. unbind clears
 * that field and the target reference, and a second unbind throws IllegalStateException.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class ManusDetailActivity_ViewBinding implements Unbinder {
  private ManusDetailActivity target;

  @UiThread
  public ManusDetailActivity_ViewBinding(ManusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManusDetailActivity_ViewBinding(ManusDetailActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mContentView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
