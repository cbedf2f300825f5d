/*
 * Binds AccountSettingActivity's avatar field and routes clicks on three views to its onClick.
 * Each view reference is kept so that unbind can detach its listener. unbind also clears the
 * field.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.user.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View headView;

  private View changePassView;

  private View exitView;

  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_text_head, "field 'mTextHeadView' and method 'onClick'");
    target.mTextHeadView = Utils.castView(view, R.id.iv_text_head, "field 'mTextHeadView'", AvatarView.class);
    headView = view;
    // Debounced listener, so a rapid second tap across bound views is dropped before reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.user_change_pass, "method 'onClick'");
    changePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHeadView = null;

    // Detaching listeners releases the anonymous listeners, which hold the final target reference.
    headView.setOnClickListener(null);
    headView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
