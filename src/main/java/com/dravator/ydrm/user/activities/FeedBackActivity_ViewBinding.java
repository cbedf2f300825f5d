/*
 * Connects FeedBackActivity's three annotated fields to its layout by id and sends clicks on the
 * confirm label and the back icon to myClick. unbind clears the fields and detaches both
 * listeners, and a second call throws.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View tvConfirmView;

  /**
   * The back icon has no field on the activity, so this reference is unbind's only handle for
   * removing its listener.
   */
  private View ivBackView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not an EditText.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'myClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Both listeners forward to the same myClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    target.feedbackLength = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'feedbackLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'myClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above instead of
    // touching fields again.
    this.target = null;

    target.et_feedback = null;
    target.tv_confirm = null;
    target.feedbackLength = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
