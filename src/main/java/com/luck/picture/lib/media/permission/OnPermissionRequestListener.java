/*
 * A single callback that hands over one pending permission task per call.
 */
package com.luck.picture.lib.media.permission;

/**
 * Told of each task PermissionManager.requestPermission lists.
 */
public interface OnPermissionRequestListener {
    void onPermissionRequest(PermissionTask task);
}
