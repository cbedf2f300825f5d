/*
 * Chooses directories for app data. getRootPath and its alias getStoragePath give the external
 * files directory when storage is mounted and that directory exists, and internal files otherwise.
 * getCachePath prefers the external cache directory over the internal one without checking the
 * mount state.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * App storage directories: external files when mounted, else internal.
 */
public class StorageUtil2 {
    public static String getRootPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getStoragePath(Context context) {
        return getRootPath(context);
    }

    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }
}
