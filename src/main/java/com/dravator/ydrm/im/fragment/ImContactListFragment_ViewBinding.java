/*
 * Binds ImContactListFragment's list and empty view from the inflated layout using ButterKnife's
 * required-view lookups. Each lookup throws if its id is missing. unbind nulls both fields again.
 */
package com.dravator.ydrm.im.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.im.R;

public class ImContactListFragment_ViewBinding implements Unbinder {
  private ImContactListFragment target;

  @UiThread
  public ImContactListFragment_ViewBinding(ImContactListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImContactListFragment target = this.target;
    // unbind works once only: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
