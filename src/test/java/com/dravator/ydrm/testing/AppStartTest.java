/*
 * Drives the app end to end under native graphics. startServer starts BackendStub only when no
 * gateway property is set. prepare() points ARouter at the current Application, grants runtime
 * permissions and registers a LogicService binder. The start test launches Splash, accepts the
 * privacy popup if there is one, signs in through the login form, expects a five-page main pager,
 * and then navigates to the path in ydrm.screen if one is given. dump() writes each screen reached
 * as an indented view tree and a PNG. The other tests check a wrong password's toast and that
 * saved session flags take Splash straight to the main screen.
 */
package com.dravator.ydrm.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.http.logic.LogicService;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.SpUtil;
import com.dravator.ydrm.dao.account.UserSession;
import com.dravator.ydrm.dao.model.response.user.LoginBean;
import com.dravator.ydrm.main.activity.MainActivity;
import com.dravator.ydrm.main.activity.SplashActivity;
import com.dravator.ydrm.user.activities.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stub.server.BackendStub;

/**
 * The start command: backend stand-in, Application, Splash (consent, permissions), sign-in with a
 * seeded account (-Dydrm.user / -Dydrm.password), the main screen, then -Dydrm.screen (an ARouter
 * path). Each screen's view tree (and PNG) goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Null when a gateway was already given by property; the class then neither starts nor stops a
     * server.
     */
    private static BackendStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // With -Dydrm.gateway set, the run uses that address and no stub is started.
        if (System.getProperty("ydrm.gateway") == null) {
            server = BackendStub.start(0);
            System.setProperty("ydrm.gateway", server.url());
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            System.clearProperty("ydrm.gateway");
        }
    }

    /** Grants the start's permissions, binds LogicService and points ARouter at this test's app. */
    @Before
    public void prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter inits once per process; later tests' apps would otherwise start activities on the first one.
        Field ctx = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        ctx.setAccessible(true);
        ctx.set(null, app);
        // Granted up front so the start flow meets no unanswered permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The host's part of a bound service: presenters bind LogicService.
        LogicService service = Robolectric.buildService(LogicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LogicService.class),
                service.onBind(new Intent(app, LogicService.class)));
    }

    @Test
    public void startSignInAndOpenMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        dump("splash", splash);
        // Privacy consent: the user taps the popup's confirm button.
        Field f = SplashActivity.class.getDeclaredField("privacyDialog");
        f.setAccessible(true);
        // Read by reflection from the private field; null means Splash showed no consent popup.
        Object popup = f.get(splash);
        if (popup != null) {
            ((razerdp.basepopup.BasePopupWindow) popup).findViewById(com.dravator.ydrm.core.R.id.tv_ok).performClick();
        }
        Activity login = next("/user/LoginActivity", 10);
        dump("login", login);
        signIn(login, System.getProperty("ydrm.user", "13800000002"), System.getProperty("ydrm.password", "123456"));
        // The main screen gets 30 s, longer than the login's 10, because it follows a backend
        // sign-in.
        Activity main = next("/main/MainActivity", 30);
        dump("main", main);
        ViewPager pager = main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main);
        // Five pages in the main pager mark a fully built main screen.
        assertEquals(5, pager.getAdapter().getCount());

        String screen = System.getProperty("ydrm.screen");
        if (screen != null && !screen.isEmpty()) {
            // For an activity route ARouter's navigation returns null, and next() picks up the
            // started activity. Any other result leaves the main screen to be dumped.
            Object target = ARouter.getInstance().build(screen).navigation(main);
            dump(screen.replace('/', '_'), target == null ? next(screen, 10) : main);
        }
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "13800000002", "wrong-password");
        // Polls up to 200 times at 50 ms for the toast. The test then asserts that it was the
        // latest toast and that no activity was started.
        for (int i = 0; i < 200 && !ShadowToast.showedToast("账号或密码错误"); i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void savedSignInGoesStraightToMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String version = AppUtils.getVersionName(app);
        LoginBean saved = new LoginBean();
        saved.setUserId("10002");
        saved.setOrgname("融媒体中心");
        saved.setPhone("13800000002");
        UserSession.getInstance().saveLoginBean(saved);
        // The privacy key includes the version name, so it is built from the installed one. With
        // these flags and the saved session, Splash goes straight to the main screen without
        // login.
        SpUtil.putBoolean2(app, "FIRST_INSTALL_PRIVACY" + version, true);
        SpUtil.putBoolean2(app, "FIRST_INSTALL", true);
        SpUtil.putBoolean2(app, "CHANGE_PASSWORK", true);
        SpUtil.putString2(app, "app_version", version);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        Activity main = next("/main/MainActivity", 10);
        assertEquals(MainActivity.class, main.getClass());
    }

    /** Fills in the login form, slides, agrees and taps sign in. */
    /** Signs in on the login screen as a user does: number, password, slider, consent, the button. */
    public static void signIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(com.dravator.ydrm.user.R.id.user_login_user_num)).setText(user);
        ((EditText) login.findViewById(com.dravator.ydrm.user.R.id.user_login_user_pass)).setText(password);
        // Moving the slider to its maximum completes the slide.
        SeekBar slide = login.findViewById(com.dravator.ydrm.user.R.id.user_login_seekbar);
        slide.setProgress(slide.getMax());
        View agree = login.findViewById(com.dravator.ydrm.user.R.id.tv_selected);
        // Clicked only when not yet selected, so a second call does not undo the agreement.
        if (!agree.isSelected()) agree.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        login.findViewById(com.dravator.ydrm.user.R.id.user_login_btn).performClick();
    }

    /** Waits (running the main looper) for the next started activity and brings it up. */
    private Activity next(String what, int seconds) throws Exception {
        Intent intent = null;
        // seconds * 20 rounds of 50 ms each; for example, 10 seconds gives 200 rounds.
        for (int i = 0; i < seconds * 20 && intent == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // the looper's clock follows the time waited
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) Thread.sleep(50);
        }
        assertNotNull("no activity started for " + what, intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // After setup the looper runs about 1 s more, so the screen's first loads settle before it
        // is dumped or used.
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); }
        return a;
    }

    private static void dump(String name, Activity activity) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            tree(out, root, "");
        }
        try {
            // Falls back to 1080×1920 when the decor view has no size yet, because createBitmap
            // rejects a zero width or height.
            int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        } catch (Throwable noDrawing) {
            // no PNG where the machine can't draw
        }
    }

    private static void tree(PrintWriter out, View v, String indent) {
        // GONE views and their children are skipped; INVISIBLE ones are still listed.
        if (v.getVisibility() == View.GONE) return;
        String id = "";
        try {
            // Ids whose resource name can't be looked up leave the id part blank.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception ignored) {
        }
        // Each line holds the class name, the #entry name and, for TextViews, the quoted text.
        // Children are indented two more spaces per level.
        out.println(indent + v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tree(out, ((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
