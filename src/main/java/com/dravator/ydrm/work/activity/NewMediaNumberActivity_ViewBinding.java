/*
 * Connects NewMediaNumberActivity's back button, pull-down title and right-hand icon container to
 * their layout views, and sets all three fields back to null on unbind.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.core.widget.PullTitleTextView;
import com.dravator.ydrm.work.R;

public class NewMediaNumberActivity_ViewBinding implements Unbinder {
  private NewMediaNumberActivity target;

  @UiThread
  public NewMediaNumberActivity_ViewBinding(NewMediaNumberActivity target) {
    // Without an explicit view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMediaNumberActivity_ViewBinding(NewMediaNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested class, such as PullTitleTextView for the title.
    target.ibtLeft = Utils.findRequiredViewAsType(source, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaNumberActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.llIvRight = null;
  }
}
