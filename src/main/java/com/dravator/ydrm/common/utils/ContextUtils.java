/*
 * init must run before getContext, which returns null until then. init stores the application
 * context, or the given context when that is null, and loads with it the AppConfig that
 * ConfigUtils reads.
 */
package com.dravator.ydrm.common.utils;

import android.content.Context;

import com.dravator.ydrm.common.util.AppConfig;

/**
 * Keeps the application context for code that has none, and loads the app config with it.
 */
public class ContextUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        AppConfig.init(context);
    }

    public static Context getContext() {
        return context;
    }
}
