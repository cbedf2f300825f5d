/*
 * Holds the live activities in the order they were added, plus the one currently resumed, as
 * updated by ActivityLifecycle. Changes to the list are synchronized on the instance, and killAll
 * finishes every listed activity.
 */
package com.dravator.xinhuasdk.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The stack of live activities, kept by {@link ActivityLifecycle}.
 */
@Singleton
public final class AppManager {
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    @Inject
    public AppManager() {
    }

    public synchronized void addActivity(Activity activity) {
        // Duplicates are ignored, so a repeated create event keeps a single entry.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        // Keeps the current activity from pointing at one no longer in the list.
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public List<Activity> getActivities() {
        // Returns the live list itself, not a copy, so changes made through it change the stack.
        return mActivityList;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.mCurrentActivity = activity;
    }

    public synchronized void killAll() {
        // Loops over a copy, so removals made while the loop runs do not disturb it.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
    }
}
