/*
 * Converts dp to whole pixels as dp times the screen density plus 0.5, truncated; for example, 10
 * dp at density 2.625 gives 26.75, which becomes 26. dp2px is the same call.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;

/**
 * dp to whole pixels, rounded.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
