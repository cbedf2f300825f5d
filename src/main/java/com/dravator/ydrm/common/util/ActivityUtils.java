/*
 * Returns the activity the application's lifecycle manager holds as current, or null before the
 * application instance exists.
 */
package com.dravator.ydrm.common.util;

import android.app.Activity;

import com.dravator.ydrm.common.base.BaseApplication;

/**
 * The activity currently in front.
 */
public class ActivityUtils {
    public static Activity getTopActivity() {
        BaseApplication app = BaseApplication.instance();
        return app == null ? null : app.getActivityLifecycleManager().getCurrentActivity();
    }
}
