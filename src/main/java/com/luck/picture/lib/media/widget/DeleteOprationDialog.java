/*
 * Wraps an AlertDialog whose buttons are attached only in show, so a text or listener set before
 * show takes effect and one set afterwards does not. The confirm colour is applied after showing
 * because the button can only be fetched once the dialog is shown.
 */
package com.luck.picture.lib.media.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Confirm dialog (title, message, cancel and a confirm button whose text and colour can be set);
 * confirm calls the delete listener.
 */
public class DeleteOprationDialog {
    private final AlertDialog dialog;
    private final Context context;
    private String okText = "确定";
    private int buttonColorRes;
    private OnDeleteClickListener listener;

    public interface OnDeleteClickListener {
        void onClick();
    }

    public DeleteOprationDialog(Context context, String title, String message) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
    }

    public void setButtonOKText(String text) {
        okText = text;
    }

    /**
     * Has the same effect as setButtonOKText; both write the one confirm label.
     */
    public void setPositiveName(String text) {
        okText = text;
    }

    public void setButtonColor(int colorRes) {
        buttonColorRes = colorRes;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Either button closes the dialog, as AlertDialog buttons do. With a null listener,
        // confirm just closes it.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, (d, w) -> {
            if (listener != null) listener.onClick();
        });
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (d, w) -> d.dismiss());
        dialog.show();
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // 0 means no colour was set, so the default is kept. The value is a colour resource id,
        // not a colour value.
        if (ok != null && buttonColorRes != 0) ok.setTextColor(context.getResources().getColor(buttonColorRes));
    }
}
