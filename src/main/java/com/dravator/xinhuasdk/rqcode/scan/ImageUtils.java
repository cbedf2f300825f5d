/*
 * Turns the two picture forms the scan meets into something it can decode: inline base64 data into
 * a Bitmap, and a file or web address into a local file path.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture sources of the long-press QR scan: inline base64 images and image addresses.
 */
public class ImageUtils {

    /** "data:image/png;base64,xxxx" (or bare base64) -> bitmap. */
    public static Bitmap decodeBase64(String data) {
        // Everything after the first comma is the payload; with no comma, the whole string is
        // taken as base64.
        int comma = data.indexOf(',');
        // Base64.decode throws IllegalArgumentException on malformed text; bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(comma >= 0 ? data.substring(comma + 1) : data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** A local path as it is ("file://" dropped); an http(s) address is downloaded to a temp file first. */
    public static String resolvePath(String urlOrPath) throws IOException {
        if (urlOrPath.startsWith("file://")) return urlOrPath.substring(7);
        if (!urlOrPath.startsWith("http://") && !urlOrPath.startsWith("https://")) return urlOrPath;
        // The temp file goes in the default temp directory and is not deleted here; the caller
        // owns it.
        File file = File.createTempFile("qrcode", ".img");
        HttpURLConnection c = (HttpURLConnection) new URL(urlOrPath).openConnection();
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } finally {
            // Disconnects even when the copy fails; the IOException still reaches the caller.
            c.disconnect();
        }
        return file.getPath();
    }
}
