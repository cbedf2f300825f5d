package com.dravator.ydrm.common.util;

import android.text.TextUtils;

/**
 * <pre>
 *     desc   : 字符串相关工具类
 * </pre>
 */
public class StringUtils2 {

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private StringUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Null elements are appended as "null".
     */
    public  static String joinStringBuffer(String... obj) {
        StringBuffer temp = new StringBuffer();
        for (String s : obj) {
            temp.append(s);
        }
        return temp.toString();
    }
    public static String joinStrings(String ... obj) {
        StringBuilder temp = new StringBuilder();
        for (String s : obj) {
            temp.append(s);
        }
        return  temp.toString();
    }

    /**
     * 判断字符串是否为null或全为空格
     *
     * @param s 待校验字符串
     * @return {@code true}: null或全空格<br> {@code false}: 不为null且不全空格
     */
    public static boolean isBlank(String s) {
        // trim removes only chars up to U+0020, so tabs and newlines count as blank but the
        // full-width space U+3000 does not.
        return (s == null || s.trim().length() == 0);
    }

    /**
     * 首字母变小写
     *
     * @param s
     * @return
     */
    public static String decapitalize(final String s) {
        if (isEmpty(s)) return s;
        if (Character.isUpperCase(s.charAt(0))) {
            // The 32 offset matches ASCII, e.g. 'A' 65 becomes 'a' 97. For other upper-case
            // letters, the result depends on that script's layout.
            return String.valueOf((char) (s.charAt(0) + 32)) + s.substring(1);
        }
        return s;
    }

    /**
     * 反转字符串
     *
     * @param s
     * @return
     */
    public static String reverse(final String s) {
        // Swaps chars from both ends toward the middle; with an odd length, e.g. 5, mid is 2 and
        // the centre char stays put.
        int len = length2(s);
        if (len <= 1) return s;
        int mid = len >> 1;
        char[] chars = s.toCharArray();
        char c;
        for (int i = 0; i < mid; ++i) {
            c = chars[i];
            chars[i] = chars[len - i - 1];
            chars[len - i - 1] = c;
        }
        return new String(chars);
    }

    /**
     * 转半角
     *
     * @param s
     * @return
     */
    public static String toDbc(String s) {
        if (isEmpty(s)) return s;
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // U+3000 becomes a plain space. U+FF01..U+FF5E minus 0xFEE0 (65248) gives ASCII
            // 33..126, e.g. 'Ａ' 65313 becomes 'A' 65.
            if (chars[i] == 12288) {
                chars[i] = ' ';
            } else if (65281 <= chars[i] && chars[i] <= 65374) {
                chars[i] = (char) (chars[i] - 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 转全角
     *
     * @param s
     * @return
     */
    public static String toSbc(String s) {
        if (isEmpty(s)) return s;
        char[] chars = s.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++) {
            // This is the inverse of toDbc: a space becomes U+3000, and ASCII 33..126 plus 65248
            // gives the full-width forms.
            if (chars[i] == ' ') {
                chars[i] = (char) 12288;
            } else if (33 <= chars[i] && chars[i] <= 126) {
                chars[i] = (char) (chars[i] + 65248);
            } else {
                chars[i] = chars[i];
            }
        }
        return new String(chars);
    }

    /**
     * 首字母变大写
     *
     * @param s
     * @return
     */
    public static String capitalize(final String s) {
        if (isEmpty(s)) return s;
        if (Character.isLowerCase(s.charAt(0))) {
            return String.valueOf((char) (s.charAt(0) - 32)) + s.substring(1);
        }
        return s;
    }

    /**
     * Return whether the string is empty or not.
     *
     * @param s The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isEmpty(final CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Return the length of string.
     *
     * @param s The string.
     * @return the length of string
     */
    public static int length2(final CharSequence s) {
        return s == null ? 0 : s.length();
    }

    /**
     * Return whether the two sequences are equal.
     *
     * @param a The first sequence.
     * @param b The sencond sequence.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean equalsCharSequence(final CharSequence a, final CharSequence b) {
        if (a == b) return true;
        if (a != null && b != null) {
            int length = a.length();
            if (length == b.length()) {
                // Two Strings use equals; other CharSequence types are compared char by char.
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是11位的手机号码
     *
     * @param phone
     * @return
     */
    public static boolean isPhoneNumber(String phone) {
        // Only the length is checked, so any 11-char string passes.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * 与String中的equalsIgnoreCase方法相比，此方法可以处理null值
     *
     * @param a
     * @param b
     * @return
     */
    public static boolean equalsIgnoreCase(final String a, final String b) {
        // Equal lengths are required first, so regionMatches compares the whole of both strings.
        return a == b || a != null && b != null && a.length() == b.length() && a.regionMatches(true, 0, b, 0, b.length());
    }

    /**
     * 转码
     *
     * @param string
     * @return String
     */
    public static String unescape(String string) {
        string = string.replace("\\u003C", "<");
        string = string.substring(1, string.length() - 1).replace("\\", "");
        return string;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
