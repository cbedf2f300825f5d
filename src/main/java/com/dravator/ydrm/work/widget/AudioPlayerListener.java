/*
 * Callbacks through which the audio controller reports state codes, position and duration in
 * milliseconds, buffering percent and completion.
 */
package com.dravator.ydrm.work.widget;

import android.media.MediaPlayer;

public interface AudioPlayerListener {
    void onStateChanged(int state);

    void onProgressChanged(int progressMs);

    void onDurationChanged(int durationMs);

    void onBufferingUpdate(MediaPlayer mediaPlayer, int percent);

    void onPlaybackFinished();
}
