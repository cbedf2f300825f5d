/*
 * First step of the password-recovery flow: the user enters a phone number, requests a
 * verification code, types it and continues. Tapping the code label validates the phone number,
 * disables the label, starts a 60-unit CountdownTask and asks the RefoundPassActivity host to send
 * the code. The task's onTick shows the remaining time and its onFinish re-enables the label.
 * Tapping confirm passes the phone number and code to the host's checkVerifyCode. A text watcher
 * on both fields enables confirm only for an 11-character phone number and a non-empty code. The
 * countdown is cancelled in onDestroyView.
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

import com.dravator.ydrm.common.util.StringUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.activities.RefoundPassActivity;
import com.dravator.ydrm.user.auth.CountdownTask;
import com.dravator.ydrm.user.widget.ClearableEditText;

public class RefoundPassVCodeFragment extends BaseFragment implements TextWatcher {

    @BindView(5709)
    TextView verifyCodeCut;

    @BindView(5707)
    ClearableEditText cePhoneNum;

    @BindView(5701)
    EditText ceVerifyCode;

    @BindView(6998)
    Button mButton;

    /**
     * Created in initData and cancelled in onDestroyView; it stays null if initData never ran.
     */
    private CountdownTask countDownTimer;

    public static RefoundPassVCodeFragment newInstance() {
        Bundle args = new Bundle();
        RefoundPassVCodeFragment fragment = new RefoundPassVCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        countDownTimer = new CountdownTask() {

            @Override
            protected void onTick(Long millisUntilFinished) {
                // Shows the value given to onTick followed by a fixed suffix, in a muted colour
                // while waiting.
                verifyCodeCut.setText(millisUntilFinished + "s后重试");
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7C));
            }

            @Override
            protected void onFinish() {
                // Restores the label text, its white colour and clickability, ending the lockout
                // begun in onClick.
                verifyCodeCut.setText(getString(R.string.get_verify_code));
                verifyCodeCut.setEnabled(true);
                verifyCodeCut.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            }
        };
        cePhoneNum.addTextChangedListener(this);
        ceVerifyCode.addTextChangedListener(this);
        // The confirm text is set here because the layout is shared with the new-password step.
        mButton.setText("下一步");
    }

    @OnClick({5709, 6998})
    public void onClick(View view) {
        // The code label's id is group_verify_code_cut, the id its binding attaches the listener
        // to.
        if (view.getId() == R.id.group_verify_code_cut) {
            showKeyboard(false);
            // Checks run in order, empty then phone format, and each failure shows its own toast
            // and sends nothing.
            if (TextUtils.isEmpty(cePhoneNum.getText().toString())) {
                ToastUtils2.showShort(getString(R.string.phone_num_can_not_null));
            } else {
                if (!StringUtils2.isPhoneNumber(cePhoneNum.getText().toString())) {
                    ToastUtils2.showShort(getString(R.string.input_right_phone_num));
                } else {
                    // The label is disabled before the countdown starts, so repeat requests are
                    // blocked until onFinish re-enables it.
                    verifyCodeCut.setEnabled(false);
                    countDownTimer.startCountdown(60);
                    if (!TextUtils.isEmpty(cePhoneNum.getText().toString())) {
                        ((RefoundPassActivity) getActivity()).sendVerifyCode(cePhoneNum.getText().toString());
                    }
                }
            }
        } else if (view.getId() == R.id.user_retrieve_confirm) {
            showKeyboard(false);
            // Only the code's presence is checked here; the phone text is passed unchecked to
            // checkVerifyCode.
            if (!TextUtils.isEmpty(ceVerifyCode.getText())) {
                ((RefoundPassActivity) getActivity()).checkVerifyCode(cePhoneNum.getText().toString(), ceVerifyCode.getText().toString());
            } else {
                ToastUtils2.showShort(getString(R.string.verify_code_can_null));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refound;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the view is torn down, so its callbacks stop updating the
        // label once the view is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancelCountdown();
        }
        super.onDestroyView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The phone field must be exactly 11 characters: 10 or 12 keep confirm disabled even with
        // a code entered.
        if (cePhoneNum.getText().length() == 11 && ceVerifyCode.getText().length() > 0) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }
}
