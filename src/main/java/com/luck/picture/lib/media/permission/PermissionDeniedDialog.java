/*
 * Shows a centered dialog over a dimmed background that closes when touched outside. It holds a
 * message, an optional operation hint and two buttons. Each button first closes the dialog and
 * then calls its own optional callback. Callers pass the texts to the constructor, may relabel the
 * buttons or hide the message, and register callbacks through the setters. A callback set after
 * the dialog is shown still fires, because the click handlers read the fields only at click time.
 */
package com.luck.picture.lib.media.permission;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class PermissionDeniedDialog extends Dialog {

    private Button mBtnCancel;
    private Button mBtnOk;
    /**
     * Both callbacks are public and may be null; a null callback makes its button only dismiss the
     * dialog.
     */
    public OnDeleteClickListener mOnCancelItemClickListener;
    public OnDeleteClickListener mOnOprationItemClickListener;

    public PermissionDeniedDialog(Context context, CharSequence message, CharSequence btn_name_operataion) {
        super(context, R.style.dialog_style);
        setContentView(R.layout.ui_dialog_permission_denied);
        TextView message_tv = (TextView) findViewById(R.id.textview_message);
        // A null or empty message keeps whatever text the layout already gives the message view.
        if (!TextUtils.isEmpty(message)) {
            message_tv.setText(message);
        }
        TextView btn_name = (TextView) findViewById(R.id.tv_opration_toast);
        // An empty operation name removes the hint view from the layout with GONE instead of
        // showing it blank.
        if (!TextUtils.isEmpty(btn_name_operataion)) {
            btn_name.setText(btn_name_operataion);
        } else {
            btn_name.setVisibility(View.GONE);
        }
        this.mBtnOk = (Button) findViewById(R.id.btn_ok);
        this.mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1.0f;
        // The 0.7 dim amount only has an effect because FLAG_DIM_BEHIND is added below.
        params.dimAmount = 0.7f;
        window.setGravity(Gravity.CENTER);
        window.setLayout(-2, -2);
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.mBtnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closed
                // whether or not a callback is set.
                PermissionDeniedDialog.this.dismiss();
                if (PermissionDeniedDialog.this.mOnOprationItemClickListener != null) {
                    PermissionDeniedDialog.this.mOnOprationItemClickListener.onClick();
                }
            }
        });
        this.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionDeniedDialog.this.dismiss();
                if (PermissionDeniedDialog.this.mOnCancelItemClickListener != null) {
                    PermissionDeniedDialog.this.mOnCancelItemClickListener.onClick();
                }
            }
        });
    }

    /**
     * Returns the OK-button callback, the same field that setOnDeleteClickListener sets.
     */
    public OnDeleteClickListener getMessageItemClickListener() {
        return this.mOnOprationItemClickListener;
    }

    /**
     * Hides the message view, not a separate title view.
     */
    public void hideTitle() {
        ((TextView) findViewById(R.id.textview_message)).setVisibility(View.GONE);
    }

    public void setNegativeName(String name) {
        this.mBtnCancel.setText(name);
    }

    public void setOnCancelClickListener(OnDeleteClickListener listener) {
        this.mOnCancelItemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mOnOprationItemClickListener = listener;
    }

    public void setPositiveName(String name) {
        this.mBtnOk.setText(name);
    }

    /**
     * Callers subclass this, usually anonymously, and implement its single no-argument onClick.
     */
    public static abstract class OnDeleteClickListener {
        public abstract void onClick();
    }
}
