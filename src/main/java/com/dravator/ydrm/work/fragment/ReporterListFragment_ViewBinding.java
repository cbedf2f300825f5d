/*
 * Wires ReporterListFragment's view fields to views in its layout and sends clicks on confirm_tv
 * to onViewClicked through a debouncing listener. The constructor does every lookup at bind time
 * and fails if a required view is missing or has the wrong type. unbind nulls each field and
 * detaches the click listener, and it may run only once.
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

public class ReporterListFragment_ViewBinding implements Unbinder {
  private ReporterListFragment target;

  private View confirmTvView;

  @UiThread
  public ReporterListFragment_ViewBinding(final ReporterListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    // The confirm view is looked up once and serves both the confirmTv field and the click
    // listener, so it is kept in confirmTvView for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one it already passed on,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterListFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.emptyView = null;
    target.iv_line = null;

    View confirmTvView = this.confirmTvView;
    // Detaching the listener stops the retained view from calling into a fragment whose view
    // fields are now null.
    confirmTvView.setOnClickListener(null);
    this.confirmTvView = null;
  }
}
