/*
 * Final step of the password-recovery flow: the user enters a new password twice and it is handed
 * to the hosting RefoundPassActivity. initData reuses the shared fragment_refound layout, showing
 * only its password section, and registers this fragment as text watcher on both fields. The
 * watcher enables the confirm button once both fields are long enough. On click, checkAndSubmit
 * validates emptiness, format and equality in that order, showing a toast and stopping at the
 * first failure. The host must be a RefoundPassActivity, because getActivity() is cast to it.
 */
package com.dravator.ydrm.user.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.common.util.ScreenUtils2;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.user.R;
import com.dravator.ydrm.user.activities.RefoundPassActivity;
import com.dravator.ydrm.user.widget.ClearableEditText;

public class RefoundPassFragment extends BaseFragment implements TextWatcher {

    @BindView(6994)
    ClearableEditText ceRefPass;

    @BindView(6995)
    ClearableEditText ceRefPassAgain;

    @BindView(6998)
    Button mButton;

    @BindView(6999)
    TextView title;

    /**
     * Arguments are an empty Bundle; nothing is read from them.
     */
    public static RefoundPassFragment newInstance() {
        Bundle args = new Bundle();
        RefoundPassFragment fragment = new RefoundPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // The layout is shared with RefoundPassVCodeFragment, so the verify-code group is hidden
        // and the password block shown.
        mRootView.findViewById(R.id.group).setVisibility(View.GONE);
        mRootView.findViewById(R.id.ll_pass).setVisibility(View.VISIBLE);
        ceRefPass.addTextChangedListener(this);
        ceRefPassAgain.addTextChangedListener(this);
        // The cast assumes the button's parent is a ConstraintLayout; any other parent gives a
        // ClassCastException. Margins become 30dp at the sides, 77dp on top and 0 below.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mButton.getLayoutParams();
        layoutParams.setMargins(ScreenUtils2.dp2px(30.0F), ScreenUtils2.dp2px(77.0F), ScreenUtils2.dp2px(30.0F), 0);
        mButton.setLayoutParams(layoutParams);
    }

    @OnClick({6998})
    public void onClick(View view) {
        if (view.getId() == R.id.user_retrieve_confirm) {
            showKeyboard(false);
            checkAndSubmit();
        }
    }

    private void checkAndSubmit() {
        showKeyboard(false);
        if (TextUtils.isEmpty(ceRefPass.getText().toString())) {
            ToastUtils2.showShort(getString(R.string.pass_num_can_not_null));
            return;
        }
        // Allows 8 to 14 ASCII letters or digits, and the lookaheads reject all-digit, all-letter,
        // lowercase-plus-digit and uppercase-plus-digit strings. A password must therefore hold an
        // uppercase letter, a lowercase letter and a digit: "Abcdefg1" passes, while "abcdefg1"
        // fails.
        if (!ceRefPass.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)(?![a-z0-9]+$)(?![A-Z0-9]+$)[0-9A-Za-z]{8,14}$")) {
            ToastUtils2.showShortRes(R.string.pass_prompt);
            return;
        }
        // TextUtils.equals compares the characters of both fields, so any difference, including
        // case, stops submission.
        if (!TextUtils.equals(ceRefPass.getText(), ceRefPassAgain.getText())) {
            ToastUtils2.showShort(getString(R.string.pass_not_equals));
            return;
        }
        ((RefoundPassActivity) getActivity()).startChangePass(ceRefPass.getText().toString());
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit in either field and checks both fields, not just the edited one. Six
        // characters each enable the button, so "abc123" twice enables it but is still rejected by
        // the format check in checkAndSubmit.
        if (ceRefPass.getText().length() >= 6 && ceRefPassAgain.getText().length() >= 6) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }
}
