/*
 * Permission callback for the shooting entry: after camera and microphone access is granted it
 * calls back into the FootNavAdapter that created it to open the video recorder.
 */
package com.dravator.ydrm.main.adapter;

import com.dravator.ydrm.core.utils.PermissionUtils2;

class RecorderPermission implements PermissionUtils2.PermissionCallback {
    final FootNavAdapter adapter;

    RecorderPermission(FootNavAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void permissionGranted() {
//拍摄
        adapter.openRecorder();
    }

    @Override
    public void permissionDenied(boolean isNeverAsk) {

    }

    @Override
    public void permissionSettting() {

    }
}
