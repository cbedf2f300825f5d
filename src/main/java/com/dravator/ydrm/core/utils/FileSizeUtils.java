/*
 * Formats a byte count in binary units (1024 per step) with two decimals.
 */
package com.dravator.ydrm.core.utils;

import java.util.Locale;

/**
 * File sizes for display: 512 gives "512B", 1536 gives "1.50KB", 3 MB gives "3.00MB".
 */
public class FileSizeUtils {

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int i = 0;
        // The loop stops at TB, so 2^50 bytes gives "1024.00TB". Locale.US keeps the decimal point
        // a dot.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }

    public static String formatFileSize(long bytes) {
        return formatSize(bytes);
    }
}
