/*
 * Binds ExpressActivity's back button, pull-down title and right icon container to the views with
 * ids ibt_left, tv_title and ll_iv_right, and sets those fields back to null on unbind.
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

public class ExpressActivity_ViewBinding implements Unbinder {
  private ExpressActivity target;

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
    this.target = target;

    // A missing view or one of another type throws, with the field name in the message.
    target.ibtLeft = Utils.findRequiredViewAsType(source, R.id.ibt_left, "field 'ibtLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", PullTitleTextView.class);
    target.llIvRight = Utils.findRequiredViewAsType(source, R.id.ll_iv_right, "field 'llIvRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressActivity target = this.target;
    // Unbinding twice throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtLeft = null;
    target.tvTitle = null;
    target.llIvRight = null;
  }
}
