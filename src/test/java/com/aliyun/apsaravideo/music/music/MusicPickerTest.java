/*
 * Robolectric tests of the music picker. A helper posts an audio file to the harness server as a
 * signed-in user. One test then mounts the picker fragment alone and finds the upload's title; the
 * other drives the editor from a chosen piece through composition. Both make every media source
 * report a 60-second duration so the picker can play entries. The second test gives the media
 * extractor shadow fixed tracks per path, so the composed file's bytes can be compared with the
 * downloaded music.
 */
package com.aliyun.apsaravideo.music.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.media.MediaFormat;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.editor.EditorActivity;
import com.aliyun.svideo.media.MediaInfo;
import com.dravator.ydrm.testing.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The music picker, hosted by the editor step: the reporter's own audio materials are listed under "个人素材",
 * and a piece chosen in the editor's chooser is the joined video's sound.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerTest {
    @Rule
    public AppHarness h = new AppHarness();

    /** Uploads one audio file to the stand-in as the given user, the way the app's material upload does. */
    private void uploadAudio(String token, String title) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(h.server.url() + "mtwgateway/avmapi/api/avm/fileUploadBatch").openConnection();
        // Enabling output turns the request into a POST.
        c.setDoOutput(true);
        // The boundary declared here, BB, must match every delimiter in the body below, including
        // the closing --BB--.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=BB");
        c.setRequestProperty("token", token);
        // Two parts: paramJson carries a one-element JSON array giving the title the picker later
        // shows, and files carries a small mp3-typed payload named a.mp3; the title is spliced
        // into the JSON as it stands, so it must not contain quotes.
        String body = "--BB\r\nContent-Disposition: form-data; name=\"paramJson\"\r\n\r\n[{\"title\":\"" + title + "\"}]\r\n"
                + "--BB\r\nContent-Disposition: form-data; name=\"files\"; filename=\"a.mp3\"\r\nContent-Type: audio/mpeg\r\n\r\nID3\r\n--BB--\r\n";
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The test fails here if the server refused the upload, rather than later when the title
        // is not found.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void ownAudioIsListed() throws Exception {
        // The upload and the picker use one signed-in user, so the title appears in that user's
        // own list.
        uploadAudio(h.signIn("13800000002").getToken(), "晨间广播");
        // the picker's player is started before it has a song, which a device answers with onError: so does this one
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // Every data source reports 60000 ms and prepares with no delay, so the picker can load
        // the uploaded file without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MusicPagerFragment music = new MusicPagerFragment().setType("个人素材");
        // commitNow attaches the fragment synchronously, so its view exists before the lookup.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, music).commitNow();
        View shown = AppHarness.find(host, "晨间广播");
        // The row's title view itself must be visible.
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    @Test
    public void chosenMusicIsTheEditedVideosSound() throws Exception {
        // Same user and title as above, so the editor's music list holds this entry.
        uploadAudio(h.signIn("13800000002").getToken(), "晨间广播");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaInfo clip = new MediaInfo();
        // The file is never written: the extractor shadow serves the tracks registered for this
        // path, and the 8000 ms duration gives the clip its length.
        clip.filePath = new File(h.app.getFilesDir(), "a.mp4").getPath();
        clip.mimeType = "video/mp4";
        clip.duration = 8000;
        // Robolectric's extractor puts a read at the buffer's position (a device writes at the offset given), so the
        // clip's picture has no samples here: the joined file's bytes are its sound alone
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.filePath), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[0]);
        // The clip's own sound is the four bytes CLIP, which must not appear in the result if the
        // chosen music replaces it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.filePath), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), "CLIP".getBytes());
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(clip);
        // A throwaway activity launches the editor with this single clip.
        EditorActivity.startEdit(Robolectric.setupActivity(Activity.class), new AlivcEditInputParam.Builder().addMediaInfos(clips).build());
        Activity editor = h.next();
        ((View) AppHarness.find(editor, "晨间广播").getParent()).performClick();
        // The music indicator turning visible marks the choice as applied; it is awaited before
        // the music directory is read.
        AppHarness.await(() -> editor.findViewById(R.id.iv_music_voice).getVisibility() == View.VISIBLE);
        // Takes the first file in the app's music directory, so the choice must leave exactly one
        // file there.
        File music = new File(h.app.getFilesDir(), "music").listFiles()[0];
        // Registers the downloaded music as an audio track whose samples are its own bytes, so
        // composition reads it back unchanged.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(music.getPath()), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), Files.readAllBytes(music.toPath()));
        editor.findViewById(R.id.tv_compose).performClick();
        // The editor finishing marks composition as done.
        AppHarness.await(editor::isFinishing);
        File joined = new File(h.app.getFilesDir(), "svideo").listFiles()[0];
        // Byte equality with the music file shows that the clip's sound was dropped and that no
        // video samples were written.
        assertArrayEquals(Files.readAllBytes(music.toPath()), Files.readAllBytes(joined.toPath()));
    }
}
