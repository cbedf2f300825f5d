package com.dravator.ydrm.user.activities;

import android.view.View;

import androidx.annotation.f1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.dravator.ydrm.common.widget.AvatarView;
import com.dravator.ydrm.user.R;

/**
 * Binds the avatar field and routes taps on the avatar, password and exit views to the activity's
 * onClick.
 */
public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  private View headView;

  private View changePassView;

  private View exitView;

  @f1
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @f1
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target. The view is kept so its listener can be
    // removed in unbind.
    view = g_2.a(source, R.id.iv_text_head, "field 'mTextHeadView' and method 'onClick'");
    target.mTextHeadView = g_2.a(view, R.id.iv_text_head, "field 'mTextHeadView'", AvatarView.class);
    headView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the exit view only get listeners; no field holds them.
    view = g_2.a(source, R.id.user_change_pass, "method 'onClick'");
    changePassView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = g_2.a(source, R.id.user_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind throws, because the listeners and views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextHeadView = null;

    // Listeners are removed so these views stop calling into the unbound activity.
    headView.setOnClickListener(null);
    headView = null;
    changePassView.setOnClickListener(null);
    changePassView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
