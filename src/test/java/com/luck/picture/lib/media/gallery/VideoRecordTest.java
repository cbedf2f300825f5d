/*
 * Tests the video recorder screen with camera and microphone granted and a Robolectric shadow for
 * CameraProfile. open() starts the recorder for a result from a plain caller and fires the preview
 * surface callbacks by hand, because the fake surface holder never creates a surface itself.
 * recordAndStop() first registers one back camera and a 720p camcorder profile, then clicks record
 * twice. The tests cover sending the clip, keeping a clip the player cannot open, and closing when
 * no camera is registered.
 */
package com.luck.picture.lib.media.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.luck.picture.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Record a clip, stop it, and send it back to the caller (no screen of the app opens this recorder). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoRecordTest.JpegQuality.class)
public class VideoRecordTest {
    /** Robolectric has no CameraProfile (native encoder levels): a device's high JPEG quality. */
    @Implements(CameraProfile.class)
    public static class JpegQuality {
        @Implementation
        protected static int getJpegEncodingQualityParameter(int quality) {
            // The same quality is returned for every level asked for.
            return 95;
        }
    }

    /** Opens the recorder for a result, as a caller would, and lets its preview surface appear. */
    private VideoRecordActivity open() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity caller = Robolectric.setupActivity(Activity.class);
        caller.startActivityForResult(new Intent(caller, VideoRecordActivity.class), 7);
        VideoRecordActivity rec = Robolectric.buildActivity(VideoRecordActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        SurfaceView preview = rec.findViewById(R.id.recordSurfaceView);
        // Each registered callback gets surfaceCreated, which is what lets the preview start.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(preview.getHolder());
        ShadowLooper.idleMainLooper();
        return rec;
    }

    /** With a back camera, records a clip and stops it. */
    private VideoRecordActivity recordAndStop() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 becomes a back camera; the profile below is registered for that same id.
        ShadowCamera.addCameraInfo(0, back);
        // 720p profile: 1280×720 at 30 fps with 8,000,000 bps video, and 44.1 kHz two-channel
        // audio at 96,000 bps.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_720P, 2, 2, 8000000, 30, 1280, 720, 3, 96000, 44100, 2));
        VideoRecordActivity rec = open();
        // The first click starts recording and the second stops it; idling after each lets posted
        // work finish.
        rec.findViewById(R.id.record).performClick();
        ShadowLooper.idleMainLooper();
        rec.findViewById(R.id.record).performClick();
        ShadowLooper.idleMainLooper();
        return rec;
    }

    @Test
    public void recordStopSend() throws Exception {
        VideoRecordActivity rec = recordAndStop();
        // After stopping, the playback area is shown with the clip.
        assertEquals(View.VISIBLE, rec.findViewById(R.id.play_parent).getVisibility());
        rec.findViewById(R.id.send).performClick();
        assertTrue(rec.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        // The path sent back under VIDEO_PATH must be the same file the recorder wrote.
        assertEquals(rec.recordFilePath, shadowOf(rec).getResultIntent().getStringExtra("VIDEO_PATH"));
    }

    /** A recorded clip the player can't open for playback stays on the device. */
    @Test
    public void unplayableRecordingIsKept() throws Exception {
        VideoRecordActivity rec = recordAndStop();
        File clip = new File(rec.recordFilePath);
        // Four bytes replace the clip, so it holds no playable video.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        // The shadow player throws IOException when given this path as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(rec.recordFilePath), new IOException("unsupported format"));
        SurfaceView play = rec.findViewById(R.id.playSurfaceView);
        // Creating the playback surface starts the playback attempt that hits the exception; the
        // clip must still exist afterwards.
        for (SurfaceHolder.Callback c : shadowOf(play).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(play.getHolder());
        assertTrue(clip.exists());
    }

    @Test
    public void noCameraClosesRecorder() throws Exception {
        // No camera info is registered, so opening the camera fails; the screen must show the
        // failure toast and finish.
        VideoRecordActivity rec = open();
        assertEquals("获取相机资源失败", ShadowToast.getTextOfLatestToast());
        assertTrue(rec.isFinishing());
    }
}
