/*
 * Prepares folders and streams bytes for saving images. getImageDir chooses a pictures folder,
 * createImageUri adds a media store entry, and copyFile and copyToUri send a file's bytes to a
 * file or to such a URI through the shared copy loop. Both copy methods report IOException
 * failures as false instead of throwing.
 */
package com.dravator.xinhuasdk.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and the places images are saved to.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean ensureDirExists(String dir) {
        File file = new File(dir);
        // Returns true when the path is already a directory or mkdirs creates it, and false when a
        // regular file occupies the path or creation fails.
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * The pictures directory (public when asked and available, else the app's own), created.
     */
    public static String getImageDir(Context context, boolean isPublic) {
        File dir = isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : null;
        // The public folder is kept only if it already is a directory or can be made one;
        // otherwise the app's external pictures folder is tried.
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (dir == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so a folder
            // under internal storage is the last choice.
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * A new image entry in the media store; null if it cannot be made.
     */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        // The display name is the current time in milliseconds followed by .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean copyFile(File source, File target) {
        // FileOutputStream replaces an existing target's contents. Try-with-resources closes both
        // streams, which also flushes the output.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyToUri(Context context, String sourcePath, Uri uri) {
        // A missing source throws FileNotFoundException, which is an IOException, so the method
        // returns false.
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream can return null, and try-with-resources skips closing a null
            // resource, so this check is what stops the copy.
            if (out == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Leaves both streams open for the caller to close. Each pass reads up to 8192 bytes and
     * writes only the n bytes actually read.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
