/*
 * Handles the two buttons of a confirmation popup for one quick photo: the left button only closes
 * the activity's dialog, while the right submits the held photo bean through the activity, then
 * closes it.
 */
package com.dravator.ydrm.video.activity;

import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.CmsPhotoBean;

class QuickPhotoSubmitListener implements ConfirmPopup.ConfirmListener {
    final QuickPhotoMaterialActivity activity;
    final CmsPhotoBean bean;

    QuickPhotoSubmitListener(QuickPhotoMaterialActivity quickPhotoMaterialActivity, CmsPhotoBean photoBean) {
        this.activity = quickPhotoMaterialActivity;
        this.bean = photoBean;
    }

    @Override
    public void onleftClick() {
        this.activity.checkDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        // The submit call comes before the dialog is dismissed.
        this.activity.submitQuickPhoto(this.bean);
        this.activity.checkDialog.dismiss();
    }
}
