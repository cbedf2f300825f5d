/*
 * Tests location reporting from the Me tab, checking each step against the backend's reporter map,
 * which map() fetches with the signed-in token. The first test waits for the reported address,
 * opens the time picker and sets the end hour to 20, then flips the switch and expects isClose 1
 * and the time entry hidden. The second sets the end hour to 6, before the 08:00 start, and
 * expects a refusal toast with the shown end time left at 17:00. The picker popup is reached
 * through MeFragment's private timePickerPopup field, and wheels are turned by a selection plus a
 * tap.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.view.WheelView;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.fragment.MeFragment;
import com.dravator.ydrm.user.widget.TimePickerPopup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** The Me tab reports the device position, sets the reporting window and switches reporting off. */
@RunWith(RobolectricTestRunner.class)
public class LocationReportTest {
    @Rule
    public AppHarness h = new AppHarness();
    /**
     * Set by openMeTab and read by map() for its token, so map() works only after openMeTab.
     */
    private LoginBean bean;

    @Test
    public void reportsPositionSetsWindowAndSwitchesOff() throws Exception {
        Activity main = openMeTab();
        // The position is reported in the background, so the backend map is polled until its addr
        // field holds the expected address.
        AppHarness.await(() -> "北京市东城区东长安街".equals(map().get("addr").getAsString()));

        TimePickerPopup popup = openPicker(main);
        popup.findViewById(R.id.user_time_end).performClick();
        // Wheel index 20 on the hour wheel gives an end time starting with "20:"; the minutes are
        // not checked.
        pick(popup.endFrame, 20);
        popup.findViewById(R.id.user_time_confirm).performClick();
        AppHarness.await(() -> map().has("endtime") && map().get("endtime").getAsString().startsWith("20:"));
        // Only the end was changed, so the start must keep its 08:00 value.
        assertEquals("08:00", map().get("starttime").getAsString());

        main.findViewById(R.id.location_switch).performClick();
        // Moves the main looper clock 300 ms forward so work the switch posts with up to that
        // delay runs.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        AppHarness.await(() -> map().has("isClose") && map().get("isClose").getAsInt() == 1);
        assertFalse(main.findViewById(R.id.me_location_time).isShown());
    }

    @Test
    public void endBeforeStartIsRefused() throws Exception {
        Activity main = openMeTab();
        TimePickerPopup popup = openPicker(main);
        popup.findViewById(R.id.user_time_end).performClick();
        pick(popup.endFrame, 6);
        // Hour 6 is earlier than the 08:00 start, so the picker refuses it with a toast.
        assertEquals("结束时间要大于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused value must not reach the Me page, which still shows the 17:00 end.
        assertEquals("17:00", ((TextView) main.findViewById(R.id.location_end_time)).getText().toString());
    }

    private Activity openMeTab() throws Exception {
        bean = h.signIn("13800000002");
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(4);
        AppHarness.await(() -> main.findViewById(R.id.location_switch) != null);
        return main;
    }

    private TimePickerPopup openPicker(Activity main) throws Exception {
        main.findViewById(R.id.me_location_time).performClick();
        ShadowLooper.idleMainLooper();
        // Picks the MeFragment out of the attached fragments; get() throws if the Me page is not
        // attached.
        MeFragment me = (MeFragment) ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof MeFragment).findFirst().get();
        // The popup is read from a private field by name, so renaming timePickerPopup breaks this
        // lookup.
        Field f = MeFragment.class.getDeclaredField("timePickerPopup");
        f.setAccessible(true);
        return (TimePickerPopup) f.get(me);
    }

    /** Turns the hour wheel (the first shown wheel of the frame) to hour and lets go. */
    private static void pick(ViewGroup frame, int hour) throws Exception {
        WheelView wheel = firstWheel(frame);
        // Selecting the item alone does not end a gesture. The DOWN and UP pair at the same time
        // and point is a tap with no movement that lets the wheel go, as the method comment
        // describes.
        wheel.setCurrentItem(hour);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static WheelView firstWheel(View v) {
        // Depth-first search. Only the wheel's own visibility is checked, not its parents', and
        // null comes back when no visible wheel is found.
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) return (WheelView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private JsonObject map() {
        // Checked exceptions are wrapped so map() can be called inside the lambdas passed to
        // AppHarness.await.
        try {
            return JsonParser.parseString(h.post("mtwgateway/rmcbConfigApi/center/map/getReporterMap", "token=" + bean.getToken())).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
