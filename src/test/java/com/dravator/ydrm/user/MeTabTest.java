/*
 * Signs in through LoginActivity with the needed runtime permissions granted, follows to
 * MainActivity with its own next helper, and switches to the Me page. It then polls until the user
 * name shows the backend's name. After that it taps sign-out, confirms in the dialog, and checks
 * that LoginActivity opens, the session is logged out and the stored bean still holds the phone
 * number. Unlike the harness, next here runs real-time sleeps between looper idles so background
 * network replies can arrive.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.testing.AppStartTest;
import com.dravator.ydrm.user.activities.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The Me tab shows the backend's profile; signing out clears the session and opens login. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void meTabShowsProfileAndSignOutReturnsToLogin() throws Exception {
        Application app = h.app;
        // Granted on the shadow application before any activity starts, so permission checks for
        // these already succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppStartTest.signIn(login, "13800000002", "123456");
        Activity main = next(app, "MainActivity");

        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(4);
        TextView name = null;
        // Up to 200 rounds of 50 ms, about 10 s of real time. Each round idles the looper so the
        // profile reply can reach the views, then sleeps so the background request can finish.
        for (int i = 0; i < 200 && (name == null || !"李记者".contentEquals(name.getText())); i++) {
            ShadowLooper.idleMainLooper();
            name = main.findViewById(R.id.user_name);
            Thread.sleep(50);
        }
        assertEquals("李记者", name.getText().toString());

        main.findViewById(R.id.me_exit).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_confirm).performClick();
        assertEquals(LoginActivity.class, next(app, "LoginActivity").getClass());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // Signing out clears the logged-in state but keeps the phone in the stored bean.
        assertEquals("13800000002", UserSession.getInstance().reloadLoginBean().getPhone());
    }

    /** Runs the main looper until an activity whose class name ends with {@code what} is started, and brings it up. */
    private static Activity next(Application app, String what) throws Exception {
        // At most 600 rounds, about 30 s if nothing is started. getNextStartedActivity removes
        // each intent it returns, so started activities that do not match are dropped.
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().endsWith(what)) {
                // The matched activity is built with its own intent and brought to resumed. Then
                // 20 idle-and-sleep rounds (about 1 s) let its start-up requests settle.
                Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                for (int j = 0; j < 20; j++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
                return a;
            }
            // The loop sleeps only when nothing was started, so a queue of started activities is
            // drained without delay.
            if (intent == null) Thread.sleep(50);
        }
        // assertNotNull with a null value always fails, so the return below is never reached.
        assertNotNull("no " + what + " started", null);
        return null;
    }
}
