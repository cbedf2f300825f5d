/*
 * Permission callback for the audio-recording menu entry: when microphone access is granted it
 * routes to the audio recording screen with an integer upload_type extra, and its other callbacks
 * are empty.
 */
package com.dravator.ydrm.main.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.utils.PermissionUtils2;

class RecordAudioPermission implements PermissionUtils2.PermissionCallback {
    @Override
    public void permissionGranted() {
//录音
        ARouter.getInstance().build("/video/RecordAudioActivity")
                .withInt("upload_type", 666)
                .navigation();
    }

    @Override
    public void permissionDenied(boolean isNeverAsk) {

    }

    @Override
    public void permissionSettting() {

    }
}
