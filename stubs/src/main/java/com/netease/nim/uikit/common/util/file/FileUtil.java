// Stand-in for NIM UIKit's FileUtil (not served here).
package com.netease.nim.uikit.common.util.file;

import java.util.Locale;

public class FileUtil {
    /** "a/b.txt" gives "b". */
    public static String getFileNameNoEx(String filename) {
        if (filename == null) {
            return null;
        }
        String name = filename.substring(filename.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** "a/b.txt" gives "txt"; no dot gives "". */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        return dot >= 0 && dot > filename.lastIndexOf('/') ? filename.substring(dot + 1) : "";
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}
