/*
 * Connects NotifyMessageFragment's view fields to layout views by id and sends clicks on the right
 * button and the more icon to onViewClicked through debouncing listeners. unbind reverses all of
 * it once.
 */
package com.dravator.ydrm.main.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.main.R;

public class NotifyMessageFragment_ViewBinding implements Unbinder {
  private NotifyMessageFragment target;

  private View rightBtnView;

  private View moreView;

  @UiThread
  public NotifyMessageFragment_ViewBinding(final NotifyMessageFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.fg_name, "field 'tvTitle'", TextView.class);
    View view;
    // The right button is both a field and a click target, so it is found once and kept in
    // rightBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.fg_right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.fg_right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.notice_vf = Utils.findRequiredViewAsType(source, R.id.notice_vf, "field 'notice_vf'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // The more icon only handles clicks and gets no field.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyMessageFragment target = this.target;
    // The target is nulled before fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rightBtn = null;
    target.notice_vf = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Clearing the listeners drops the views' references to the fragment.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
