/*
 * Makes the status bar transparent and lays the content under it. setTranslucent sets the layout
 * flags and then setColor paints the bar. setStatusBar also turns the icons dark for mode 1 and
 * pushes a view down by getStatusBarHeight. initStatusBar only makes the bar translucent, while
 * setStatusBarMode, adaptStatusBar and fitTitleLayout are setStatusBar under other names.
 */
package com.dravator.ydrm.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour and immersion. mode 1 = transparent bar with dark icons; the given view is
 * pushed down by the bar's height.
 */
public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform dimen status_bar_height. When that resource is not
        // found the result is 0, and no padding is added.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // setSystemUiVisibility replaces every flag, which clears a light-icon flag set earlier.
        // For that reason setStatusBar runs this first and adds the light flag afterwards.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setColor(activity, Color.TRANSPARENT);
    }

    public static void initStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setStatusBar(Activity activity, int mode, View view) {
        setTranslucent(activity);
        if (mode == 1) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (view != null) {
            // The height is added to the view's current top padding, so calling this twice for the
            // same view pads it twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void setStatusBarMode(Activity activity, int mode, View view) {
        setStatusBar(activity, mode, view);
    }

    public static void adaptStatusBar(Activity activity, int mode, View view) {
        setStatusBar(activity, mode, view);
    }

    public static void fitTitleLayout(Activity activity, int mode, View view) {
        setStatusBar(activity, mode, view);
    }
}
