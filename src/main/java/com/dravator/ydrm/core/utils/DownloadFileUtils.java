/*
 * Copies a file to a new name in its own folder, optionally removing the original, and returns the
 * new file, or null on any failure.
 */
package com.dravator.ydrm.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps a downloaded file under its display name, next to the downloaded copy (where the file
 * pages open it).
 */
public class DownloadFileUtils {

    /**
     * Copies (or moves, when deleteSource) source to name in the same folder. Returns the saved
     * file, or null when there is no source or name, or the copy fails.
     */
    public static File saveFile(File source, String name, boolean deleteSource) {
        if (source == null || !source.isFile() || name == null || name.isEmpty()) {
            return null;
        }
        File target = new File(source.getParentFile(), name);
        // When the name is already the source's own name, nothing is copied and the source is kept
        // even with deleteSource, since deleting it would delete the result.
        if (target.equals(source)) {
            return target;
        }
        // FileOutputStream truncates an existing file of that name, so an older copy is
        // overwritten.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // A failed copy may leave a partial target behind, and the source is never deleted on
            // this path.
            return null;
        }
        // The source is deleted only after the streams have closed without error, so a move does
        // not drop the data before it is copied.
        if (deleteSource) {
            source.delete();
        }
        return target;
    }
}
