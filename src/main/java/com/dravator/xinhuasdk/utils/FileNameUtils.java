/*
 * Names files and tasks by the 32-character lowercase hex MD5 of a string's UTF-8 bytes. All four
 * public methods give the same result, so a URL and a task name with equal text map to the same
 * name.
 */
package com.dravator.xinhuasdk.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File names derived from URLs and task names (MD5 hex, so equal inputs give equal names).
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    public static String getFileName(String url) {
        return md5(url);
    }

    public static String toFileName(String url) {
        return md5(url);
    }

    public static String fromUrl(String url) {
        return md5(url);
    }

    public static String createTaskId(String taskName) {
        return md5(taskName);
    }

    private static String md5(String text) {
        try {
            // String.valueOf turns null into "null", so a null input hashes the same as that text.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the number positive, and %032x puts back the leading zero digits that
            // BigInteger would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
