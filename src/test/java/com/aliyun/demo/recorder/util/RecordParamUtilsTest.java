/*
 * Checks that RecordParamUtils reads the saved shoot settings. With none saved it returns
 * resolution mode 3 and SSD quality. After 540p, 16:9 and 低 are saved it returns LD with a 60000
 * ms maximum, and that resolution and ratio, passed to the edit builder, give a 540-wide output.
 */
package com.aliyun.demo.recorder.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shoot settings saved on the settings page decide the recorder's and the editor's output. */
@RunWith(RobolectricTestRunner.class)
public class RecordParamUtilsTest {
    @Test
    public void savedSettingsShapeTheOutput() {
        Context context = RuntimeEnvironment.getApplication();
        // Read before anything is saved, so these values are the defaults.
        AlivcRecordInputParam defaults = RecordParamUtils.getRecordParam(context);
        assertEquals(3, defaults.getResolutionMode());
        assertEquals(VideoQuality.SSD, defaults.getVideoQuality());

        SharedPreferenceUtils.setVideoResolution(context, "540p");
        SharedPreferenceUtils.setVideoRatio(context, "16:9");
        SharedPreferenceUtils.setVideoQuality(context, "低");
        AlivcRecordInputParam p = RecordParamUtils.getRecordParam(context);
        assertEquals(VideoQuality.LD, p.getVideoQuality());
        assertEquals(60000, p.getMaxDuration());
        // Only resolution mode and ratio carry over to the edit parameters; the output size comes
        // from generateVideoParam.
        AliyunVideoParam out = new AlivcEditInputParam.Builder().setResolutionMode(p.getResolutionMode())
                .setRatio(p.getRatioMode()).build().generateVideoParam();
        assertEquals(540, out.getOutputWidth());
        // 540 × 9/16 is 303.75, so the expected 302 is the height the edit parameters produce, not
        // the plain product.
        assertEquals(302, out.getOutputHeight());
    }
}
