/*
 * Builds ACTION_VIEW intents for a local file. It checks the path, works out a MIME type from the
 * given extension or the file's own, and wraps the file in a content Uri that the receiving app
 * may read. The three public overloads only forward to the main method.
 */
package com.dravator.ydrm.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Intents that open a local file in another app, shared through the app's FileProvider
 * (authority: package name + ".fileProvider"). A missing file gives null.
 */
public class FileIntentUtils {

    /**
     * A given extension wins over the file name, so a file saved without a suffix can still open
     * with the right type.
     */
    public static Intent getOpenFileIntent(Context context, String path, String extension) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        File file = new File(path);
        if (TextUtils.isEmpty(extension)) {
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        }
        String mime = extension == null ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        // getUriForFile throws IllegalArgumentException when the file lies outside the roots the
        // provider declares.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // The read grant lets the chosen app open the content Uri, and NEW_TASK lets a
        // non-Activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getOpenFileIntent(Context context, String path) {
        return getOpenFileIntent(context, path, null);
    }

    public static Intent getFileIntent(Context context, String path) {
        return getOpenFileIntent(context, path, null);
    }

    public static Intent getFileIntentWithExtension(Context context, String path, String extension) {
        return getOpenFileIntent(context, path, extension);
    }
}
