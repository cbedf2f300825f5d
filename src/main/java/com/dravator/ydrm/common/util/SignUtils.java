/*
 * Both sign and encrypt hash the UTF-8 bytes with MD5 and return 32 lower-case hex digits. A null
 * input, or any exception while hashing, gives an empty string instead.
 */
package com.dravator.ydrm.common.util;

import java.security.MessageDigest;

/**
 * MD5 (lower-case hex) of request values and passwords.
 */
public class SignUtils {
    public static String sign(String value) {
        return md5(value);
    }

    public static String encrypt(String password) {
        return md5(password);
    }

    private static String md5(String value) {
        if (value == null) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"))) {
                // %02x keeps a leading zero and formats a negative byte unsigned: 0x0A gives "0a"
                // and -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
