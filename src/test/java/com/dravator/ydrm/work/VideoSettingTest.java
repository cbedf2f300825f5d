/*
 * Opens the video-settings screen by its router path and taps one radio button in each of the
 * resolution, quality and ratio groups. It then checks that the recorder parameters read back
 * through RecordParamUtils hold the matching values. Finally it finishes the screen and opens a
 * fresh one to confirm the stored quality choice comes back as the checked button, so the choice
 * must outlive the activity instance.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.demo.recorder.util.RecordParamUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recording settings chosen are what the recorder is set up with, and are shown again on return. */
@RunWith(RobolectricTestRunner.class)
public class VideoSettingTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * Navigation only starts the activity, and h.next() hands back the instance the harness saw
     * started, so every call yields a new screen.
     */
    private Activity open() throws Exception {
        ARouter.getInstance().build("/work/VideoSettingActivity").navigation(h.app);
        return h.next();
    }

    @Test
    public void chosenSettingsSetUpTheRecorder() throws Exception {
        h.signIn("13800000002");
        Activity a = open();
        a.findViewById(R.id.rb_resolution_540).performClick();
        a.findViewById(R.id.rb_quality_low).performClick();
        a.findViewById(R.id.rb_ratio_16_9).performClick();
        // Each assertion calls getRecordParam again instead of reusing one object, so each check
        // reads what the clicks stored.
        assertEquals(2, RecordParamUtils.getRecordParam(h.app).getResolutionMode());
        assertEquals(VideoQuality.LD, RecordParamUtils.getRecordParam(h.app).getVideoQuality());
        assertEquals(4, RecordParamUtils.getRecordParam(h.app).getRatioMode());
        a.finish();
        assertEquals(R.id.rb_quality_low, ((RadioGroup) open().findViewById(R.id.rg_quality)).getCheckedRadioButtonId());
    }
}
