/*
 * Audio player view on StandardGSYVideoPlayer whose custom layout holds a title, a start icon and
 * its own total-time label. init binds these views, hides the library's total-time view and writes
 * process-wide player options. The caller then sets the total time, either from a media source
 * measured with an Android MediaPlayer or from a known duration in milliseconds, and formatTime
 * renders it. updateStartImage swaps the custom icon by playback state, and hideAllWidget keeps
 * the controls on screen.
 */
package com.dravator.ydrm.core.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.ydrm.core.R;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class ManusDetailAudioPlayer extends StandardGSYVideoPlayer {

    public ManusDetailAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ManusDetailAudioPlayer(Context context) {
        super(context);
    }

    public ManusDetailAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shown in place of the library's mTotalTimeTextView. It is only made visible once
     * setTotalTime gets a non-zero duration.
     */
    TextView totalTimeText;

    TextView audioName;
    ImageView startImage;

    @Override
    public int getLayoutId() {
        return R.layout.manus_detail_audio_play;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        audioName = (TextView) findViewById(R.id.tv_title);
        startImage = (ImageView) findViewById(R.id.iv_start);
        totalTimeText = (TextView) findViewById(R.id.totalTime);
        // The library's total-time view is hidden here, though getTotal still returns it.
        mTotalTimeTextView.setVisibility(GONE);
        setupPlayerOptions();
    }

    /**
     * Options go to the GSYVideoManager singleton, and the play manager is set on PlayerFactory,
     * so they apply to every player in the process and are written again on each init.
     */
    private void setupPlayerOptions() {
        List<VideoOptionModel> options = new ArrayList<>();
        //rtsp
        options.add(new VideoOptionModel(1, "dns_cache_clear", 1));
        options.add(new VideoOptionModel(1, "rtsp_transport", "tcp"));
        options.add(new VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        options.add(new VideoOptionModel(1, "allowed_media_types", "video"));
        options.add(new VideoOptionModel(1, "allowed_media_types", "audio"));
        options.add(new VideoOptionModel(1, "timeout", 20 * 1000));
        options.add(new VideoOptionModel(1, "buffer_size", 1316));
        options.add(new VideoOptionModel(1, "infbuf", 1));
        options.add(new VideoOptionModel(1, "analyzemaxduration", 100));
        options.add(new VideoOptionModel(1, "probesize", 10240));
        options.add(new VideoOptionModel(1, "flush_packets", 1));
        //准备延时优化
        options.add(new VideoOptionModel(4, "packet-buffering", 0));
        options.add(new VideoOptionModel(4, "framedrop", 50));
        GSYVideoManager.instance().setOptionModelList(options);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    public void setTotalTime(String totalTime) {
        // Treats the argument as a data source and measures it with a short-lived MediaPlayer;
        // prepare() runs synchronously on the calling thread. Any exception is printed and leaves
        // the label unchanged, and finally always releases the player.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(totalTime);
            player.prepare();
            int duration = player.getDuration();
            if (duration != 0) {
                // Milliseconds become whole seconds, so 125400 turns into 125 and formats as
                // "02:05".
                duration = duration / 1000;
                String time = formatTime(duration);
                totalTimeText.setText(time);
                totalTimeText.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
    }

    /**
     * Uses the same display path for a duration already known in milliseconds. Zero leaves the
     * label as it was.
     */
    public void setTotalTime(int duration) {
        if (duration != 0) {
            try {
                duration = duration / 1000;
                String time = formatTime(duration);
                totalTimeText.setText(time);
                totalTimeText.setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public ImageView getIvStart() {
        return startImage;
    }

    public TextView getAudioName() {
        return audioName;
    }




    /*封装时间转换的方法*/
    private String formatTime(int duration) {
        // Splits whole seconds into hours, minutes and seconds, pads each to two digits, and drops
        // the hour part when it is zero. For 3725, that gives 5 s and 62 min, then 1 h 2 min, so
        // "01:02:05"; 59 gives "00:59".
        int second = duration % 60;//秒
        int minute = duration / 60;//分
        int hour = 0;//时
        if (minute >= 60) {
            hour = minute / 60;//时
            minute = minute % 60;//分
        }
        String strSecond = null;
        String strMinute = null;
        String strHour = null;

        if (second < 10) {
            strSecond = "0" + second;
        } else {
            strSecond = second + "";
        }

        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }

        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }
        String audioTime = "";
        if (hour == 0) {
            audioTime = strMinute + ":" + strSecond;
        } else {
            audioTime = strHour + ":" + strMinute + ":" + strSecond;
        }

        return audioTime;


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // Once the library has hidden its widgets, the bottom bar and start button are shown
        // again, so they never auto-hide.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void updateStartImage() {
        // Only the playing state gets ic_audio_blue_play, and error and every other state get
        // ic_audio_blue_pause. The custom startImage is updated, not mStartButton.
        int state = mCurrentState;
        if (state == CURRENT_STATE_PLAYING) {

            startImage.setImageResource(R.drawable.ic_audio_blue_play);
        } else if (state == CURRENT_STATE_ERROR) {
            startImage.setImageResource(R.drawable.ic_audio_blue_pause);
        } else {
            startImage.setImageResource(R.drawable.ic_audio_blue_pause);
        }
    }
}
