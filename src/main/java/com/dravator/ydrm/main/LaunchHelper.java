/*
 * Lets the splash screen skip its start-up steps when the app already holds an open MainActivity,
 * as tracked by BaseApplication.isContains under the activity's class name.
 */
package com.dravator.ydrm.main;

import android.content.Context;

import com.dravator.ydrm.common.base.BaseApplication;
import com.dravator.ydrm.main.activity.MainActivity;

/**
 * Splash shortcut: when the main screen is already open (the app is running and signed in, e.g.
 * a notification click re-enters through SplashActivity), consent, permissions and set-up are
 * skipped and the launch goes straight on.
 */
public class LaunchHelper {

    public static boolean canSkipSplash(Context context) {
        // Returns false when no application instance exists yet, so the full splash flow runs.
        return BaseApplication.instance() != null && BaseApplication.instance().isContains(MainActivity.class.getName());
    }
}
