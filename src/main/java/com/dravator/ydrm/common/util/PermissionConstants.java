/*
 * Holds the storage write and camera permissions in one array, so callers can pass both at once.
 */
package com.dravator.ydrm.common.util;

import android.Manifest;

/**
 * Permissions the photo pick action asks for together.
 */
public class PermissionConstants {
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
}
