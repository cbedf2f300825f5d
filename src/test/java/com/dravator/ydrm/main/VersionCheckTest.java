/*
 * Checks the in-app update flow from MainActivity. The installed versionName is lowered to 0.9.0
 * through Robolectric's package manager shadow, the AppVersionUpdateFragment dialog is awaited by
 * tag, and its update button is tapped. The first test asserts that the started intent has the APK
 * MIME type and that the downloaded bytes are stored as app.apk in the external cache dir. The
 * second stops the activity while the download is pending and asserts that the installer still
 * starts and the dialog is removed.
 */
package com.dravator.ydrm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.main.activity.MainActivity;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** An older installed version is offered the backend's newer one; "update" downloads it and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void olderAppDownloadsAndInstallsUpdate() throws Exception {
        // Set before MainActivity is launched, so the version check it runs sees 0.9.0.
        shadowOf(h.app.getPackageManager()).getInternalMutablePackageInfo(h.app.getPackageName()).versionName = "0.9.0";
        h.signIn("13800000002");
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        FragmentActivity main = (FragmentActivity) h.next();
        // One-element arrays let the await lambdas store what they find, since captured locals
        // must be effectively final.
        DialogFragment[] update = new DialogFragment[1];
        AppHarness.await(() -> (update[0] = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AppVersionUpdateFragment")) != null);
        // The dialog's window must contain the text 首个版本 before its button is used.
        AppHarness.find(update[0].getDialog().getWindow().getDecorView(), "首个版本");
        update[0].getDialog().findViewById(com.dravator.ydrm.core.R.id.update_now).performClick();
        Intent[] install = new Intent[1];
        // getNextStartedActivity consumes the recorded intent, so it is kept in install[0] for the
        // asserts.
        AppHarness.await(() -> (install[0] = shadowOf(h.app).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download must be saved as app.apk in the activity's external cache dir, and its
        // UTF-8 content must be exactly the expected body.
        assertEquals("stand-in apk", new String(Files.readAllBytes(new File(main.getExternalCacheDir(), "app.apk").toPath()), "UTF-8"));
    }

    /** The update download finishing while the app is in the background (state saved) still closes the dialog and opens the installer. */
    @Test
    public void updateFinishedInBackgroundOpensInstaller() throws Exception {
        shadowOf(h.app.getPackageManager()).getInternalMutablePackageInfo(h.app.getPackageName()).versionName = "0.9.0";
        h.signIn("13800000002");
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        // ARouter starts MainActivity through the app context, which Robolectric only records. The
        // intent is peeked, not consumed, until it is present, then passed to buildActivity so the
        // test holds an ActivityController and can drive pause and stop.
        AppHarness.await(() -> shadowOf(h.app).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(h.app).getNextStartedActivity()).setup();
        DialogFragment[] update = new DialogFragment[1];
        AppHarness.await(() -> (update[0] = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("AppVersionUpdateFragment")) != null);
        // The update tap and the move to stopped happen under one lock on h.server, so the
        // download reply arrives only after state is saved.
        synchronized (h.server) { // the stand-in answers the download only once the app is in the background
            update[0].getDialog().findViewById(com.dravator.ydrm.core.R.id.update_now).performClick();
            main.pause().stop();
        }
        AppHarness.await(() -> shadowOf(h.app).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(h.app).getNextStartedActivity().getType());
        // isAdded false shows the dialog fragment was removed from its manager, not just hidden.
        assertFalse(update[0].isAdded());
    }
}
