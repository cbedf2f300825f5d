/*
 * Turns dp into pixels by the display density, rounded: 10 dp at density 2.75 gives 28.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
