/*
 * Checks that the upload form's file icon opens the matching preview and that the preview plays
 * the file. form() writes a small file into the cache and registers its duration with
 * ShadowMediaPlayer. It then opens QuickAudioActivity with that file through ARouter and clears
 * ClickUtils2's click time, so the first tap is not filtered. The audio test expects type 3 to
 * lead to PreviewAudioActivity, and the video test expects type 2 to lead to PreviewVideoActivity.
 */
package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.video.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The upload form's file opens its preview, which plays it. */
@RunWith(RobolectricTestRunner.class)
public class PreviewMediaTest {
    @Rule
    public AppHarness h = new AppHarness();

    private QuickAudioActivity form(String name, int type) throws Exception {
        File f = new File(h.app.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // ShadowMediaPlayer can only prepare sources it has media info for; here the duration is
        // 65000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        Bundle b = new Bundle();
        b.putString("FILE_PATH", f.getPath());
        b.putInt("FILE_TYPE", type);
        ARouter.getInstance().build("/video/QuickAudioActivity").withBundle("bundle", b).navigation();
        QuickAudioActivity form = (QuickAudioActivity) h.next();
        // Clears the static click time, so the test's first tap on the form is not dropped by the
        // 800 ms filter.
        Field last = ClickUtils2.class.getDeclaredField("lastClick");
        last.setAccessible(true);
        last.set(null, 0L);
        return form;
    }

    @Test
    public void audioPreviewPlays() throws Exception {
        form("interview.mp3", 3).findViewById(R.id.iv_file_icon).performClick();
        PreviewAudioActivity preview = (PreviewAudioActivity) h.next();
        // The preview shows the file name without its extension: "interview.mp3" gives
        // "interview".
        assertEquals("interview", ((android.widget.TextView) preview.findViewById(R.id.tv_audio_name)).getText().toString());
        // 65000 ms is 1 minute 5 seconds, shown as "01:05".
        AppHarness.find(preview, "01:05");
        preview.findViewById(R.id.iv_start_play).performClick();
        assertTrue(preview.mediaPlayer.isPlaying());
    }

    @Test
    public void videoPreviewPlays() throws Exception {
        form("street.mp4", 2).findViewById(R.id.iv_file_image).performClick();
        PreviewVideoActivity preview = (PreviewVideoActivity) h.next();
        preview.findViewById(R.id.iv_center_start).performClick();
        VideoView video = preview.findViewById(R.id.video_view);
        assertTrue(video.isPlaying());
        // The VideoView must be handed the file's path unchanged.
        assertEquals(new File(h.app.getCacheDir(), "street.mp4").getPath(), shadowOf(video).getVideoPath());
    }
}
