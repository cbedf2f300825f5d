/*
 * Callbacks a player fires over its life: prepared with its length, started, progress, paused,
 * stopped, finished or failed.
 */
package com.luck.picture.lib.media.play;

/**
 * Playback events of MVideoPlayer (times in milliseconds).
 */
public interface MVideoPlayListener {
    void onPlayPre(int duration);

    void onPlayStart();

    void onPlaying(int time);

    void onPlayPause();

    void onPlayStop();

    void onPlayFinish();

    void onPlayError(Exception e);
}
