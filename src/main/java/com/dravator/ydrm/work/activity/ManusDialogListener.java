/*
 * Listener for the activity's confirmation popup; both buttons dismiss checkDialog, and only the
 * right one publishes first.
 */
package com.dravator.ydrm.work.activity;

import com.dravator.ydrm.core.ui.upload.UploadData;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;

class ManusDialogListener implements ConfirmPopup.ConfirmListener {

    final CreateManusActivity activity;
    final UploadData callback;

    ManusDialogListener(CreateManusActivity activity, UploadData callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onRightClick() {
        // Params come from the activity's current htmlContent and the upload data given at
        // construction.
        activity.presenter.publishNews(activity.getParams(activity.htmlContent, callback));
        activity.checkDialog.dismiss();
    }

    @Override
    public void onleftClick() {
        activity.checkDialog.dismiss();
    }
}
