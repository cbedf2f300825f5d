/*
 * A JUnit rule around each test. before() starts BackendStub on a free port, publishes its URL in
 * the ydrm.gateway property, resets the static state the app keeps between tests, and wires
 * LogicService so binds reach a real instance; after() stops the server and clears the property.
 * Tests use signIn and post to reach the backend directly and next to follow activity starts.
 * await, find and shown check conditions and visible text while the main looper runs. Waits move
 * the looper's clock in 50 ms steps while sleeping the same time, for at most 200 steps.
 */
package com.dravator.ydrm.testing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.api3.DraftsManager;
import com.dravator.ydrm.dao.db.AppDatabase;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.example.push.core.LivePusherManager;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.BackendStub;

/**
 * Test rule: the backend stand-in on a free port as the gateway, the app's ARouter and LogicService bound to this
 * test's Application, and helpers to sign in and follow the screens the app opens.
 */
public class AppHarness extends ExternalResource {
    /**
     * Assigned in before() and stopped in after(); it is null before the rule runs.
     */
    public BackendStub server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the stub take a free port, so its URL can only be read after start.
        server = BackendStub.start(0);
        // AppStartTest starts its own server only when this property is absent, so after() must
        // clear it.
        System.setProperty("ydrm.gateway", server.url());
        app = RuntimeEnvironment.getApplication();
        AppUtils.init(app);
        // ARouter keeps its context in a static field of _ARouter. Pointing it at this test's
        // Application makes navigation start activities where shadowOf(app) records them.
        Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        ctx.setAccessible(true);
        ctx.set(null, app);
        // ButterKnife's click debouncer re-enables itself by a posted runnable, lost when a test ends first.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The app's tap guards keep the last tap's time statically: each test starts as in a new process.
        ClickUtils.reset();
        // Robolectric closes each test's databases: the app's database, and the drafts holder that keeps it, are
        // made anew, as in a new process.
        AppDatabase.clearInstance();
        // Nulling the singleton field makes the next DraftsManager access build a new one over the
        // new database.
        Field drafts = DraftsManager.class.getDeclaredField("instance");
        drafts.setAccessible(true);
        drafts.set(null, null);
        // The live pusher's holder keeps its push config until an anchor screen is destroyed, which a test may leave open.
        LivePusherManager.getInstance().destroy();
        // ClickUtils2 keeps its own lastClick, which ClickUtils.reset() does not touch. Zero lets
        // the test's first tap through.
        Field last = ClickUtils2.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.set(null, 0L);
        // A real LogicService is created and its binder handed to the shadow, so bindService calls
        // for that component connect to it.
        LogicService service = Robolectric.buildService(LogicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                service.onBind(new Intent(app, LogicService.class)));
        // As on a device: a bound service is listed as running, and a presenter's two binds don't connect twice
        // (Robolectric connects once per bind, and the request sent twice shared one Bundle between two threads).
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
        // The running-services list is replaced by one entry naming only LogicService.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, LogicService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("ydrm.gateway");
    }

    /** Signs in at the stand-in (password 123456) and saves the session as the login screen does. */
    public LoginBean signIn(String phone) throws Exception {
        // Gson maps the reply JSON onto LoginBean. Saving it through UserSession gives the app's
        // screens the signed-in user they later read.
        LoginBean bean = new Gson().fromJson(post("mtwgateway/mtwApi/login/login",
                "telephone=" + phone + "&password=e14fcd72fc01736928c70c08a0328de5"), LoginBean.class);
        UserSession.getInstance().saveLoginBean(bean);
        return bean;
    }

    /** Posts a form to the stand-in directly (to check what the app left there). */
    public String post(String path, String form) throws Exception {
        // setDoOutput makes this a POST with the form sent raw in UTF-8. A non-2xx status makes
        // getInputStream throw, which fails the calling test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Waits (running the main looper) for the next activity the app starts and brings it up. */
    public Activity next() throws Exception {
        Intent intent = null;
        // Up to 200 rounds of 50 ms, about 10 s. The sleep lets background threads progress while
        // the looper clock moves.
        for (int i = 0; i < 200 && intent == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the looper's clock follows the time waited
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull("no activity started", intent);
        // The class comes from the recorded intent's component, so the start must name one.
        // setup() runs the lifecycle through resume with the original intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper, its clock following the time waited, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each step, so one that already holds returns at once. If
        // it still fails after the last step, the assert fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper until a shown TextView under root reads text. */
    public static View find(View root, String text) throws Exception {
        View[] hit = new View[1];
        try {
            // The lambda stores its hit so the view can be returned. The AssertionError from await
            // is replaced by one naming the missing text.
            await(() -> (hit[0] = search(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown");
        }
        return hit[0];
    }

    public static View find(Activity activity, String text) throws Exception {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown TextView under root reads text (now, without waiting). */
    public static boolean shown(View root, String text) {
        return search(root, text) != null;
    }

    /** Waits for the SMS code that the stand-in sent to phone. */
    public String smsCode(String phone) {
        String[] c = new String[1];
        try {
            await(() -> {
                try {
                    // Any failure, including a non-2xx reply before a code exists, counts as not
                    // yet and is retried.
                    c[0] = JsonParser.parseString(post("stub/sms", "telephone=" + phone)).getAsJsonObject().get("code").getAsString();
                } catch (Exception e) {
                    c[0] = null;
                }
                return c[0] != null;
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return c[0];
    }

    private static View search(View v, String text) {
        // A view that is not VISIBLE cuts off its whole subtree. Ancestors above root are not
        // checked.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly; contentEquals compares the characters of the
        // CharSequence as they stand.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // Depth-first in child order; the first match is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = search(((ViewGroup) v).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }
}
