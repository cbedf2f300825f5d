// Stand-in for GSYVideoPlayer's GSYVideoManager (not served here): the one playback engine of the process, shared
// by the player views; the view that played last gets its events.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GSYVideoManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnInfoListener {
    private static GSYVideoManager videoManager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private IPlayerManager player;
    private boolean prepared;
    private GSYBaseVideoPlayer listener;
    private String playTag = "";
    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) videoManager = new GSYVideoManager();
        return videoManager;
    }

    public static void onPause() {
        if (instance().listener != null) instance().listener.onVideoPause();
    }

    public static void onResume() {
        if (instance().listener != null) instance().listener.onVideoResume();
    }

    /** Stops playback; the playing view goes back to its normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer l = m.listener;
        m.listener = null;
        m.releaseMediaPlayer();
        if (l != null) l.onCompletion();
    }

    /** Leaves full screen if the playing view is a full-screen copy; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer l = instance().listener;
        if (l == null || !l.isIfCurrentIsFullscreen()) return false;
        l.onBackFullscreen();
        return true;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList = list == null ? new ArrayList<>() : list;
    }

    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    /**
     * initVideoPlayer runs on the calling thread, unlike the library, which prepares on its own
     * background handler thread. Only a failure thrown from it is posted to the main thread, and
     * it is dropped if another prepare has replaced the player.
     */
    public void prepare(Context context, String url, Map<String, String> headers) {
        releaseMediaPlayer();
        IPlayerManager p = PlayerFactory.getPlayManager();
        player = p;
        try {
            p.initVideoPlayer(context.getApplicationContext(), url, headers, optionModelList, this);
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (player == p) onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            });
        }
    }

    public void releaseMediaPlayer() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    public void start() { if (prepared) player.start(); }
    public void pause() { if (prepared) player.pause(); }
    public void seekTo(long ms) { if (prepared) player.seekTo(ms); }
    public long getCurrentPosition() { return prepared ? player.getCurrentPosition() : 0; }
    public long getDuration() { return prepared ? player.getDuration() : 0; }
    public boolean isPlaying() { return prepared && player.isPlaying(); }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onAutoCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        releaseMediaPlayer();
        if (listener != null) listener.onError(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) listener.onBufferingUpdate(percent);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (listener != null) listener.onInfo(what, extra);
        return false;
    }
}
