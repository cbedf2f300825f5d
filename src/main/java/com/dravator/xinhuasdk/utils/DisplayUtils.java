/*
 * Converts dp to pixels without rounding, so 10 dp at density 2.625 stays 26.25.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

/**
 * dp/px conversion.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
