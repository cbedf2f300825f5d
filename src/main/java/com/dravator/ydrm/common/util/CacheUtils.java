/*
 * Measures and empties the internal and external cache directories. getTotalCacheSize adds up file
 * lengths through the recursive size and formats the total, and clearAllCache walks the same two
 * roots through delete. Both root directories remain and only their contents go; a null or missing
 * root counts as 0 bytes and is skipped.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache directories.
 */
public class CacheUtils {
    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        // From 1024 bytes up the result has two decimals: 1536 bytes gives 1.50KB, and 1048576
        // falls through to 1.00MB.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File f) {
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        File[] files = f.listFiles();
        if (files != null) for (File c : files) n += size(c);
        return n;
    }

    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File c : files) {
            // A directory is emptied before delete is called on it, because File.delete fails on a
            // directory that still has entries.
            if (c.isDirectory()) delete(c);
            c.delete();
        }
    }
}
