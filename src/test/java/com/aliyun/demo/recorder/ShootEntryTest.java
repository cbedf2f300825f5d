/*
 * Robolectric tests for the short-video recorder entry. The first test walks from the main
 * screen's tab to its popup menu and checks that quality and resolution saved in preferences reach
 * the recorder's launch parameters. The other two import a user's own video through a faked picker
 * result, using importOwnVideo as shared setup. AppHarness supplies the application, the sign-in,
 * and, through next(), each activity the app starts.
 */
package com.aliyun.demo.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.demo.recorder.util.SharedPreferenceUtils;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.dravator.ydrm.main.R;
import com.dravator.ydrm.testing.AppHarness;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** "+" -> shoot opens the recorder with the settings saved on the video settings page. */
@RunWith(RobolectricTestRunner.class)
public class ShootEntryTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void plusShootOpensRecorderWithSavedSettings() throws Exception {
        h.signIn("13800000002");
        // The settings are written straight to preferences, so the recorder must read them back
        // from there.
        SharedPreferenceUtils.setVideoQuality(h.app, "低");
        SharedPreferenceUtils.setVideoResolution(h.app, "360p");
        // Storage, camera and audio permissions are granted up front so the flow is not held up by
        // permission checks.
        shadowOf(h.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ARouter.getInstance().build("/main/MainActivity").navigation(h.app);
        Activity main = h.next();
        com.dravator.ydrm.core.widget.GapMagicIndicator tabs = main.findViewById(R.id.magic_indicator_main);
        ((View) ((CommonNavigator) tabs.getNavigator()).getPagerTitleView(2)).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow menu = shadowOf(h.app).getLatestPopupWindow();
        menu.getContentView().findViewById(com.dravator.ydrm.core.R.id.tv_video_new).performClick();
        AlivcSvideoRecordActivity rec = (AlivcSvideoRecordActivity) h.next();
        AlivcRecordInputParam p = (AlivcRecordInputParam) rec.getIntent().getSerializableExtra("param");
        // The expected mapping: quality "低" becomes VideoQuality.LD, and "360p" becomes resolution
        // mode 0.
        assertEquals(VideoQuality.LD, p.getVideoQuality());
        assertEquals(0, p.getResolutionMode());
    }

    /** Opens the shoot screen with import allowed and imports the user's own video of ms length. */
    private AlivcSvideoRecordActivity importOwnVideo(File own, int ms) throws Exception {
        shadowOf(h.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A tiny file is enough, because the tests only need a real file whose survival can be
        // checked.
        Files.write(own.toPath(), new byte[]{0, 0, 0, 24});
        // The third argument, true, enables import, which makes the import button clicked below
        // available.
        AlivcSvideoRecordActivity.startRecord(Robolectric.setupActivity(Activity.class), new AlivcRecordInputParam.Builder().build(), true, "u1");
        AlivcSvideoRecordActivity rec = (AlivcSvideoRecordActivity) h.next();
        rec.findViewById(com.aliyun.svideo.editor.R.id.alivc_record_import).performClick();
        // The picker never runs. Its request intent is taken and answered directly with RESULT_OK
        // and a list of one MediaInfo under "RESULT_KEY_MEDIA_PARAM".
        Intent pick = shadowOf(rec).getNextStartedActivityForResult().intent;
        MediaInfo picked = new MediaInfo();
        picked.filePath = own.getPath();
        picked.mimeType = "video/mp4";
        // Both duration and totalTime carry the length, e.g. 90000 in the cut test.
        picked.duration = picked.totalTime = ms;
        shadowOf(rec).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("RESULT_KEY_MEDIA_PARAM", new ArrayList<>(Collections.singletonList(picked))));
        return rec;
    }

    /** Deleting the last clip when it is an imported video leaves the user's own file in place. */
    @Test
    public void deletingImportedClipKeepsTheUsersFile() throws Exception {
        File own = new File(h.app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "holiday.mp4");
        // At 3000 ms the import stays below the maximum, so it is kept whole as the clip the
        // delete removes.
        AlivcSvideoRecordActivity rec = importOwnVideo(own, 3000);
        rec.findViewById(com.aliyun.svideo.editor.R.id.alivc_record_delete).performClick();
        assertTrue(own.exists());
    }

    /** Importing a 90 s video at the default 60 s maximum hands the editor 60 s of clips on "next". */
    @Test
    public void importPastTheMaximumIsCutToIt() throws Exception {
        AlivcSvideoRecordActivity rec = importOwnVideo(new File(h.app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "holiday.mp4"), 90000);
        rec.findViewById(com.aliyun.svideo.editor.R.id.alivc_record_next).performClick();
        ArrayList<MediaInfo> sent = shadowOf(rec).getNextStartedActivity().getParcelableArrayListExtra("mediaInfos");
        // A single clip of 60000 shows that the 90000 ms import was trimmed to the maximum rather
        // than split.
        assertEquals(1, sent.size());
        assertEquals(60000, sent.get(0).duration);
    }
}
