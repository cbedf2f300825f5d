/*
 * Connects the reviewer fragment's view fields to views found by id in its layout and routes
 * confirm_tv clicks to onViewClicked through a debouncing listener. The constructor fills every
 * field and throws if a required view is absent or of the wrong type. unbind clears the fields and
 * the click listener and may run only once.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class CmsCheckerListFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null this fragment's fields; it is null after unbind.
   */
  private CmsCheckerListFragment target;

  /**
   * The confirm view is held separately so its click listener can be removed in unbind.
   */
  private View confirmView;

  @UiThread
  public CmsCheckerListFragment_ViewBinding(final CmsCheckerListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    View view;
    // Found once and then cast, because this one view is both the confirmTv field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CmsCheckerListFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.emptyView = null;
    target.iv_line = null;

    // Removing the listener keeps a late click from reaching a fragment whose view fields are now
    // null.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
