/*
 * mainWhenTaskAssigned signs in an editor and a reporter, logs the reporter in to NIM afresh,
 * allows overlays and opens MainActivity. If asked, it reports the app's process as cached. Only
 * then does the editor create an interview task for the reporter at the backend. In the foreground
 * case the test waits for the main.view banner to show the task text and taps it to open
 * InterviewActivity. In the background case it waits for one status-bar notification, replays its
 * content intent into SplashActivity, and expects MainActivity followed by InterviewActivity.
 */
package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.main.activity.MainActivity;
import com.dravator.ydrm.main.activity.SplashActivity;
import com.dravator.ydrm.testing.AppHarness;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSettings;

import java.net.URLEncoder;
import java.util.Collections;

/** A task an editor assigns reaches the running main screen as a NIM notice (id 2), shown as a banner or status notification that opens the task. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** The reporter's main screen, signed in to IM, after an editor assigned them a task at the backend. */
    private MainActivity mainWhenTaskAssigned(boolean inBackground) throws Exception {
        // signIn saves each session in turn, so the reporter's, saved last, is the one the app
        // holds, while the editor's token still works for posting.
        String editor = h.signIn("13800000001").getToken();
        LoginBean me = h.signIn("13800000002");
        NIMClient.init(h.app, null, null);
        // Logging out first means the await below can only be met by a login made with this
        // reporter's IM token.
        NIMClient.getService(AuthService.class).logout();
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.getUserId(), me.getImToken()));
        AppHarness.await(() -> NIMClient.getStatus() == StatusCode.LOGINED);
        // Lets the app draw over other windows, which the banner case depends on.
        ShadowSettings.setCanDrawOverlays(true);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        MainActivity main = (MainActivity) h.next();
        if (inBackground) {
            // A single process entry for the package at IMPORTANCE_CACHED replaces the shadow's
            // process list, so a check of running processes finds the app not in the foreground.
            ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(h.app.getPackageName(), 1, new String[]{h.app.getPackageName()});
            app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) h.app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(app));
        }
        // The plans JSON is URL-encoded into the form; executorId ties the task to the reporter's
        // user id.
        h.post("mtwgateway/rmcbPlanApi/center/task/addInterviewTask", "token=" + editor + "&name=夜间采访&param="
                + URLEncoder.encode("{\"plans\":[{\"executorId\":\"" + me.getUserId() + "\",\"content\":\"夜班\"}]}", "UTF-8"));
        // The task is posted after MainActivity is up, so the notice arrives at a running main
        // screen.
        return main;
    }

    @Test
    public void assignedTaskShowsBannerThatOpensTask() throws Exception {
        MainActivity main = mainWhenTaskAssigned(false);
        AppHarness.await(() -> main.view != null);
        AppHarness.find(main.view, "你有新的采访任务：夜间采访");
        main.view.performClick();
        Activity task = h.next();
        assertEquals("com.dravator.ydrm.work.activity.InterviewActivity", task.getClass().getName());
    }

    /** In the background the notice goes to the status bar; its tap re-enters through Splash and opens the task. */
    @Test
    public void backgroundNoticeTapOpensTaskThroughSplash() throws Exception {
        mainWhenTaskAssigned(true);
        ShadowNotificationManager bar = shadowOf((NotificationManager) h.app.getSystemService(Context.NOTIFICATION_SERVICE));
        AppHarness.await(() -> bar.size() == 1);
        assertEquals("你有新的采访任务：夜间采访", bar.getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        SpUtil.putBoolean2(h.app, "FIRST_INSTALL", true); // as sign-in leaves them
        SpUtil.putBoolean2(h.app, "CHANGE_PASSWORK", true);
        // Together with the flags above, this matches the saved-sign-in setup that AppStartTest
        // uses to send Splash straight on to MainActivity.
        SpUtil.putString2(h.app, "app_version", AppUtils.getVersionName(h.app));
        // getSavedIntent yields the intent wrapped in the PendingIntent, which is what a tap would
        // deliver to Splash.
        Intent tap = shadowOf(bar.getAllNotifications().get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        // The two next() calls require MainActivity to start first and the task screen second.
        assertEquals(MainActivity.class, h.next().getClass());
        assertEquals("com.dravator.ydrm.work.activity.InterviewActivity", h.next().getClass().getName());
    }
}
