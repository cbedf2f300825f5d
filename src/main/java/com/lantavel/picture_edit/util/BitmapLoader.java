/*
 * Decodes the picture to edit from a file or content Uri, halving the size until its longest side
 * is at most 2048, and decodes it mutable so it can be drawn on. Edit steps are saved as PNG files
 * under cache/picture_edit, and releaseUri deletes only files inside that folder. Uri loads and
 * saves return null on failure instead of throwing.
 */
package com.lantavel.picture_edit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the picture being edited, and saves edit steps to files in the cache directory
 * (released again with releaseUri).
 */
public class BitmapLoader {
    /**
     * Longest decoded side, in pixels.
     */
    private static final int MAX_SIDE = 2048;

    public static Bitmap loadBitmap(Context context, Uri uri) {
        if (context == null || uri == null) return null;
        // A file Uri or one without a scheme is read straight from its path; every other scheme
        // goes through the ContentResolver.
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return loadBitmap(new File(uri.getPath()));
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size, so the sample size is chosen without allocating
            // pixels.
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the first decode consumes it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            // Mutable, so IMGView can take the bitmap without copying it.
            options.inMutable = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap load(Context context, Uri uri) {
        return loadBitmap(context, uri);
    }

    public static Bitmap loadBitmap(File file) {
        // A missing file gives null; decodeFile also returns null for a file it cannot decode.
        if (file == null || !file.exists()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inMutable = true;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Doubles until the longest side fits: 5000×3000 needs 4, because 5000/2 = 2500 is still over
     * 2048 and 5000/4 = 1250 is not. A size of 0 from failed bounds leaves 1.
     */
    private static int sampleSize(int width, int height) {
        int size = 1;
        while (Math.max(width, height) / size > MAX_SIDE) size *= 2;
        return size;
    }

    /** Writes the bitmap as PNG into the cache directory; null when that fails. */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) return null;
        // Created on demand; mkdirs returns false for a folder that already exists, which does no
        // harm here.
        File dir = new File(context.getCacheDir(), "picture_edit");
        dir.mkdirs();
        // nanoTime keeps names apart for saves made in quick succession.
        File file = new File(dir, "edit_" + System.nanoTime() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so repeated steps lose no detail.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // A file Uri, which loadBitmap and releaseUri both accept.
            return Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Deletes a file this class saved; other Uris are left alone. */
    public static void releaseUri(Uri uri, Context context) {
        // Only file Uris can name files this class saved; content Uris are never deleted.
        if (uri == null || context == null || !"file".equals(uri.getScheme())) return;
        File file = new File(uri.getPath());
        // Deletes only inside cache/picture_edit, so a Uri of the user's own file is left alone.
        if (file.getAbsolutePath().startsWith(new File(context.getCacheDir(), "picture_edit").getAbsolutePath())) {
            file.delete();
        }
    }
}
