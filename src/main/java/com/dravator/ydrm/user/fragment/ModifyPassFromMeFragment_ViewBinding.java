/*
 * Wires the password-change-from-profile screen's views into a ModifyPassFromMeFragment and undoes
 * it later. The constructor looks up each required view in the inflated source, assigns it to the
 * fragment's field and attaches click listeners to the confirm button and the verify-code label.
 * Both listeners forward to the fragment's single onClick. unbind must be called at most once,
 * after construction. It clears every field and detaches both listeners.
 */
package com.dravator.ydrm.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.widget.ClearableEditText;

public class ModifyPassFromMeFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind nulls it, and a second unbind then finds it null and throws.
   */
  private ModifyPassFromMeFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's typed field is cleared separately.
   */
  private View confirmBtnView;

  private View verifyCodeCutView;

  @UiThread
  public ModifyPassFromMeFragment_ViewBinding(final ModifyPassFromMeFragment target, View source) {
    this.target = target;

    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_show_phone_num, "field 'mPhoneNum'", TextView.class);
    target.newPass = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass, "field 'newPass'", ClearableEditText.class);
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass_again, "field 'newPassAgain'", ClearableEditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'verifyCode'", EditText.class);
    View view;
    // Looked up once as a plain View so the same instance can be cast into the field and given the
    // listener; a missing id fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.user_retrieve_confirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener suppresses rapid repeat taps. Both listeners call the same onClick,
    // so the fragment must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_cut, "field 'verifyCodeCutDown' and method 'onClick'");
    target.verifyCodeCutDown = Utils.castView(view, R.id.verify_code_cut, "field 'verifyCodeCutDown'", TextView.class);
    verifyCodeCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassPrompt = Utils.findRequiredViewAsType(source, R.id.tv_pass_prompt, "field 'tvPassPrompt'", TextView.class);
    target.clVerifyCode = Utils.findRequiredViewAsType(source, R.id.cl_verify_code, "field 'clVerifyCode'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassFromMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNum = null;
    target.newPass = null;
    target.newPassAgain = null;
    target.verifyCode = null;
    target.confirmBtn = null;
    target.verifyCodeCutDown = null;
    target.tvPassPrompt = null;
    target.clVerifyCode = null;

    // Detaching the listener stops the view from keeping the listener and the fragment it captured
    // reachable after unbinding.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    verifyCodeCutView.setOnClickListener(null);
    verifyCodeCutView = null;
  }
}
