/*
 * Plays one video file from the FILE_PATH extra in a VideoView, with a center start button, a
 * play/pause button, a position label and a seek bar. initData only sets the path and listeners;
 * onPrepared then writes the duration and makes it the bar's maximum. Taps on either button go
 * through initContentView, which picks start, resume or pause from isPlaying and wasPaused. It
 * then schedules a repeating position update on progressTimer. Taps on the video itself only show
 * or hide the center button.
 */
package com.dravator.ydrm.video.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.media.MediaUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PreviewVideoActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(6793)
    TextView tvCurrent;
    @BindView(R.id.iv_center_start)
    ImageView ivCenterStart;
    @BindView(R.id.iv_play_pause)
    ImageView ivPlayPause;
    @BindView(6505)
    SeekBar mSeekbar;
    @BindView(6947)
    TextView tvDuration;
    /**
     * Set when the user pauses and cleared on resume. Completion does not set it, so a later tap
     * counts as a fresh start.
     */
    private boolean wasPaused;
    Timer progressTimer = new Timer();
    private String filePath;

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_video;
    }

    // Toggles between playing and paused
    private void initContentView() {
        // The selected state on both buttons stands for playing. It becomes true on start or
        // resume, and false on pause and on completion.
        if (!mVideoView.isPlaying() && !wasPaused) {
            ivCenterStart.setSelected(true);
            ivPlayPause.setSelected(true);
            mVideoView.start();
            ivCenterStart.setVisibility(View.GONE);
        } else if (!mVideoView.isPlaying() && wasPaused) {
            ivPlayPause.setSelected(true);
            ivCenterStart.setSelected(true);
            mVideoView.start();
            wasPaused = false;
            ivCenterStart.setVisibility(View.GONE);
        } else if (mVideoView.isPlaying() && !wasPaused) {
            ivPlayPause.setSelected(false);
            ivCenterStart.setSelected(false);
            mVideoView.pause();
            ivCenterStart.setVisibility(View.VISIBLE);
            wasPaused = true;
        }
        doNothing();
    }

    // Refreshes the playback position every 500 ms
    private void doNothing() {
        // Each call adds another task to the same progressTimer, first run at 0 ms and then every
        // 500 ms.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy clears mVideoView, so a tick posted to the UI thread after
                        // that skips the update.
                        if (mVideoView != null) {
                            tvCurrent.setText(MediaUtils.formatDuration(mVideoView.getCurrentPosition()));
                            mSeekbar.setProgress(mVideoView.getCurrentPosition());
                        }
                    }
                });
            }

        }, 0, 500);
    }

    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("FILE_PATH");
        mVideoView.setVideoPath(filePath);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ivPlayPause.setSelected(false);
        ivCenterStart.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (mVideoView != null) {
            mVideoView = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_center_start, R.id.iv_play_pause, R.id.video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_center_start:
                initContentView();
                break;
            case R.id.iv_play_pause:
                initContentView();
                break;
            case R.id.video_view:
                // A tap on the video toggles only the center button's visibility, never playback.
                if (ivCenterStart.getVisibility() == View.VISIBLE) {
                    ivCenterStart.setVisibility(View.GONE);
                } else {
                    ivCenterStart.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        tvDuration.setText(MediaUtils.formatDuration(mp.getDuration()));
        // The duration in ms is the bar's maximum, so getCurrentPosition can be used as progress
        // directly.
        mSeekbar.setMax(mp.getDuration());
    }
}
