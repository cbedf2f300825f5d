/*
 * Wraps a single lazily created MediaPlayer behind the AudioPlayer calls and reports state codes,
 * position, duration, buffering and completion to one AudioPlayerListener. load must come first:
 * it creates the player on first use, resets it, sets the source and prepares asynchronously. The
 * prepared callback then reports the duration and STATE_PREPARED. play starts playback and a
 * single-thread scheduler that reports the position every progressIntervalMs; completion, reset
 * and release shut that scheduler down. After release the player is null and the next load builds
 * a new one, keeping the stored listener.
 */
package com.dravator.ydrm.work.widget;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AudioPlayerController implements AudioPlayer {
    private MediaPlayer mediaPlayer;
    /**
     * Codes passed to AudioPlayerListener.onStateChanged; STATE_NONE is sent when the source
     * cannot be set.
     */
    public static int STATE_PLAYING = 0;
    public static int STATE_PAUSED = 1;
    public static int STATE_RESET = 2;
    public static int STATE_COMPLETED = 3;
    public static int STATE_PREPARED = 4;
    public static int STATE_PREPARING = 5;
    public static int STATE_NONE = -1;
    /**
     * Last non-empty address given to load; reset reloads from it.
     */
    private String sourceUrl;
    public AudioPlayerListener listener;
    private String logTag = AudioPlayerController.class.getSimpleName();
    private ScheduledExecutorService progressExecutor;
    private Runnable progressTask;
    /**
     * Period of position reports in milliseconds; it is read only when play schedules the task, so
     * a change applies from the next play.
     */
    public int progressIntervalMs = 1000;

    /**
     * Builds the player and wires its callbacks only while mediaPlayer is null, so later loads
     * keep the existing instance.
     */
    private void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion stops the scheduler and sends position 0 before the completed
                    // state and finished callbacks.
                    stopProgressUpdates(true);
                    if (listener != null) {
                        listener.onStateChanged(STATE_COMPLETED);
                        listener.onPlaybackFinished();
                    }
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onPrepared2();
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                    if (listener != null) {
                        listener.onBufferingUpdate(mediaPlayer, percent);
                    }
                }
            });
        }
    }

    /**
     * Creates the scheduler and task on demand, then schedules with zero initial delay, so the
     * first position report comes right away and then repeats, e.g. at 0, 1000 and 2000 ms with
     * the default period.
     */
    private void startProgressUpdates() {
        if (progressExecutor == null) {
            progressExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (progressTask == null) {
            progressTask = new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };
        }
        progressExecutor.scheduleAtFixedRate(progressTask, 0, progressIntervalMs, TimeUnit.MILLISECONDS);
    }

    public void setListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void updateProgress() {
        // Called on the scheduler's own thread, so onProgressChanged arrives off the main thread.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            if (listener != null) {
                listener.onProgressChanged(currentPosition);
            }
        }
    }


    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        // Only a real pause from playing sends STATE_PAUSED; the scheduler keeps ticking, but
        // updateProgress reports nothing while paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (listener != null) {
                listener.onStateChanged(STATE_PAUSED);
            }
        }
    }

    @Override
    public void play() {
        // Does nothing before load has created the player or while it is already playing, so
        // STATE_PLAYING is sent once per start.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (listener != null) {
                listener.onStateChanged(STATE_PLAYING);
            }
            startProgressUpdates();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            // false: releasing does not push position 0 to the listener, unlike completion and
            // reset.
            stopProgressUpdates(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void reset() {
        if (mediaPlayer != null) {
            // Reloading the stored address prepares again from the start; the listener sees
            // STATE_PREPARING, then STATE_RESET, then position 0, and later STATE_PREPARED from
            // the async callback.
            load(sourceUrl);
            if (listener != null) {
                listener.onStateChanged(STATE_RESET);
            }
            stopProgressUpdates(true);
        }
    }


    @Override
    public void load(String playUrl) {
        // An empty address is only logged; no state is sent and the previous source stays stored.
        if (TextUtils.isEmpty(playUrl)) {
            Log.i(logTag, "地址为空");
            return;
        }
        if (listener != null) {
            listener.onStateChanged(STATE_PREPARING);
        }
        sourceUrl = playUrl;
        initPlayer();
        try {
            // reset returns an already used player to the idle state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playUrl);
            // 异步准备
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                // Only IOException is caught, and it is reported as STATE_NONE.
                listener.onStateChanged(STATE_NONE);
            }
        }
    }

    @Override
    public void onPrepared2() {
        // Runs from the prepared callback, so the duration is known; the listener gets the
        // duration, then position 0, then STATE_PREPARED, in that order.
        int duration = mediaPlayer.getDuration();
        if (listener != null) {
            listener.onDurationChanged(duration);
            listener.onProgressChanged(0);
            listener.onStateChanged(STATE_PREPARED);
        }
    }

    @Override
    public void seekTo(int mesc) {
        // mesc:毫秒值
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(mesc);
        }
    }

    /**
     * Shuts the scheduler down and drops it with its task, so the next play builds fresh ones;
     * returnTo0 also sends position 0. When no scheduler exists it does nothing, not even the zero
     * report.
     */
    public void stopProgressUpdates(boolean returnTo0) {
        if (progressExecutor != null) {
            progressExecutor.shutdownNow();
            progressExecutor = null;
            progressTask = null;
            if (returnTo0) {
                if (listener != null) {
                    listener.onProgressChanged(0);
                }
            }
        }
    }
}
