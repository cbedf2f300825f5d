/*
 * Drives the audio path end to end. It records and finishes, refuses to record without storage,
 * picks an existing recording from the file list, and submits the upload form. The recorder keeps
 * its state in static fields, so the @Before step clears them before every test. Every tap goes
 * through tap(), which clears ClickUtils2's static click time and then drains the main looper, so
 * taps made in quick succession all count. Each screen the app starts is collected in order with
 * h.next().
 */
package com.dravator.ydrm.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.AudioRecorder;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.testing.AppHarness;
import com.dravator.ydrm.video.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** Record audio, pick a local recording, upload it: each ends on the upload form / at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioUploadFlowTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Before
    public void idle() {
        // the recorder's state is static and reset in onDestroy, which Robolectric never runs for a finished screen
        RecordAudioActivity.RECODE_STATE = 0;
    }

    /** A tap past ClickUtils2's 800 ms filter. */
    private void tap(View v) throws Exception {
        // Zeroing the static lastClick makes the filter treat this tap as long after the last one;
        // without it, a second tap within 800 ms would be dropped.
        Field f = ClickUtils2.class.getDeclaredField("lastClick");
        f.setAccessible(true);
        f.set(null, 0L);
        v.performClick();
        // Runs whatever the click posted to the main thread before the test looks at the result.
        ShadowLooper.idleMainLooper();
    }

    private void click(Activity a, int id) throws Exception {
        tap(a.findViewById(id));
    }

    private RecordAudioActivity openRecorder() throws Exception {
        // h.next() then returns the screen that this navigation started.
        ARouter.getInstance().build("/video/RecordAudioActivity").withInt("upload_type", 666).navigation();
        return (RecordAudioActivity) h.next();
    }

    @Test
    public void recordingOpensUploadForm() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Recording needs mounted external storage; noStorageNoRecording covers the removed case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the level bars animate for ever; Robolectric's frames never advance the clock, so they end at once here
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        RecordAudioActivity rec = openRecorder();
        click(rec, R.id.iv_start_record);
        // The recorder's own counter must reach 400 before the finish tap, so that a recording
        // exists.
        AppHarness.await(() -> rec.recodeTime >= 400);
        click(rec, R.id.tv_record_finish);
        QuickAudioActivity form = (QuickAudioActivity) h.next();
        assertTrue(rec.isFinishing());
        // The form's name field holds the temp file's name without ".mp3"; for example, a tempPath
        // ending in "x.mp3" gives "x".
        assertEquals(new File(rec.tempPath).getName().replace(".mp3", ""), form.edFileName.getText().toString());
    }

    @Test
    public void noStorageNoRecording() throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        RecordAudioActivity rec = openRecorder();
        click(rec, R.id.iv_start_record);
        // The refusal is only a toast, and no recorder object is ever made.
        assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
        assertNull(rec.mRecorder);
    }

    @Test
    public void pickedRecordingOpensUploadForm() throws Exception {
        // The file is written at the path AudioRecorder itself generates, so the file list can
        // find it by name.
        File old = new File(AudioRecorder.create(false).generateFilePath("采访录音", ".mp3"));
        Files.write(old.toPath(), new byte[]{1, 2, 3});
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordAudioActivity rec = openRecorder();
        click(rec, R.id.iv_upload);
        UploadFileActivity list = (UploadFileActivity) h.next();
        RecyclerView rv = list.findViewById(R.id.recycler_file_list);
        AppHarness.find(list, "采访录音.mp3");
        // Taps the first row of the list, which must open the form named after the file minus
        // ".mp3".
        tap(rv.getChildAt(0));
        QuickAudioActivity form = (QuickAudioActivity) h.next();
        assertEquals("采访录音", form.edFileName.getText().toString());
    }

    @Test
    public void formUploadsToMaterials() throws Exception {
        // The token is kept to read the user's media list once the form has closed.
        String token = h.signIn("13800000002").getToken();
        File f = new File(h.app.getCacheDir(), "r1.mp3");
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        Bundle b = new Bundle();
        b.putString("FILE_PATH", f.getPath());
        // FILE_TYPE 3 is the value the other tests also pass with .mp3 files.
        b.putInt("FILE_TYPE", 3);
        b.putInt("FILE_SOURCE", 3);
        b.putBoolean("IS_SOURCE", true);
        ARouter.getInstance().build("/video/QuickAudioActivity").withBundle("bundle", b).navigation();
        QuickAudioActivity form = (QuickAudioActivity) h.next();
        ((EditText) form.findViewById(R.id.ed_file_name)).setText("区政府发布会");
        click(form, R.id.tv_submit);
        // The form does not finish within the click, so the test waits for it to close rather than
        // checking at once.
        AppHarness.await(form::isFinishing);
        String mine = h.post("mtwgateway/avmapi/api/avm/queryMyMediaListWithoutType", "token=" + token);
        // The whole response is the failure message, so a failed match shows what came back.
        assertTrue(mine, mine.contains("\"title\":\"区政府发布会\"") && mine.contains("\"type\":2"));
    }
}
