/*
 * Drives three media screens through their router paths with the extras their callers pass. An
 * audio player and a single-video player must both start playback through the shared
 * GSYVideoManager, and a file viewer downloads from the harness server and then offers to open the
 * file. Playback only starts because playable() first registers each URL's media info with
 * Robolectric's media player shadow. The audio test also sets Wi-Fi as the active network before
 * navigating. A path with no file behind it exercises the failure toast and checks that the
 * download button can be used again.
 */
package com.dravator.ydrm.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.testing.AppHarness;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** The media viewers play, download and open what their callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Lets the device's media player play url (one minute long). */
    private String playable(String name) {
        // The same string is both registered and passed as the extra, so the shadow player's
        // DataSource lookup matches the URL the screen plays.
        String url = h.server.url() + "files/" + name;
        // MediaInfo(60000, 0) gives a 60000 ms duration and no preparation delay; an unregistered
        // source would not play under the shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(h.app, Uri.parse(url), null), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return url;
    }

    @Test
    public void audioAndVideoViewersPlayWhatTheyAreGiven() throws Exception {
        h.signIn("13800000002");
        // on Wi-Fi (else the player first asks before using mobile data)
        shadowOf((ConnectivityManager) h.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ARouter.getInstance().build("/work/AudioPlayActivity").withString("audioUrl", playable("a.mp3"))
                .withString("audioName", "采访录音").withString("coverImg", "").navigation(h.app);
        Activity audio = h.next();
        AppHarness.find(audio, "采访录音");
        // Playback starts asynchronously after preparation, so the test polls instead of asserting
        // at once.
        AppHarness.await(() -> GSYVideoManager.instance().isPlaying());
        // The manager holds one listener, the player view currently bound, so an identity check
        // shows the audio screen's own view took over.
        assertSame(audio.findViewById(R.id.audio_player), GSYVideoManager.instance().listener());

        ARouter.getInstance().build("/work/videoSingleDetail").withString("videoUrl", playable("v.mp4")).withString("videoImg", "").navigation(h.app);
        Activity video = h.next();
        // The video screen must take the manager's single listener away from the audio view, and
        // both conditions are awaited together.
        AppHarness.await(() -> GSYVideoManager.instance().listener() == video.findViewById(R.id.video_view) && GSYVideoManager.instance().isPlaying());
    }

    @Test
    public void fileViewerDownloadsThenOffersToOpen() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/FileDownloadActivity").withString("downloadUrl", h.server.url() + "files/app.apk")
                .withString("fileCover", "").withString("fileName", "app.apk").navigation(h.app);
        Activity a = h.next();
        a.findViewById(R.id.download_tv).performClick();
        View open = a.findViewById(R.id.open_file);
        // The open control only becomes visible once the download has completed, so its visibility
        // marks completion.
        AppHarness.await(() -> open.getVisibility() == View.VISIBLE);
        File got = new File(a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // Reading the file as UTF-8 text shows it was written under the app's external downloads
        // directory with the given name and the served content.
        assertEquals("stand-in apk", new String(Files.readAllBytes(got.toPath()), "UTF-8"));
        open.performClick();
        // Opening hands off through an intent whose action ends in VIEW; only that suffix is
        // checked.
        assertTrue(shadowOf(h.app).getNextStartedActivity().getAction().endsWith("VIEW"));
    }

    @Test
    public void missingFileReportsFailureAndAllowsRetry() throws Exception {
        h.signIn("13800000002");
        ARouter.getInstance().build("/work/FileDownloadActivity").withString("downloadUrl", h.server.url() + "files/gone.pdf")
                .withString("fileName", "gone.pdf").navigation(h.app);
        Activity a = h.next();
        View download = a.findViewById(R.id.download_tv);
        download.performClick();
        // No file is served under this name, so the download fails and the toast text is awaited.
        AppHarness.await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the button must be enabled again for a retry to be possible.
        assertTrue(download.isEnabled());
    }
}
