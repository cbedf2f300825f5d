/*
 * Binds SelectSeatActivity's seat list view and clears it again on unbind. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType fails at bind time if
 * recycler_seat is missing or is not an LRecyclerView.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class SelectSeatActivity_ViewBinding implements Unbinder {
  private SelectSeatActivity target;

  @UiThread
  public SelectSeatActivity_ViewBinding(SelectSeatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSeatActivity_ViewBinding(SelectSeatActivity target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_seat, "field 'mRecycleView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSeatActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
