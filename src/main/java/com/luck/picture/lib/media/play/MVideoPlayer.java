/*
 * Wraps a MediaPlayer that draws into a given SurfaceHolder and reports playback events to one
 * optional listener. prePlay creates and prepares a player for a path and shows its first frame.
 * startPlay, pause, stopPlay and the completion callback then move it between playing, paused and
 * released, checking isPlaying and whether player is null. While playing, a runnable on the
 * handler reports the position about once a second. A released player is set to null, so prePlay
 * must run again before the next startPlay.
 */
package com.luck.picture.lib.media.play;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.File;

public class MVideoPlayer implements MediaPlayer.OnCompletionListener {
    public Handler handler;
    public boolean isPlaying;
    public MVideoPlayListener listener;
    public MediaPlayer player;
    /**
     * Reposts itself every 1000 ms while playback is marked playing and a listener exists. After
     * pause clears isPlaying, the next tick removes it instead of rescheduling.
     */
    private final Runnable mPlayTimeRunable = new Runnable() {
        public void run() {
            if (MVideoPlayer.this.isPlaying && MVideoPlayer.this.listener != null) {
                MVideoPlayer.this.listener.onPlaying(MVideoPlayer.this.player.getCurrentPosition());
                MVideoPlayer.this.handler.postDelayed(this, 1000);
                return;
            }
            MVideoPlayer.this.handler.removeCallbacks(this);
        }
    };
    private SurfaceHolder holder;

    public MVideoPlayer(SurfaceHolder holder) {
        this.holder = holder;
        // A Handler built without a looper binds to the constructing thread's looper, so position
        // updates run on that thread.
        this.handler = new Handler();
    }

    public int getPlayerHeight() {
        // Returns -1 when no player exists, for example before prePlay or after a release.
        return this.player != null ? this.player.getVideoHeight() : -1;
    }

    public int getPlayerWidth() {
        return this.player != null ? this.player.getVideoWidth() : -1;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Only releases and reports completion if startPlay had marked playback active.
        if (this.isPlaying && this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
            this.isPlaying = false;
            if (this.listener != null) {
                this.listener.onPlayFinish();
            }
        }
    }

    public void pause() {
        if (this.isPlaying && this.player != null) {
            this.player.pause();
            this.isPlaying = false;
        }
        // onPlayPause is reported even when nothing was playing.
        if (this.listener != null) {
            this.listener.onPlayPause();
        }
    }

    public void prePlay(String path) {
        // Ignored while a player exists; stopPlay or completion must clear it before a new path
        // can be loaded.
        if (!this.isPlaying && this.player == null) {
            try {
                this.player = new MediaPlayer();
                this.player.setDisplay(this.holder);
                this.player.setOnCompletionListener(this);
                this.player.setDataSource(path);
                this.player.prepare();
                // Seeks to 1 ms, so the frame shown comes from the very start.
                this.player.seekTo(1);
                this.player.start();
                // Play briefly so the first frame is rendered, then pause
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(100);
                            MVideoPlayer.this.player.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                if (this.listener != null) {
                    // Reports the duration, in milliseconds, right after preparing.
                    this.listener.onPlayPre(this.player.getDuration());
                }
            } catch (Exception e) {
                // A failure while loading an empty file (nothing was recorded) deletes it before the
                // error is reported; a file with content stays, as the failure may be the surface's.
                File file = new File(path);
                if (file.exists() && file.length() == 0) {
                    file.delete();
                }
                if (this.listener != null) {
                    this.listener.onPlayError(e);
                }
            }
        }
    }

    public void setPlayListener(MVideoPlayListener listener) {
        this.listener = listener;
    }

    public void startPlay() {
        // Requires a player prepared by prePlay; it resumes from the paused first frame and starts
        // the position polling.
        if (!this.isPlaying && this.player != null) {
            this.player.start();
            this.isPlaying = true;
            if (this.listener != null) {
                this.listener.onPlayStart();
            }
            this.handler.post(this.mPlayTimeRunable);
        }
    }

    public void stopPlay() {
        // Stops and releases even a paused player, unlike pause and onCompletion, which require
        // isPlaying.
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
            this.isPlaying = false;
            if (this.listener != null) {
                this.listener.onPlayStop();
            }
        }
    }
}
