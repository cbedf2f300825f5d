/*
 * Password change screen opened from the user's own page. It shows the current phone number and
 * the password rule, and hides the code section when ConfigUtils says no code is needed. The
 * confirm button stays enabled only while both passwords match exactly and, when a code is
 * required, at least four code characters are typed. Both buttons run checkInput first; the code
 * button then asks the hosting ModifyPassActivity to send a code and starts a 60-second countdown,
 * while confirm re-checks the input in submitNewPassword before passing password and code to that
 * activity.
 */
package com.dravator.ydrm.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.activities.ModifyPassActivity;
import com.dravator.ydrm.user.auth.CountdownTask;
import com.dravator.ydrm.user.widget.ClearableEditText;

/**
 * 我的修改密码
 */
public class ModifyPassFromMeFragment extends BaseFragment implements TextWatcher {


    @BindView(6849)
    TextView tvPassPrompt;
    @BindView(6996)
    ClearableEditText newPass;
    @BindView(6997)
    ClearableEditText newPassAgain;
    @BindView(6998)
    Button confirmBtn;
    @BindView(7000)
    TextView mPhoneNum;
    @BindView(5539)
    EditText verifyCode;
    @BindView(7014)
    TextView verifyCodeCutDown;
    @BindView(5374)
    ConstraintLayout clVerifyCode;
    Unbinder unbinder;

    private CountdownTask verifyCodeTimer;

    public static ModifyPassFromMeFragment newInstance(String phone_num) {
        final ModifyPassFromMeFragment fragment = new ModifyPassFromMeFragment();
        Bundle args = new Bundle();
        args.putString("phone_num", phone_num);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mPhoneNum.setText("当前登录手机" + getArguments().getString("phone_num"));
        }
        tvPassPrompt.setText(R.string.pass_prompt);
        // GONE removes the row from the layout. When needVerifyCode is false, afterTextChanged and
        // submitNewPassword also skip the code, so nothing waits on the hidden field.
        clVerifyCode.setVisibility(ConfigUtils.needVerifyCode() ? View.VISIBLE: View.GONE);
        newPass.addTextChangedListener(this);
        newPassAgain.addTextChangedListener(this);
        verifyCode.addTextChangedListener(this);
        verifyCodeTimer = new CountdownTask() {
            @Override
            protected void onTick(Long l) {
                verifyCodeCutDown.setText(l + "s后重试");
                verifyCodeCutDown.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));
            }

            @Override
            protected void onFinish() {
                verifyCodeCutDown.setEnabled(true);
                verifyCodeCutDown.setText(getString(R.string.get_verify_code));
                verifyCodeCutDown.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        };

    }

    /**
     * 检查密码是否符合输入规则，8~14位，须同时包含大写字母、小写字母和数字
     */
    private boolean checkInput() {
        showKeyboard(false);
        final String newPassword = newPass.getText().toString();
        final String newPassAgainStr = newPassAgain.getText().toString();
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPassAgainStr)) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        } else if (!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z0-9]+$)(?![A-Z0-9]+$)[0-9A-Za-z]{8,14}$")) {
            ToastUtils2.showShortRes(R.string.pass_prompt);
            return false;
        } else if (!newPassword.equalsIgnoreCase(newPassAgainStr)) {
            ToastUtils2.showShort(getString(R.string.pass_not_equals));
            return false;
        }
        return true;
    }

    @OnClick({7014, 6998})
    public void onClick(final View view) {
        if (view.getId() == R.id.verify_code_cut) {//获取验证码
            if (checkInput()) {
                if (!TextUtils.isEmpty(newPass.getText().toString())) {
                    // This comparison is case-sensitive, so for Abcdefg1 against aBCDEFG1
                    // checkInput passes but no code is sent and no message is shown.
                    if (TextUtils.equals(newPass.getText(), newPassAgain.getText())) {
                        verifyCodeCutDown.setEnabled(false);
                        ((ModifyPassActivity) getActivity()).sendVerifyCode();
                        // The button stays disabled until the countdown's onFinish runs.
                        verifyCodeTimer.startCountdown(60);
                    }
                }
            }
        } else if (view.getId() == R.id.user_retrieve_confirm) {//确定
            if (checkInput()) {
                submitNewPassword();
            }
        }
    }

    private void submitNewPassword() {
        final String newPassword = newPass.getText().toString();
        final String newPassAgainStr = newPassAgain.getText().toString();
        if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(newPassAgainStr)) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
        } else {
            // Rejects a length under 6 or over 14 in either field with the rule prompt. onClick
            // reaches this method only after checkInput, whose pattern already limits the new
            // password to 8 to 14 characters.
            if (newPassword.length() < 6
                    || newPassword.length() > 14
                    || newPassAgainStr.length() < 6
                    || newPassAgainStr.length() > 14) {
                ToastUtils2.showShortRes(R.string.pass_prompt);
            } else {
                if (newPassword.equalsIgnoreCase(newPassAgainStr)) {
                    if (ConfigUtils.needVerifyCode()){
                        if (TextUtils.isEmpty(verifyCode.getText())) {
                            ToastUtils2.showShortRes(R.string.verify_code_can_null);
                            return;
                        }
                    }
                    ((ModifyPassActivity) getActivity()).modifyPass(newPassword, ConfigUtils.needVerifyCode() ? verifyCode.getText().toString() : "");
                } else {
                    ToastUtils2.showShort(getString(R.string.pass_not_equals));
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so that no tick writes to verifyCodeCutDown after the view is
        // torn down.
        if (verifyCodeTimer != null)
            verifyCodeTimer.cancelCountdown();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String newPassStr = newPass.getText().toString();
        String newPassAgainStr = newPassAgain.getText().toString();
        // Unlike the first-login screen, this needs exact equality, so confirm stays disabled for
        // Abcdefg1 against abcdefg1 even though checkInput would accept them.
        if (newPassAgainStr.length() == newPassStr.length() && TextUtils.equals(newPassAgainStr, newPassStr)) {
            // When codes are required, a code shorter than four characters keeps confirm disabled:
            // 123 disables it and 1234 enables it.
            if (!ConfigUtils.needVerifyCode() || verifyCode.getText().length() >= 4) {
                confirmBtn.setEnabled(true);
            } else {
                confirmBtn.setEnabled(false);
            }
        } else {
            confirmBtn.setEnabled(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
