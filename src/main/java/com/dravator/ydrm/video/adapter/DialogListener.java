/*
 * Callback pair notified when a dialog is shown and when it is dismissed.
 */
package com.dravator.ydrm.video.adapter;

public interface DialogListener {
    void onDialogShow();

    void onDialogDismiss();
}
