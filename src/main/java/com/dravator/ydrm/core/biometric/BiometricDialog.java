/*
 * Shows a full-screen, centered fingerprint prompt as a DialogFragment, with a status line and a
 * cancel button. The owner registers a DialogListener before showing it, then drives the status
 * text through updateState as scan events arrive. The success state also closes the dialog. Every
 * dismissal, whether from the button, from updateState or from elsewhere, reaches the listener's
 * onDialogDismiss, which is how the owner learns to stop the scan.
 */
package com.dravator.ydrm.core.biometric;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dravator.ydrm.core.R;

public class BiometricDialog extends DialogFragment {

    /**
     * Values accepted by updateState; any other value leaves the views unchanged.
     */
    public static final int STATE_ERROR = 3;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SUCCEED = 4;
    private static final int STATE_SCANNING = 1;
    private TextView statusText;
    private TextView cancelButton;
    /**
     * Captured in onAttach and used for color and string lookups in updateState.
     */
    private Activity activity;
    private DialogListener listener;

    public static BiometricDialog newInstance() {
        return new BiometricDialog();
    }

    /**
     * Set listener to communicate
     *
     * @param listener communication object
     */
    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        applyWindowStyle(dialog.getWindow());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other kind of context throws
        // ClassCastException here.
        activity = (Activity) context;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog m_dialog = super.onCreateDialog(savedInstanceState);
        //设置无标题
        m_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (m_dialog.getWindow() != null) {
            // This semi-transparent color becomes the shade behind the centered content.
            m_dialog.getWindow().setBackgroundDrawableResource(R.color.black_alpha60);
        }
        return m_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View m_view = inflater.inflate(R.layout.dialog_finger_login, container);
        RelativeLayout rootView = m_view.findViewById(R.id.root_view);
        // The root does not consume clicks itself; the cancel button carries the only click
        // handler set here.
        rootView.setClickable(false);
        statusText = (TextView) m_view.findViewById(R.id.tv_status);
        cancelButton = (TextView) m_view.findViewById(R.id.tv_cancel);
        // The listener hears onCancel first. dismiss() then leads to onDismiss, so one tap
        // produces onCancel followed by onDialogDismiss.
        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        return m_view;
    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for any dismissal, including the success path in updateState, so the owner's scan
        // is stopped whenever the dialog goes away.
        super.onDismiss(dialogInterface);
        if (listener != null) {
            listener.onDialogDismiss();
        }
    }

    /**
     * Set custom window style.
     *
     * @param window dialog window
     */
    private void applyWindowStyle(Window window) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            //设置窗体显示位置
            params.gravity = Gravity.CENTER;
            //设置dialog的遮罩透明度
            params.dimAmount = 0.0f;
            // Because dimAmount is 0, FLAG_DIM_BEHIND darkens nothing; the shade comes from the
            // black_alpha60 background instead.
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            //设置布局背景
            window.setBackgroundDrawableResource(R.color.black_alpha60);
            //窗体占满全屏
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Needs onAttach and onCreateView to have run, because it writes to statusText and reads
     * resources through activity. Success shows green text and then dismisses the dialog. Failure
     * and error show red text and keep the dialog open with the cancel button visible.
     */
    public void updateState(int state) {
        switch (state) {
            case STATE_SUCCEED:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_52B83A));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_succeeded));
                cancelButton.setVisibility(View.VISIBLE);
                dismiss();
                break;
            case STATE_FAILED:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_failed));
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.red));
                statusText.setText(activity.getString(R.string.biometric_dialog_state_error));
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case STATE_SCANNING:
                statusText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                statusText.setText(activity.getString(R.string.touch_2_auth));
                cancelButton.setVisibility(View.VISIBLE);
                break;

        }
    }


    /**
     * Listener to communicate with whomever uses this dialog
     */
    public interface DialogListener {

        void onCancel();

        void onDialogDismiss();
    }
}
