/*
 * Opens the seat list through ARouter, taps the seat row named "机位3" and checks the live push
 * screen that opens. The preview must be shown, and tapping back must finish the screen. Camera,
 * audio and storage permissions are granted first, so no permission request gets in the way.
 */
package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.video.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A seat picked from the clue's seat list opens the push shell, whose back closes it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSeatTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void seatOpensPushShell() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/work/SelectSeatActivity").navigation();
        View seat = AppHarness.find(h.next(), "机位3  "); // the name is followed by its state icon
        while (!(seat.getParent() instanceof RecyclerView)) seat = (View) seat.getParent();
        seat.performClick();
        LivePushActivity push = (LivePushActivity) h.next();
        // Lets the push screen run its posted setup before the preview is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(push.mPreviewView.isShown());
        push.findViewById(R.id.tv_back).performClick();
        assertTrue(push.isFinishing());
    }
}
