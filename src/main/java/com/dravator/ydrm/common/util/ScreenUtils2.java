/*
 * Converts dp to pixels by display density and reads the screen size from display metrics.
 * dp2px(float) and dpToPx use the system resources, and dp2px(Context, float) uses the context's.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen size.
 */
public class ScreenUtils2 {
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5, which gives 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
