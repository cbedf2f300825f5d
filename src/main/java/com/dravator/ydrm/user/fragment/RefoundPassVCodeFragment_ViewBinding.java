/*
 * Binds RefoundPassVCodeFragment's verify-code label, phone field, code field and confirm button
 * from the inflated source. Both clickable views forward to the fragment's onClick, which branches
 * on their ids. unbind clears the fields, detaches both listeners and throws if called a second
 * time.
 */
package com.dravator.ydrm.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.widget.ClearableEditText;

public class RefoundPassVCodeFragment_ViewBinding implements Unbinder {
  private RefoundPassVCodeFragment target;

  /**
   * Held only so unbind can remove the label's listener.
   */
  private View verifyCodeCutView;

  private View confirmBtnView;

  @UiThread
  public RefoundPassVCodeFragment_ViewBinding(final RefoundPassVCodeFragment target, View source)
   {
    this.target = target;

    View view;
    // The label uses the group_ ids of the shared layout, which the fragment's onClick compares
    // against.
    view = Utils.findRequiredView(source, R.id.group_verify_code_cut, "field 'verifyCodeCut' and method 'onClick'");
    target.verifyCodeCut = Utils.castView(view, R.id.group_verify_code_cut, "field 'verifyCodeCut'", TextView.class);
    verifyCodeCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cePhoneNum = Utils.findRequiredViewAsType(source, R.id.group_user_ref_phone, "field 'cePhoneNum'", ClearableEditText.class);
    target.ceVerifyCode = Utils.findRequiredViewAsType(source, R.id.group_et_verify_code, "field 'ceVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mButton'", Button.class);
    confirmBtnView = view;
    // Confirm shares onClick with the label; the debouncing listener suppresses rapid repeat taps.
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
    RefoundPassVCodeFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeCut = null;
    target.cePhoneNum = null;
    target.ceVerifyCode = null;
    target.mButton = null;

    // Both listeners are removed so neither view keeps the fragment reachable after unbinding.
    verifyCodeCutView.setOnClickListener(null);
    verifyCodeCutView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
