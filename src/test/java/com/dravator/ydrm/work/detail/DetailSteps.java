/*
 * Holds the steps the manuscript-detail tests share, together with the harness and the token of
 * the user signed in last. open() signs in and navigates the way callers do. menu() waits until
 * the detail has built its action popup before tapping the right button and an item. pick() and
 * reloaded() cover the picker round trip and the wait for a rebuilt menu. ed() posts to the editor
 * API with the stored token, so it acts as whoever open() or the test set last.
 */
package com.dravator.ydrm.work.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;

import java.lang.reflect.Field;

/** Steps the manuscript-detail tests share: open the detail as its callers do, use its menu and the pickers it opens. */
class DetailSteps {
    final AppHarness h;
    /**
     * Set by open() or directly by a test; ed() reads it, so a call before either sends
     * "token=null".
     */
    String token;

    DetailSteps(AppHarness h) {
        this.h = h;
    }

    Activity open(String phone, String id) throws Exception {
        token = h.signIn(phone).getToken();
        ARouter.getInstance().build("/work/circulationDetail").withString("manuscript", id).navigation(h.app);
        return h.next();
    }

    /** Opens the detail's "more" menu once the detail is shown and taps item. */
    void menu(Activity a, String item) throws Exception {
        // The popup field is only filled once the detail reply has arrived; tapping the button
        // earlier would show no menu.
        AppHarness.await(() -> menuPopup(a) != null);
        a.findViewById(com.dravator.ydrm.core.R.id.right_btn).performClick();
        tapPopup(item);
    }

    /** Taps a text in the popup the app showed last. */
    void tapPopup(String text) throws Exception {
        // The popup's content view is searched instead of the activity, because the menu lives in
        // its own window.
        View v = AppHarness.find(shadowOf(h.app).getLatestPopupWindow().getContentView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Taps the row showing text in the screen. */
    static void tapRow(Activity a, String text) throws Exception {
        View row = AppHarness.find(a, text);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
    }

    /** Brings up the picker the screen started, taps name, confirms, and hands the picker's result back. */
    void pick(Activity screen, String name, int confirm) throws Exception {
        Activity picker = h.next();
        tapRow(picker, name);
        if (confirm != 0) picker.findViewById(confirm).performClick();
        // Robolectric does not pass results between activities by itself, so the picker's code and
        // data are delivered to the screen by hand, matched by the intent that started the picker.
        shadowOf(screen).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits as a user would between taps: the app drops a tap within a second of the one before (ClickUtils, ClickUtils2). */
    static void pause() throws InterruptedException {
        Thread.sleep(1000);
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs action and waits until the detail has rebuilt its menu from a fresh reply. */
    void reloaded(Activity a, Step action) throws Exception {
        Object before = menuPopup(a);
        action.run();
        // A different popup object shows the menu was rebuilt, and requiring the latest popup to
        // be closed means the confirmation popup is gone as well.
        AppHarness.await(() -> menuPopup(a) != before && !shadowOf(h.app).getLatestPopupWindow().isShowing());
    }

    static Object menuPopup(Activity a) {
        try {
            // Reads the private actionPopup field by reflection; if the field is missing, the test
            // fails with an AssertionError instead of getting a null.
            Field f = ManuscriptDetailActivity.class.getDeclaredField("actionPopup");
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The editor path ed/name at the stand-in, as the signed-in user. */
    String ed(String name, String form) throws Exception {
        return h.post("mtwgateway/rmcbEditorApi/manuscript/" + name, "token=" + token + "&" + form);
    }
}
