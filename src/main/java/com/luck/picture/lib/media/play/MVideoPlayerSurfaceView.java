/*
 * Ties the video player's lifetime to the view's surface. Each time the surface is created the
 * player loads path and shows the first frame. Each time it is destroyed the player is stopped and
 * released. setPath therefore has to come before the surface appears; a later change takes effect
 * only when the surface is created again.
 */
package com.luck.picture.lib.media.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MVideoPlayerSurfaceView extends SurfaceView {
    public String path;
    public MVideoPlayer player;

    public MVideoPlayerSurfaceView(Context context) {
        super(context);
        init();
    }

    public MVideoPlayerSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        SurfaceHolder holder = getHolder();
        // Each view owns one player, bound to this holder before the surface callbacks are
        // registered.
        this.player = new MVideoPlayer(holder);
        holder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            public void surfaceCreated(SurfaceHolder holder) {
                MVideoPlayerSurfaceView.this.player.prePlay(MVideoPlayerSurfaceView.this.path);
            }

            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releasing here nulls the player, so the next surfaceCreated can prepare it
                // again.
                MVideoPlayerSurfaceView.this.player.stopPlay();
            }
        });
    }

    public MVideoPlayer getPlayer() {
        return this.player;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
