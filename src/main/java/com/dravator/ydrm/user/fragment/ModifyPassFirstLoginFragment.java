/*
 * Screen for changing the password at first login. The caller passes the phone number in the
 * arguments; initData shows it, watches both password fields and the code field, and prepares a
 * 60-second countdown for the code button. A click on the code button validates the passwords,
 * asks the hosting ModifyPassActivity to send a code, and starts the countdown. A click on confirm
 * validates again and hands the new password, plus the code when ConfigUtils requires one, to that
 * same activity, so the fragment must be hosted by a ModifyPassActivity.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.common.util.ConfigUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.activities.ModifyPassActivity;
import com.dravator.ydrm.user.auth.CountdownTask;
import com.dravator.ydrm.user.widget.ClearableEditText;

/**
 * 首次登陆修改密码
 */
public class ModifyPassFirstLoginFragment extends BaseFragment implements TextWatcher {

    @BindView(6996)
    ClearableEditText newPass;
    @BindView(6997)
    ClearableEditText newPassAgain;
    @BindView(6998)
    Button mRetrieveConfirm;
    @BindView(7014)
    TextView verifyCodeCut;
    @BindView(7000)
    TextView mPhoneNum;
    @BindView(5539)
    EditText etVerifyCode;

    /**
     * Created in initData and cancelled in onDestroyView; its onFinish re-enables the code button
     * that onClick disabled.
     */
    private CountdownTask verifyCodeTimer;

    public static ModifyPassFirstLoginFragment newInstance(String phone_first_abnormal_num) {
        final ModifyPassFirstLoginFragment fragment = new ModifyPassFirstLoginFragment();
        Bundle args = new Bundle();
        // initData reads the number back under this same key.
        args.putString("phone_num", phone_first_abnormal_num);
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
            // If the arguments hold nothing under the key, getString gives null and the label ends
            // in the text null.
            mPhoneNum.setText("当前登录手机" + getArguments().getString("phone_num"));
        }
        newPassAgain.addTextChangedListener(this);
        newPass.addTextChangedListener(this);
        etVerifyCode.addTextChangedListener(this);

        verifyCodeTimer = new CountdownTask() {
            @Override
            protected void onTick(Long l) {
                // Each tick shows the remaining seconds in the grey color; onFinish restores the
                // original label and white text.
                verifyCodeCut.setText(l + "s后重试");
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));
            }

            @Override
            protected void onFinish() {
                verifyCodeCut.setEnabled(true);
                verifyCodeCut.setText(getString(R.string.get_verify_code));
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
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
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        }
        // Accepts 8 to 14 letters and digits. The lookaheads reject text made only of digits, only
        // of letters, only of lowercase and digits, or only of uppercase and digits, so an
        // uppercase letter, a lowercase letter and a digit are all needed. For example, Abcdefg1
        // passes, abcdefg1 fails the third lookahead, and Abc1 fails the length.
        if (!newPassword.matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z0-9]+$)(?![A-Z0-9]+$)[0-9A-Za-z]{8,14}$")) {
            ToastUtils2.showShort(getString(R.string.pass_prompt_error));
            return false;
        }
        if (TextUtils.isEmpty(newPassAgainStr)) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
            return false;
        }
        // The comparison is case-sensitive, so Abcdefg1 and abcdefg1 count as different.
        if (!TextUtils.equals(newPassword, newPassAgainStr)) {
            ToastUtils2.showShort(getString(R.string.pass_not_equals));
            return false;
        }
        return true;
    }

    @OnClick({6998, 7014})
    public void onClick(View v) {
        if (v.getId() == R.id.user_retrieve_confirm) { // 提交
            if (checkInput()) {
                submitNewPassword();
            }
        } else if (v.getId() == R.id.verify_code_cut) {
            if (checkInput() && !TextUtils.isEmpty(newPass.getText().toString())) {
                if (TextUtils.equals(newPass.getText(), newPassAgain.getText())) {
                    // Stays disabled until the countdown's onFinish re-enables it, which blocks a
                    // second send during the 60 seconds.
                    verifyCodeCut.setEnabled(false);
                    ((ModifyPassActivity) getActivity()).sendVerifyCode();
                    verifyCodeTimer.startCountdown(60);
                }
            }
        }
    }

    private void submitNewPassword() {
        // When codes are required, an empty code stops the submit with a toast; when they are not,
        // an empty string is passed as the code.
        if (ConfigUtils.needVerifyCode()) {
            String verifyCode = etVerifyCode.getText().toString();
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils2.showShort(getString(R.string.verify_code_can_null));
                return;
            }
        }
        ((ModifyPassActivity) getActivity()).modifyPass(newPass.getText().toString(), ConfigUtils.needVerifyCode() ? etVerifyCode.getText().toString() : "");
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views go away, since its callbacks write to
        // verifyCodeCut.
        if (verifyCodeTimer != null)
            verifyCodeTimer.cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        final String newPassStr = newPass.getText().toString();
        final String newPassAgainStr = newPassAgain.getText().toString();
        // Only the lengths are compared here, so Abcdefg1 and Xyzdefg1 enable the button, and so
        // do two empty fields. The real match is checked by checkInput when confirm is pressed.
        if (newPassAgainStr.length() == newPassStr.length() ) {
            if (!ConfigUtils.needVerifyCode() || etVerifyCode.getText().length() > 0) {
                mRetrieveConfirm.setEnabled(true);
            } else {
                mRetrieveConfirm.setEnabled(false);
            }
        } else {
            mRetrieveConfirm.setEnabled(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
