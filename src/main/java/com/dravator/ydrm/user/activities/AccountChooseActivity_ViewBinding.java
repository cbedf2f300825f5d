/*
 * Connects AccountChooseActivity's annotated fields to views in its layout, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor accepts any root view.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;

public class AccountChooseActivity_ViewBinding implements Unbinder {
  private AccountChooseActivity target;

  @UiThread
  public AccountChooseActivity_ViewBinding(AccountChooseActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountChooseActivity_ViewBinding(AccountChooseActivity target, View source) {
    this.target = target;

    // Throws when the id is missing from the root or the view has a different type. Binding fails
    // at once rather than leaving a null field.
    target.tvChooseAccount = Utils.findRequiredViewAsType(source, R.id.tv_choose_account, "field 'tvChooseAccount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountChooseActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChooseAccount = null;
    target.tvTips = null;
    target.recyclerView = null;
  }
}
