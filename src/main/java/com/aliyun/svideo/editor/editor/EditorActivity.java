/*
 * Collects the clips from the intent, lets the user pick music, and on the compose button runs
 * compose on a background thread. The chooser and the music pager both report into onMusicSelect,
 * which keeps the path and start offset in fields; startCompose copies them before its thread
 * starts. compose reads each clip with a MediaExtractor and copies its compressed samples into one
 * MediaMuxer, shifting timestamps so the clips follow one another, then writes music samples up to
 * the joined length. The screen closes after either outcome, posting the event on success and
 * showing a toast on failure.
 */
package com.aliyun.svideo.editor.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.apsaravideo.music.music.HotMusicChooseView;
import com.aliyun.apsaravideo.music.music.MusicPagerFragment;
import com.aliyun.apsaravideo.music.music.MusicSelectListener;
import com.aliyun.svideo.base.http.MusicFileBean;

import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.bean.VideoEditCompleteEvent;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Last step of the clip editors: offers the music chooser, then joins the chosen parts of the clips into one MP4
 * (no re-encoding, the first clip's tracks set the format; a chosen music's audio track replaces the clips' sound),
 * then posts VideoEditCompleteEvent with its path.
 */
public class EditorActivity extends FragmentActivity implements MusicSelectListener {
    /**
     * Gap added after each clip's last sample before the next clip starts: 33333 µs, one thirtieth
     * of a second.
     */
    private static final long FRAME_US = 33333;
    /**
     * Path of the chosen music, null when none is chosen or it is turned off; musicStartMs is its
     * start in ms.
     */
    private String music;
    private long musicStartMs;
    /**
     * The music pages fragment while it is shown, null otherwise; onBackPressed uses it to decide
     * which back action applies.
     */
    private MusicPagerFragment pager;

    public static void startEdit(Context context, AlivcEditInputParam inputParam) {
        // With nothing to join, the screen is not opened at all.
        if (inputParam == null || inputParam.getMediaInfos() == null || inputParam.getMediaInfos().isEmpty()) return;
        Intent intent = new Intent(context, EditorActivity.class).putParcelableArrayListExtra("mediaInfos", inputParam.getMediaInfos());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alivc_editor_activity_compose);
        ArrayList<MediaInfo> clips = getIntent().getParcelableArrayListExtra("mediaInfos");
        // Summed clip durations in ms, 0 without a list, given to the chooser and the pager as the
        // length the music has to cover.
        int recordTime = clips == null ? 0 : clips.stream().mapToInt(m -> m.duration).sum();
        HotMusicChooseView chooser = findViewById(R.id.music_choose);
        chooser.setStreamDuration(recordTime);
        chooser.setMusicSelectListener(this);
        chooser.setOnClickMoreListener(() -> {
            pager = new MusicPagerFragment().setType("公共素材");
            pager.setmRecordTime(recordTime);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_music_pager, pager).commit();
        });
        findViewById(R.id.tv_compose).setOnClickListener(v -> {
            // The compose button and chooser are hidden so neither can be used while the thread
            // runs.
            v.setVisibility(View.GONE);
            chooser.setVisibility(View.GONE);
            findViewById(R.id.ll_composing).setVisibility(View.VISIBLE);
            startCompose(clips);
        });
    }

    private void startCompose(ArrayList<MediaInfo> clips) {
        // A new name for each run keeps each output apart.
        File out = new File(new File(getFilesDir(), "svideo"), "edit_" + System.currentTimeMillis() + ".mp4");
        // The fields are copied into locals so the thread works with the music as it stood when
        // compose was pressed.
        String sound = music;
        long soundStartMs = musicStartMs;
        new Thread(() -> {
            String error = null;
            try {
                compose(clips == null ? new ArrayList<>() : clips, out, sound, soundStartMs);
            } catch (IOException | RuntimeException e) {
                // A failed run removes its partial output file.
                out.delete();
                // An empty message still marks the run as failed, since only null means success.
                error = e.getMessage() != null ? e.getMessage() : "";
            }
            String failure = error;
            // Results go back to the UI thread for the event, the toast and finish.
            runOnUiThread(() -> {
                if (failure == null) EventBus.getDefault().post(new VideoEditCompleteEvent(out.getAbsolutePath()));
                else FixedToastUtils.show(this, getString(R.string.alivc_editor_compose_failed) + failure);
                finish();
            });
        }).start();
    }

    /** The chooser reports the music chosen (an empty one when the music is turned off) and its start, ms. */
    @Override
    public void onMusicSelect(MusicFileBean musicFileBean, long mStartTime) {
        // An empty path means no music and is stored as null, so compose keeps the clips' own
        // audio.
        music = TextUtils.isEmpty(musicFileBean.path) ? null : musicFileBean.path;
        musicStartMs = mStartTime;
    }

    /** The music replaces the clips' sound, so there is no mix to weigh. */
    @Override
    public void onMusicVolume(int originVolume, int mixVolume) {
    }

    @Override
    public void onCancel() {
    }

    /** Back from the music pages takes the music picked there. */
    @Override
    public void onBackPressed() {
        if (pager == null) {
            super.onBackPressed();
            return;
        }
        pager.getPagerAdapter().isDetachFromWindow();
        // Only a music picked in the pages replaces the current choice; otherwise the earlier one
        // stays.
        if (pager.getPagerAdapter().getmSelectMusic() != null) onMusicSelect(pager.getPagerAdapter().getmSelectMusic(), pager.getPagerAdapter().getmStartTime());
        getSupportFragmentManager().beginTransaction().remove(pager).commit();
        // Clearing the field makes the next back leave the screen.
        pager = null;
    }

    /**
     * Writes the video clips' parts (startTime .. startTime + duration, ms) one after another into out; with a music
     * file, its audio from musicStartMs for the joined length is the sound instead of the clips' own.
     */
    static void compose(List<MediaInfo> clips, File out, String music, long musicStartMs) throws IOException {
        // The muxer is made from the first video clip, so that clip's tracks define the output
        // format; offsetUs is where the next clip's samples start in the output.
        MediaMuxer muxer = null;
        int videoTrack = -1, audioTrack = -1, musicTrack = -1;
        long offsetUs = 0;
        // One 4 MiB buffer, 4 << 20 bytes, is reused for every sample read.
        ByteBuffer buf = ByteBuffer.allocate(4 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        MediaExtractor sound = music == null ? null : new MediaExtractor();
        try {
            if (sound != null) {
                sound.setDataSource(music);
                for (int t = 0; t < sound.getTrackCount(); t++) {
                    // The first audio track of the music file is the one used.
                    if (sound.getTrackFormat(t).getString(MediaFormat.KEY_MIME).startsWith("audio/") && musicTrack < 0) musicTrack = t;
                }
                if (musicTrack < 0) throw new IOException("no audio track in " + music);
            }
            for (MediaInfo m : clips) {
                // Entries whose mime type is not video, such as images, are skipped.
                if (m.mimeType == null || !m.mimeType.startsWith("video")) continue;
                MediaExtractor ex = new MediaExtractor();
                try {
                    ex.setDataSource(m.filePath);
                    if (muxer == null) {
                        out.getParentFile().mkdirs();
                        // The muxer is created only once the first video clip's source has opened.
                        muxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        MediaMetadataRetriever r = new MediaMetadataRetriever();
                        try {
                            r.setDataSource(m.filePath);
                            // setOrientationHint has to come before start(), so the rotation is
                            // read from the first clip here.
                            String rotation = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            if (rotation != null) muxer.setOrientationHint(Integer.parseInt(rotation));
                        } finally {
                            r.release();
                        }
                        for (int t = 0; t < ex.getTrackCount(); t++) {
                            String mime = ex.getTrackFormat(t).getString(MediaFormat.KEY_MIME);
                            if (mime.startsWith("video/") && videoTrack < 0) videoTrack = muxer.addTrack(ex.getTrackFormat(t));
                            else if (mime.startsWith("audio/") && audioTrack < 0 && sound == null) audioTrack = muxer.addTrack(ex.getTrackFormat(t));
                        }
                        // With music, its format is the one audio track, added before start()
                        // because the muxer takes no tracks after it.
                        if (sound != null) audioTrack = muxer.addTrack(sound.getTrackFormat(musicTrack));
                        // Without a video track in the first clip there is nothing to mux.
                        if (videoTrack < 0) throw new IOException("no video track in " + m.filePath);
                        muxer.start();
                    }
                    // endUs comes from the requested start, before the key-frame move below.
                    // startTime 2000 and duration 5000 give 2000000 to 7000000 µs, and a key frame
                    // at 1800000 µs then makes the clip start 0.2 s early.
                    long startUs = m.startTime * 1000, endUs = startUs + (long) m.duration * 1000, lastUs = offsetUs;
                    // Every track starts from the picture's key frame at or before the trim start, so the clip's
                    // own sound keeps to its picture.
                    for (int t = 0; t < ex.getTrackCount(); t++) {
                        if (!ex.getTrackFormat(t).getString(MediaFormat.KEY_MIME).startsWith("video/")) continue;
                        ex.selectTrack(t);
                        ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                        startUs = Math.max(0, ex.getSampleTime());
                        ex.unselectTrack(t);
                        break;
                    }
                    for (int t = 0; t < ex.getTrackCount(); t++) {
                        String mime = ex.getTrackFormat(t).getString(MediaFormat.KEY_MIME);
                        // Video goes to the video track and the clip's audio to the audio track,
                        // the latter only without music; other tracks are skipped.
                        int target = mime.startsWith("video/") ? videoTrack : mime.startsWith("audio/") && sound == null ? audioTrack : -1;
                        if (target < 0) continue;
                        ex.selectTrack(t);
                        ex.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                        // Each track is rebased on its own first sample after the seek, so the
                        // clip begins at offsetUs.
                        long baseUs = Math.max(0, ex.getSampleTime());
                        // Samples are copied until the track ends or a sample lies past endUs; a
                        // sample exactly at endUs is kept.
                        for (int size; (size = ex.readSampleData(buf, 0)) >= 0 && ex.getSampleTime() <= endUs; ex.advance()) {
                            long pts = offsetUs + ex.getSampleTime() - baseUs;
                            // The extractor's sync flag is carried over as the muxer's key-frame
                            // flag.
                            info.set(0, size, pts, (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                            muxer.writeSampleData(target, buf, info);
                            // lastUs keeps the latest timestamp written across all tracks of the
                            // clip.
                            lastUs = Math.max(lastUs, pts);
                        }
                        ex.unselectTrack(t);
                    }
                    // Example: if the first clip's latest sample is at 4966667 µs, the next clip
                    // starts at 5000000.
                    offsetUs = lastUs + FRAME_US;
                } finally {
                    ex.release();
                }
            }
            // A list with no video entry ends the run here with an error.
            if (muxer == null) throw new IOException("no video to compose");
            if (sound != null) {
                sound.selectTrack(musicTrack);
                // musicStartMs is in ms and seekTo takes µs, so it is scaled by 1000 and moved
                // back to a sync sample.
                sound.seekTo(musicStartMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                long baseUs = Math.max(0, sound.getSampleTime());
                // Music samples are written with timestamps from 0 until they reach offsetUs, the
                // joined length including the last gap, so the music ends with the picture.
                for (int size; (size = sound.readSampleData(buf, 0)) >= 0 && sound.getSampleTime() - baseUs < offsetUs; sound.advance()) {
                    info.set(0, size, sound.getSampleTime() - baseUs, (sound.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(audioTrack, buf, info);
                }
            }
            // stop() runs only when every step succeeded, while the release below runs in all
            // cases.
            muxer.stop();
        } finally {
            if (muxer != null) muxer.release();
            if (sound != null) sound.release();
        }
    }
}
