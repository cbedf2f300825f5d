/*
 * Reads display metrics from the context's resources; dip2px rounds dp times density, so 15 dp at
 * density 2.5 gives 38 px.
 */
package com.aliyun.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtils {
    public static DisplayMetrics getScreenPix(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
