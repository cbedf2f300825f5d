/*
 * Signs in, opens the main screen through ARouter and taps the centre of the view showing "+" by
 * sending raw touch events to the decor view, so the tap reaches whatever lies beneath. The popup
 * that opens is taken as the latest PopupWindow, and its new-manuscript item opens
 * CreateManusActivity. The test fills a title and a body, taps save, and waits for the dialog
 * fragment tagged "select" to show two label texts.
 */
package com.dravator.ydrm.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.core.fragment.MaunsSelectDialog;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.work.activity.CreateManusActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The "+" over the tab bar opens the create menu; "manuscript" opens the manuscript editor for a reporter with rights, whose submit dialog lists the labels. */
@RunWith(RobolectricTestRunner.class)
public class AddMenuTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void plusTabOpensManuscriptEditor() throws Exception {
        h.signIn("13800000002");
        // Granted before the editor opens, so no runtime permission request stands between the tap
        // and the editor.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        View plus = AppHarness.find(main, "+"); // the placeholder over the notch: a tap on it reaches the tab beneath
        int[] at = new int[2];
        // getLocationInWindow gives the top-left corner in window coordinates. Adding half the
        // width and height aims at the centre, and DOWN then UP at the same point forms one tap.
        plus.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + plus.getWidth() / 2f, at[1] + plus.getHeight() / 2f, 0));
        }
        // Runs the posted click handling so the popup exists before it is looked up.
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(h.app).getLatestPopupWindow();
        menu.getContentView().findViewById(com.dravator.ydrm.core.R.id.tv_text_new).performClick();
        CreateManusActivity create = (CreateManusActivity) h.next();
        // The submit dialog offers the labels the main screen fetched
        ((EditText) create.findViewById(com.dravator.ydrm.work.R.id.ed_new_title)).setText("标签稿");
        // The body is supplied directly, in HTML and plain-text form.
        create.getContent("<p>正文</p>", "正文");
        create.findViewById(com.dravator.ydrm.work.R.id.tv_temp_save).performClick();
        // The dialog is added by a fragment transaction, so the test polls for its tag instead of
        // expecting it at once.
        AppHarness.await(() -> create.getSupportFragmentManager().findFragmentByTag("select") != null);
        View options = ((MaunsSelectDialog) create.getSupportFragmentManager().findFragmentByTag("select")).getView();
        // find fails the test if the label is not shown within the wait.
        AppHarness.find(options, "原创");
        AppHarness.find(options, "独家");
    }
}
