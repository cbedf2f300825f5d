/*
 * Builds a lower-case letter key from text through the shared instance. ASCII characters are
 * lower-cased. Any other character is encoded to GB2312, and its two-byte code picks a letter from
 * BOUNDS.
 */
package com.dravator.ydrm.common.util;

import java.nio.charset.Charset;

/**
 * Lower-cases text and turns each GB2312 Chinese character into the initial of its pinyin.
 */
public class TextConverter {
    private static final TextConverter INSTANCE = new TextConverter();
    /**
     * BOUNDS ascends and lines up index by index with LETTERS, which has 23 entries as well. The
     * letter chosen is the one at the last bound not above the code.
     */
    private static final int[] BOUNDS = {-20319, -20283, -19775, -19218, -18710, -18526, -18239, -17922, -17417, -16474,
            -16212, -15640, -15165, -14922, -14914, -14630, -14149, -14090, -13318, -12838, -12556, -11847, -11055};
    private static final String LETTERS = "abcdefghjklmnopqrstwxyz";

    public static TextConverter getInstance() {
        return INSTANCE;
    }

    public String convert(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (char ch : text.toCharArray()) {
            if (ch < 128) {
                sb.append(Character.toLowerCase(ch));
                continue;
            }
            byte[] b = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
            // The bytes B0 A1 give 0xB0A1 = 45217, and 45217 - 65536 = -20319, which equals
            // BOUNDS[0] and gives 'a'. A two-byte code below BOUNDS[0] adds no letter.
            int code = b.length == 2 ? ((b[0] & 0xff) << 8 | (b[1] & 0xff)) - 65536 : 0;
            for (int i = BOUNDS.length - 1; i >= 0; i--) {
                if (code >= BOUNDS[i]) {
                    sb.append(LETTERS.charAt(i));
                    break;
                }
            }
        }
        return sb.toString();
    }
}
