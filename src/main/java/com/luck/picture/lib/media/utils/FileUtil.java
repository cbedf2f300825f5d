/*
 * Returns the device maker's name, or an empty string when the build field is null.
 */
package com.luck.picture.lib.media.utils;

import android.os.Build;

/**
 * Device facts for the permission settings fallback.
 */
public class FileUtil {
    public static String getManufacture() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
