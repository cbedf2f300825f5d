/*
 * Opens the e-paper page and waits for its empty layout to settle in error state 9. It then opens
 * the calendar, moves it to one date and taps that date's cell, and expects one page in the pager
 * with the calendar container hidden. day() finds the cell for a date by walking the view tree
 * depth-first and asking each DayView for its date through reflection.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.widget.EmptyLayout;
import com.dravator.ydrm.testing.AppHarness;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;


/** E-paper proofs of a day picked in the calendar; a day without proofs shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class PaperTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** The calendar's day cell (a package-private DayView) showing d. */
    private static View day(View v, CalendarDay d) throws Exception {
        // Matching by simple name and calling getDate through reflection avoids naming the
        // package-private type; setAccessible lets the call go through on a method of a non-public
        // class.
        if (v.getClass().getSimpleName().equals("DayView")) {
            Method date = v.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (d.equals(date.invoke(v))) return v;
        }
        // Children are searched depth-first and the first matching cell is returned; null comes
        // back when v is no group or no descendant shows d.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = day(((ViewGroup) v).getChildAt(i), d);
            if (hit != null) return hit;
        }
        return null;
    }

    @Test
    public void pickedDayShowsItsProofs() throws Exception {
        h.signIn("13800000001");
        ARouter.getInstance().build("/work/PaperReturnActivity").navigation(h.app);
        Activity a = h.next();
        EmptyLayout empty = a.findViewById(R.id.error_empty_layout);
        AppHarness.await(() -> empty.getErrorState() == 9);
        a.findViewById(R.id.iv_epaper_calendar).performClick();
        MaterialCalendarView cal = a.findViewById(R.id.calendarView);
        CalendarDay may6 = CalendarDay.from(2024, 4, 6);
        // Moving the calendar to that date's month builds its day cells, but only once the looper
        // runs, hence the polling below.
        cal.setCurrentDate(may6);
        // The one-element array lets the lambda store the cell it finds, since a captured local
        // must stay effectively final.
        View[] cell = new View[1];
        AppHarness.await(() -> {
            // Each poll advances the main looper by 50 ms so the calendar's pending layout runs;
            // reflection failures are wrapped unchecked so they can leave the lambda.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                return (cell[0] = day(cal, may6)) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        cell[0].performClick();
        ViewPager pages = a.findViewById(R.id.pager);
        // One page in the pager means the proofs for the tapped day have arrived.
        AppHarness.await(() -> pages.getAdapter().getCount() == 1);
        assertEquals(View.GONE, a.findViewById(R.id.llCalendarContainer).getVisibility());
    }
}
