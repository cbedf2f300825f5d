package com.aliyun.apsaravideo.music.music;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * AM-01: no screen of the app opens the music picker (its host is the Aliyun editor, not in the app), so it is hosted
 * here as that editor would: the reporter's own audio materials are listed under "个人素材".
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Uploads one audio file to the stand-in as the given user, the way the app's material upload does. */
    private void uploadAudio(String token, String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(h.server.url() + "mtwgateway/avmapi/api/avm/fileUploadBatch").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=BB");
        c.setRequestProperty("token", token);
        String body = "--BB\r\nContent-Disposition: form-data; name=\"paramJson\"\r\n\r\n[{\"title\":\"" + title + "\"}]\r\n"
                + "--BB\r\nContent-Disposition: form-data; name=\"files\"; filename=\"a.mp3\"\r\nContent-Type: audio/mpeg\r\n\r\nID3\r\n--BB--\r\n";
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void ownAudioIsListed() throws Exception {
        uploadAudio(h.signIn("13800000002").getToken(), "晨间广播");
        // the picker's player is started before it has a song, which a device answers with onError: so does this one
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MusicPagerFragment music = new MusicPagerFragment().setType("个人素材");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, music).commitNow();
        View shown = AppHarness.find(host, "晨间广播");
        assertEquals(View.VISIBLE, shown.getVisibility());
    }
}
