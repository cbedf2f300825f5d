/*
 * Show and dismiss notifications for the setting right dialog.
 */
package com.example.push.listener;

public interface PushSettingRightDialogListener {

    void onSettingRightDialogShow();

    void onSettingRightDialogDismiss();

}
