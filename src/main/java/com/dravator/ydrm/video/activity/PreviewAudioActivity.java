/*
 * Plays one audio file given by the FILE_PATH extra, with a play/pause button, a position label
 * and a seek bar measured in milliseconds. initData shows the file name and prepares a
 * MediaPlayer; onPrepared then fills in the duration and enables seeking. Each play or pause tap
 * restarts a Timer whose ticks post the current position to the UI thread while isComplete is
 * false. onCompletion sets that flag and pins the bar at its end. onPause pauses playback, and
 * onDestroy stops the Timer before releasing the player.
 */
package com.dravator.ydrm.video.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.media.MediaUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class PreviewAudioActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    @BindView(R.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;
    @BindView(R.id.iv_start_play)
    ImageView ivStartRecord;
    @BindView(R.id.tv_music_current)
    TextView tvCurrent;
    @BindView(R.id.seekbar_music)
    SeekBar seekbar;
    @BindView(R.id.tv_audio_duration)
    TextView tvDuration;
    MediaPlayer mediaPlayer;
    /**
     * True after playback finishes or the activity is destroyed. Timer ticks skip their update
     * while it is set, and each play tap clears it.
     */
    public boolean isComplete;
    private String filePath;
    private Timer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_audio;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    private void initContentView() {
        try {
            // Reuses an existing player instead of creating a second one.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // Listeners are attached before prepare so that preparation and completion are
            // reported. An IOException disables the play button.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            ivStartRecord.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        filePath = getIntent().getStringExtra("FILE_PATH");
        String fileName = getIntent().getStringExtra("FILE_NAME");
        tvAudioName.setText(fileName);
        initContentView();
        // The bar stays disabled until onPrepared has set its maximum to the duration.
        seekbar.setEnabled(false);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is the duration in ms, so progress passes straight to seekTo;
                // for example, releasing at 30000 seeks to 30 s.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });
    }


    @Override
    protected void onPause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // The icon is reset even when nothing was playing, so on return the button offers play.
        ivStartRecord.setImageResource(R.drawable.ic_audio_play);
        super.onPause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        isComplete = true;
        ivStartRecord.setImageResource(R.drawable.ic_audio_play);
        tvCurrent.setText(MediaUtils.formatDuration(mp.getDuration()));
        // With a 65000 ms file, the label shows the formatted duration and progress becomes 65000,
        // the bar's maximum.
        seekbar.setProgress(mp.getDuration());
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaPlayer != null) {
            // Setting the flag first makes a tick already posted to the UI thread skip reading the
            // player that is being released.
            isComplete = true;
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_page_back, R.id.iv_start_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                onBackPressed();
                break;
            case R.id.iv_start_play:
                isComplete = false;
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    ivStartRecord.setImageResource(R.drawable.ic_audio_pause);
                } else {
                    mediaPlayer.pause();
                    ivStartRecord.setImageResource(R.drawable.ic_audio_play);
                }
                // Each tap restarts the Timer: first run at 0 ms, then every 500 ms.
                doNothing();
                break;
            default:
                break;

        }
    }

    // Refreshes the playback position every 500 ms
    private void doNothing() {
        // Cancelling the old Timer first keeps a single update loop, however often the button is
        // tapped.
        if (timer != null) {
            timer.cancel();
        }
        timer = new java.util.Timer();
        timer.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the Timer's own thread, so the view updates go through
                // runOnUiThread.
                runOnUiThread(() -> {
                    if (!isComplete) {
                        tvCurrent.setText(MediaUtils.formatDuration(mediaPlayer.getCurrentPosition()));
                        seekbar.setProgress(mediaPlayer.getCurrentPosition());
                    }
                });
            }
        }, 0, 500);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        tvDuration.setText(MediaUtils.formatDuration(mp.getDuration()));
        // The duration in ms becomes the bar's maximum, so progress and player position share one
        // unit.
        seekbar.setMax(mp.getDuration());
        seekbar.setEnabled(true);

    }
}
