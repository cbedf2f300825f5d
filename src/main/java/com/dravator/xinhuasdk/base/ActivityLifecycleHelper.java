/*
 * Counts started activities across the whole app and tells registered listeners when the count
 * leaves zero (foreground) or returns to zero (background), passing the activity that caused the
 * change. init registers one shared instance with the Application, and only the first call does
 * so; getInstance returns null until then.
 */
package com.dravator.xinhuasdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when the app goes to the background (no activity started) and back.
 */
public class ActivityLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    public interface ActivityStateListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

    private static ActivityLifecycleHelper sInstance;
    private final List<ActivityStateListener> listeners = new ArrayList<>();
    /**
     * Example: A starts (0 to 1, foreground), B starts (2), A stops (1), B stops (0, background).
     * Moving between activities never reaches 0, because the next activity starts before the
     * previous one stops.
     */
    private int startedCount;

    public static void init(Application application) {
        if (sInstance == null) {
            sInstance = new ActivityLifecycleHelper();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
    }

    public static ActivityLifecycleHelper getInstance() {
        return sInstance;
    }

    public void addStateListener(ActivityStateListener listener) {
        listeners.add(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            // Listeners are called on a copy, so one may add listeners during the callback without
            // a ConcurrentModificationException.
            for (ActivityStateListener l : new ArrayList<>(listeners)) {
                l.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count never goes below zero, so a stop for an activity started before init cannot
        // drive it negative.
        if (startedCount > 0 && --startedCount == 0) {
            for (ActivityStateListener l : new ArrayList<>(listeners)) {
                l.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
