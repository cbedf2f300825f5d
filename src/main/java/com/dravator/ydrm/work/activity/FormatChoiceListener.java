/*
 * Receives the format picked in the dialog and closes that dialog. It then asks the activity held
 * by the originating button listener to convert that listener's image path, to PNG when isPng is
 * true and to JPEG otherwise.
 */
package com.dravator.ydrm.work.activity;

import com.dravator.ydrm.work.widget.PicFormatDialog;

class FormatChoiceListener implements PicFormatDialog.OnFormatSelectedListener {
    final PicFormatDialog dialog;
    final FormatButtonClickListener buttonListener;

    FormatChoiceListener(FormatButtonClickListener buttonListener, PicFormatDialog dialog) {
        this.buttonListener = buttonListener;
        this.dialog = dialog;
    }

    @Override
    public void onFormatSelected(boolean isPng) {
        dialog.dismiss();
        buttonListener.activity.executePicFormat(buttonListener.imagePath, isPng);
    }
}
