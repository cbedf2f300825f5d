/*
 * Attaches LoginActivity's fifteen annotated view fields to its layout and routes ten clickable
 * views to its onClick handler. The constructor looks up each id under the given root and casts it
 * to the field's type. For each clickable view it also keeps a separate reference, so unbind can
 * remove the listener later. The two text inputs, the seek bar, its done icon and its label are
 * bound as fields only, with no click routing. unbind nulls every field, detaches every listener
 * and clears its own target, so it can run only once.
 */
package com.dravator.ydrm.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.ydrm.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * This and the nine similar references each mirror one clickable view, so unbind can still reach
   * the view after the activity's field is cleared.
   */
  private View userLoginBtnView;

  private View fingerPrintView;

  private View clearPhoneView;

  private View clearPassView;

  private View userTermsView;

  private View privacyAgreementView;

  private View selectedView;

  private View retrievePassView;

  private View loginWeChatView;

  private View loginWeiBoView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Field-only lookup: a missing id, or a view of another type, fails with the quoted
    // description.
    target.mUserNum = Utils.findRequiredViewAsType(source, R.id.user_login_user_num, "field 'mUserNum'", EditText.class);
    target.mUserPass = Utils.findRequiredViewAsType(source, R.id.user_login_user_pass, "field 'mUserPass'", EditText.class);
    // One lookup serves both the field and the listener, so each always refers to the same view.
    view = Utils.findRequiredView(source, R.id.user_login_btn, "field 'mUserLoginBtn' and method 'onClick'");
    target.mUserLoginBtn = Utils.castView(view, R.id.user_login_btn, "field 'mUserLoginBtn'", Button.class);
    userLoginBtnView = view;
    // Each listener is a debouncing one that drops rapid repeat taps before calling onClick. All
    // ten share that one onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar, its done icon and its label get no listener here; any behaviour on them must
    // be set up by the activity itself.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.user_login_seekbar, "field 'mSeekBar'", SeekBar.class);
    target.mSeekBarDone = Utils.findRequiredViewAsType(source, R.id.iv_seek_done, "field 'mSeekBarDone'", ImageView.class);
    target.mSeekShow = Utils.findRequiredViewAsType(source, R.id.seek_show, "field 'mSeekShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login_finger_print, "field 'mFingerPrintImageView' and method 'onClick'");
    target.mFingerPrintImageView = Utils.castView(view, R.id.user_login_finger_print, "field 'mFingerPrintImageView'", ImageView.class);
    fingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The clear icons for the phone and password inputs go through the same onClick as the login
    // button.
    view = Utils.findRequiredView(source, R.id.ic_clear_phone, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.ic_clear_phone, "field 'ivClear'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_clear_pass, "field 'ivPassClear' and method 'onClick'");
    target.ivPassClear = Utils.castView(view, R.id.ic_clear_pass, "field 'ivPassClear'", ImageView.class);
    clearPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The terms, privacy and selection labels are clickable text views bound the same way.
    view = Utils.findRequiredView(source, R.id.tv_user_terms, "field 'mTvTerm' and method 'onClick'");
    target.mTvTerm = Utils.castView(view, R.id.tv_user_terms, "field 'mTvTerm'", TextView.class);
    userTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'mTvPrivacy' and method 'onClick'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy_agreement, "field 'mTvPrivacy'", TextView.class);
    privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected' and method 'onClick'");
    target.mTvSelected = Utils.castView(view, R.id.tv_selected, "field 'mTvSelected'", TextView.class);
    selectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_login_retrieve_pass, "field 'tvRetrievePass' and method 'onClick'");
    target.tvRetrievePass = Utils.castView(view, R.id.user_login_retrieve_pass, "field 'tvRetrievePass'", TextView.class);
    retrievePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The WeChat and Weibo icons are wired the same way; onClick must handle both third-party
    // entries by id.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWeChat' and method 'onClick'");
    target.ivLoginWeChat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWeChat'", ImageView.class);
    loginWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_weibo, "field 'ivLoginWeiBo' and method 'onClick'");
    target.ivLoginWeiBo = Utils.castView(view, R.id.iv_login_weibo, "field 'ivLoginWeiBo'", ImageView.class);
    loginWeiBoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the activity's fields can still be reached
    // below.
    LoginActivity target = this.target;
    // Calling unbind twice throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, so the activity no longer holds these views after unbinding.
    target.mUserNum = null;
    target.mUserPass = null;
    target.mUserLoginBtn = null;
    target.mSeekBar = null;
    target.mSeekBarDone = null;
    target.mSeekShow = null;
    target.mFingerPrintImageView = null;
    target.ivClear = null;
    target.ivPassClear = null;
    target.mTvTerm = null;
    target.mTvPrivacy = null;
    target.mTvSelected = null;
    target.tvRetrievePass = null;
    target.ivLoginWeChat = null;
    target.ivLoginWeiBo = null;

    // Listeners are removed through the kept references, because the activity's matching fields
    // are already null by this point.
    userLoginBtnView.setOnClickListener(null);
    userLoginBtnView = null;
    fingerPrintView.setOnClickListener(null);
    fingerPrintView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPassView.setOnClickListener(null);
    clearPassView = null;
    userTermsView.setOnClickListener(null);
    userTermsView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
    retrievePassView.setOnClickListener(null);
    retrievePassView = null;
    loginWeChatView.setOnClickListener(null);
    loginWeChatView = null;
    loginWeiBoView.setOnClickListener(null);
    loginWeiBoView = null;
  }
}
