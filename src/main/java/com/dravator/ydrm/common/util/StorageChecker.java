/*
 * Answers whether a recording can be saved and shows a toast with the reason when it cannot.
 * Storage must be mounted and the app's external files directory must have at least 10485760
 * usable bytes. When that directory is null, the space check is skipped and the answer is true.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.os.Environment;

/**
 * External storage is mounted and has room (at least 10 MB) for a recording.
 */
public class StorageChecker {
    public static boolean isStorageReady(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            ToastUtils2.showShort("存储卡不可用");
            return false;
        }
        java.io.File dir = context.getExternalFilesDir(null);
        if (dir != null && dir.getUsableSpace() < 10L * 1024 * 1024) {
            ToastUtils2.showShort("存储空间不足");
            return false;
        }
        return true;
    }
}
