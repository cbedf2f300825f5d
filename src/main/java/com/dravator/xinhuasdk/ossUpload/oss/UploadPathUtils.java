/*
 * Tells URI-style upload sources apart from plain file paths and parses them.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.net.Uri;

/**
 * Upload sources given as content:// (or file://) URIs instead of plain file paths.
 */
class UploadPathUtils {
    static boolean isUriPath(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }

    static Uri toUri(String path) {
        return Uri.parse(path);
    }
}
