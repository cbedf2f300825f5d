/*
 * Wires BindPhoneActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, stores it on the activity, and routes clicks on the send-code label
 * and the bind button to myClick. unbind reverses every step and can run only once.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.widget.ClearableEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field has been cleared.
   */
  private View tvSendCodeView;

  private View btnBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // When only the activity is given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etPhone'", ClearableEditText.class);
    // A required lookup: an absent id fails with the quoted description instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'myClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to myClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myClick(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_user_code, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'myClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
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
    BindPhoneActivity target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvSendCode = null;
    target.etCode = null;
    target.btnBind = null;

    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
