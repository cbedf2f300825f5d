/*
 * Butter Knife binding that assigns GiveBackPersonActivity's recyclerView field from the layout
 * and clears it on unbind.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.work.R;

public class GiveBackPersonActivity_ViewBinding implements Unbinder {
  private GiveBackPersonActivity target;

  @UiThread
  public GiveBackPersonActivity_ViewBinding(GiveBackPersonActivity target) {
    // Searches from the window's decor view, so the layout must already be set; a missing or
    // wrong-type view throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiveBackPersonActivity_ViewBinding(GiveBackPersonActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveBackPersonActivity target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
