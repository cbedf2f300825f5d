/*
 * Tests the feedback and share entries reached from the Me tab. fromMeTab signs in, opens the main
 * screen by its ARouter path, switches the pager to the Me page, waits for the entry view and
 * clicks it, then returns the activity that click started. Feedback checks the character counter,
 * the closing of the screen and a custom toast. Share checks the saved-QR toast and that exactly
 * one non-empty file was written.
 */
package com.dravator.ydrm.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.user.activities.AppShareActivity;
import com.dravator.ydrm.user.activities.FeedBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The Me tab's feedback and share entries. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackShareTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Opens the Me tab of the main screen and taps the entry with the given id. */
    private Activity fromMeTab(int entry) throws Exception {
        // Signing in first stores the session that the main screen and its Me page read.
        h.signIn("13800000002");
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        ((ViewPager) main.findViewById(com.dravator.ydrm.main.R.id.view_pager_main)).setCurrentItem(4);
        // The Me page's views only exist after the pager creates that fragment, so the entry is
        // polled for.
        AppHarness.await(() -> main.findViewById(entry) != null);
        main.findViewById(entry).performClick();
        return h.next();
    }

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        Activity feedback = fromMeTab(R.id.me_feed_back);
        assertEquals(FeedBackActivity.class, feedback.getClass());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("列表加载慢");
        // "列表加载慢" is 5 characters of the 300 allowed, so the counter must read "5/300".
        AppHarness.find(feedback, "5/300");
        feedback.findViewById(R.id.tv_confirm).performClick();
        AppHarness.await(feedback::isFinishing);
        // This toast uses a custom layout, so its text is read from tv_toast_text inside the toast
        // view rather than through getTextOfLatestToast.
        AppHarness.await(() -> org.robolectric.Shadows.shadowOf(h.app).getShownToasts().stream().anyMatch(t -> t.getView() != null
                && "操作成功".contentEquals(((TextView) t.getView().findViewById(com.dravator.xinhuasdk.R.id.tv_toast_text)).getText())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery insert decodes the saved image
    public void shareSavesQrCodeToGallery() throws Exception {
        Activity share = fromMeTab(R.id.me_share);
        assertEquals(AppShareActivity.class, share.getClass());
        share.findViewById(R.id.tv_save).performClick();
        // The save runs before the click returns, so the toast is checked without waiting.
        assertEquals("二维码已保存至相册", ShadowToast.getTextOfLatestToast());
        // Exactly one file under externalCacheDir/image and a non-zero length show a single image
        // was really written.
        File[] saved = new File(share.getExternalCacheDir(), "image").listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
    }
}
