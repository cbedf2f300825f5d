/*
 * Connects ModifyPassFirstLoginFragment to its layout. The constructor fills the fragment's six
 * view fields from the root view and routes clicks on the confirm button and the code button
 * through debouncing listeners to the fragment's onClick. unbind reverses this exactly once,
 * nulling the fields and removing both listeners; a second call throws.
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

/**
 * 修改密码  ViewBinding
 */
public class ModifyPassFirstLoginFragment_ViewBinding implements Unbinder {
  private ModifyPassFirstLoginFragment target;

  /**
   * Kept so unbind can remove the listener; the fragment also holds this same view as
   * mRetrieveConfirm.
   */
  private View viewRetrieveConfirm;

  private View viewVerifyCodeCut;

  @UiThread
  public ModifyPassFirstLoginFragment_ViewBinding(final ModifyPassFirstLoginFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an exception whose text names the quoted
    // field.
    target.newPass = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass, "field 'newPass'", ClearableEditText.class);
    target.newPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ret_new_pass_again, "field 'newPassAgain'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mRetrieveConfirm' and method 'onClick'");
    target.mRetrieveConfirm = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mRetrieveConfirm'", Button.class);
    viewRetrieveConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_code_cut, "field 'verifyCodeCut' and method 'onClick'");
    target.verifyCodeCut = Utils.castView(view, R.id.verify_code_cut, "field 'verifyCodeCut'", TextView.class);
    viewVerifyCodeCut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.user_show_phone_num, "field 'mPhoneNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPassFirstLoginFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPass = null;
    target.newPassAgain = null;
    target.mRetrieveConfirm = null;
    target.verifyCodeCut = null;
    target.etVerifyCode = null;
    target.mPhoneNum = null;

    // Removing the listeners matters because each one captures the fragment and would otherwise
    // keep it reachable from the views.
    viewRetrieveConfirm.setOnClickListener(null);
    viewRetrieveConfirm = null;
    viewVerifyCodeCut.setOnClickListener(null);
    viewVerifyCodeCut = null;
  }
}
