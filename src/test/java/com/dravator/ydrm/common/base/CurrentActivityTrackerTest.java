/*
 * Registers CurrentActivityTracker as lifecycle callbacks on the Robolectric application and moves
 * two activities through their lifecycles. The tracker must report whichever activity was resumed
 * last, keep a newer activity when an older one stops after it, and report null once every
 * activity has stopped.
 */
package com.dravator.ydrm.common.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CurrentActivityTrackerTest {

    @Test
    public void followsTheResumedActivityAndKeepsANewerOneWhenAnOlderStops() {
        CurrentActivityTracker tracker = new CurrentActivityTracker();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), tracker.getCurrentActivity());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // The first activity stops only after the second has resumed, the order a real screen
        // switch produces, so clearing the current activity on any stop would lose the second one.
        first.pause().stop();
        assertSame(second.get(), tracker.getCurrentActivity());

        second.pause().stop();
        // Null appears only after the last stop, when no activity is resumed.
        assertNull(tracker.getCurrentActivity());
    }
}
