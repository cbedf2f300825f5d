/*
 * Connects the contact fragment's view fields to views found by id in its layout and routes
 * confirm_tv clicks to onViewClicked through a debouncing listener. The constructor fills every
 * field and throws if a required view is missing or of the wrong type. unbind nulls the fields,
 * detaches the click listener and may run only once.
 */
package com.dravator.ydrm.work.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.work.R;

public class ContactList2Fragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind clears the same fragment it filled; null once unbound.
   */
  private ContactList2Fragment target;

  /**
   * Held so unbind can remove the click listener from the confirm view.
   */
  private View confirmView;

  @UiThread
  public ContactList2Fragment_ViewBinding(final ContactList2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.selectedRecyclerview = Utils.findRequiredViewAsType(source, R.id.selected_recyclerview, "field 'selectedRecyclerview'", RecyclerView.class);
    View view;
    // Looked up once and cast afterwards, because the same view is both the confirmTv field and
    // the click source.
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
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'headerLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactList2Fragment target = this.target;
    // Calling unbind again throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.selectedRecyclerview = null;
    target.confirmTv = null;
    target.selectedView = null;
    target.headerLayout = null;
    target.tvTitle = null;

    // Detaching the listener keeps a later click from calling onViewClicked on a fragment whose
    // view fields are null.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
