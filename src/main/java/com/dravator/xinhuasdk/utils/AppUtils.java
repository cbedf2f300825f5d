/*
 * Holds one process-wide Context set by init, and uses it to start activities from outside any
 * activity.
 */
package com.dravator.xinhuasdk.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The application context, set by HBaseApplication, and starting activities from it.
 */
public final class AppUtils {
    private static Context sContext;

    private AppUtils() {
    }

    public static void init(Context context) {
        // Prefers the application context, so no activity is held for the life of the process; the
        // fallback covers a context that returns null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        // Fails fast when used before init.
        if (sContext == null) {
            throw new IllegalStateException("AppUtils.init was not called");
        }
        return sContext;
    }

    public static void startActivity(Intent intent) {
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added to the caller's own intent, which is changed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
