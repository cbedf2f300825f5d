// Stand-in for GSYVideoPlayer's SystemPlayerManager (not served here): plays through the platform MediaPlayer
// (sound only: no surface is rendered). The ijk/exo options do not apply to it.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class SystemPlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;

    @Override
    public void initVideoPlayer(Context context, String url, Map<String, String> headers, List<VideoOptionModel> options,
                                GSYVideoManager manager) throws IOException {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(manager);
        mediaPlayer.setOnCompletionListener(manager);
        mediaPlayer.setOnErrorListener(manager);
        mediaPlayer.setOnBufferingUpdateListener(manager);
        mediaPlayer.setOnInfoListener(manager);
        mediaPlayer.setDataSource(context, Uri.parse(url), headers);
        mediaPlayer.prepareAsync();
    }

    /**
     * Unlike the library, which checks for a missing player first, these calls throw
     * NullPointerException before initVideoPlayer or after release.
     */
    @Override public void start() { mediaPlayer.start(); }
    @Override public void pause() { mediaPlayer.pause(); }
    @Override public void seekTo(long ms) { mediaPlayer.seekTo((int) ms); }
    @Override public long getCurrentPosition() { return mediaPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return mediaPlayer.getDuration(); }
    @Override public boolean isPlaying() { return mediaPlayer.isPlaying(); }

    @Override
    public void release() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
    }
}
