/*
 * Binds RefoundPassFragment's title, both password fields and the confirm button from the inflated
 * source view. Confirm clicks are forwarded to the fragment's onClick. unbind nulls the fields and
 * detaches the listener, and it may run only once.
 */
package com.dravator.ydrm.user.fragment;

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

public class RefoundPassFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null makes a repeated unbind throw.
   */
  private RefoundPassFragment target;

  private View confirmBtnView;

  @UiThread
  public RefoundPassFragment_ViewBinding(final RefoundPassFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.user_retrieve_title, "field 'title'", TextView.class);
    target.ceRefPass = Utils.findRequiredViewAsType(source, R.id.user_ref_pass, "field 'ceRefPass'", ClearableEditText.class);
    target.ceRefPassAgain = Utils.findRequiredViewAsType(source, R.id.user_ref_pass_again, "field 'ceRefPassAgain'", ClearableEditText.class);
    View view;
    // The confirm id is fetched once so the same view is cast into mButton and given the listener
    // that calls onClick.
    view = Utils.findRequiredView(source, R.id.user_retrieve_confirm, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.user_retrieve_confirm, "field 'mButton'", Button.class);
    confirmBtnView = view;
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
    RefoundPassFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ceRefPass = null;
    target.ceRefPassAgain = null;
    target.mButton = null;

    // Removing the listener drops the view's reference to the fragment captured by the listener.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
