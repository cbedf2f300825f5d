/*
 * Looks up the tv_name TextView into CancelFinalActivity.tvName and clears that field on unbind.
 * The one-argument constructor uses the window's decor view as the root of the search.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.work.R;

public class CancelFinalActivity_ViewBinding implements Unbinder {
  private CancelFinalActivity target;

  @UiThread
  public CancelFinalActivity_ViewBinding(CancelFinalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelFinalActivity_ViewBinding(CancelFinalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no tv_name view or if that view is not a
    // TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelFinalActivity target = this.target;
    // A second unbind throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
