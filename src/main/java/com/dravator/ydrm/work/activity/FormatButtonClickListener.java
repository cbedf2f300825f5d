/*
 * Handles a click on the format button by opening a format dialog seeded with the picture's
 * extension. It keeps the activity and image path so the dialog's choice listener can start the
 * conversion on that path.
 */
package com.dravator.ydrm.work.activity;

import android.view.View;

import com.dravator.ydrm.work.widget.PicFormatDialog;

class FormatButtonClickListener implements View.OnClickListener {

    final PicturesDetailsActivity activity;

    final String format;
    final String imagePath;

    FormatButtonClickListener(PicturesDetailsActivity activity, String extension, String imgPath) {
        this.activity = activity;
        format = extension;
        imagePath = imgPath;
    }

    @Override
    public void onClick(View v) {
        PicFormatDialog dialog = new PicFormatDialog(activity, format);
        dialog.setFormatListener(new FormatChoiceListener(this, dialog)).show();
    }
}
