/*
 * Blurs by repeating a box average along rows and then columns three times on an int pixel copy,
 * writing the result back into the returned bitmap.
 */
package com.dravator.ydrm.common.util;

import android.graphics.Bitmap;

/**
 * Box blur (three passes, close to a Gaussian) of a bitmap.
 */
public class BlurUtil {
    public static Bitmap blur(Bitmap source, int radius, boolean canReuseInBitmap) {
        // The source itself is blurred only when reuse is allowed and it is mutable; otherwise a
        // mutable ARGB_8888 copy is.
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h], tmp = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            pass(pix, tmp, w, h, radius, 1, w);
            pass(tmp, pix, h, w, radius, w, 1);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages along lines of length len (step inside a line), lines count lines (lineStep apart). */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts the samples taken, so with r 2
                // at i 0 only three pixels are averaged.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = in[base + k * step];
                    a += c >>> 24; red += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                // Each channel is averaged on its own, and integer division rounds down.
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }
}
