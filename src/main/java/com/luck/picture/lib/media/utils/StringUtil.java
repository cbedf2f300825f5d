/*
 * Null-safe emptiness check; strings of only whitespace count as non-empty.
 */
package com.luck.picture.lib.media.utils;

/**
 * String checks.
 */
public class StringUtil {
    /** True for null, "" and "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0 || "null".equals(s);
    }
}
