/*
 * Audio player view on StandardGSYVideoPlayer whose layout shows a cover image and a title. init
 * binds those views, sets the idle icon on the start button and writes the shared player options.
 * loadCover fills the cover, updateStartImage swaps the start icon by state, and hideAllWidget
 * keeps the controls visible. Getters give callers the library's progress bar, its time labels and
 * the custom title.
 */
package com.dravator.ydrm.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.R;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PdmiAudioPlayer extends StandardGSYVideoPlayer {

    ImageView coverImage;
    TextView titleText;
    public PdmiAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiAudioPlayer(Context context) {
        super(context);
    }

    public PdmiAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.audio_layout_cover;
    }

    public void loadCover(String coverUrl) {
        // A null or empty URL falls back to a fixed background resource; otherwise ImageLoader
        // mode 10 loads the URL into the cover view.
        if (coverUrl == null || TextUtils.isEmpty(coverUrl)) {
            coverImage.setBackgroundResource(R.drawable.ic_audio_bg);
        } else {
            ImageLoader.loadImage(10, getContext(), coverImage, coverUrl);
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

    public TextView getAudioName() {
        return titleText;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView) findViewById(R.id.iv_logo);
        titleText = (TextView) findViewById(R.id.tv_title);
        // The start button is only restyled when the layout supplies an ImageView, and
        // updateStartImage makes the same check.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.mipmap.video_play_normal);
        }
        setupPlayerOptions();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // The bottom bar and start button are shown again right after the library hides its
        // widgets, so the controls stay on screen.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            int state = mCurrentState;
            // Playing shows the stop icon, error shows the error selector, and any other state
            // shows the normal play icon. A toast appears on each call made while in the error
            // state.
            if (state == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.video_play_stop);
            } else if (state == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
                ToastUtils2.showShort("播放出错，请重试");
            } else {
                imageView.setImageResource(R.mipmap.video_play_normal);
            }
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }


    /**
     * Writes the same option list as the other players to the GSYVideoManager singleton and to
     * PlayerFactory, so it affects every player in the process.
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
}
