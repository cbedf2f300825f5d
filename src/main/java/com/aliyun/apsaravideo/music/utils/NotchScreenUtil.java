/*
 * Detects a notch from the window's cutout insets, which exist only from Android P on.
 */
package com.aliyun.apsaravideo.music.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchScreenUtil {
    /** True when the window reports a display cutout (a notch); such screens keep the status bar. */
    public static boolean checkNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false;
        // Insets are null before the view is attached, which also reports no notch.
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
