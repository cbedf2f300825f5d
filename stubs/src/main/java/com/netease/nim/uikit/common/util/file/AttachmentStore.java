// Stand-in for NIM UIKit's AttachmentStore (not served here).
package com.netease.nim.uikit.common.util.file;

import android.text.TextUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AttachmentStore {
    /** Copies the file; the copy's size, or -1 when it fails. */
    public static long copy(String srcPath, String dstPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return -1;
        }
        try {
            File dst = new File(dstPath);
            dst.getParentFile().mkdirs();
            Files.copy(new File(srcPath).toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dst.length();
        } catch (Exception e) {
            return -1;
        }
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
