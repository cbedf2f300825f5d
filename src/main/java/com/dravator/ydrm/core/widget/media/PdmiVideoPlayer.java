/*
 * Video player view on StandardGSYVideoPlayer with a cover image, a title bar and the library's
 * controls. The cover URL and index are kept so the fullscreen copy can reload them. A
 * userInteracted flag is cleared when the UI returns to normal and set when the user taps or
 * starts dragging the seek bar. It decides whether the playing and buffering states hide the
 * bottom bar and start button. The thumbnail layout can only be shown through setViewShowState,
 * and it is hidden directly once the first frame is rendered.
 */
package com.dravator.ydrm.core.widget.media;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.ydrm.common.util.ImageLoader;
import com.dravator.ydrm.core.R;

import java.util.ArrayList;
import java.util.List;

import moe.codeest.enviews.ENPlayView;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PdmiVideoPlayer extends StandardGSYVideoPlayer {

    public PdmiVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiVideoPlayer(Context context) {
        super(context);
    }

    public PdmiVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * True once the user has tapped the view or touched the seek bar since the last return to the
     * normal state. While false, playing and buffering keep the controls hidden.
     */
    protected boolean userInteracted;

    /**
     * Kept so startWindowFullscreen can set the same cover on the fullscreen copy.
     */
    String coverUrl;
    int coverIndex;
    /**
     * Always loads with ImageLoader mode 0, and index is only stored.
     */
    public void setCover(String url, int index) {
        this.coverUrl = url;
        this.coverIndex = index;
        ImageLoader.loadImage(0, getContext(), coverImage, url);
    }

    /**
     * Works like setCover but with a caller-chosen ImageLoader mode. startWindowFullscreen reloads
     * through setCover, so this mode is not carried over to the fullscreen copy.
     */
    public void setCoverWithTransform(String url, int index, int type) {
        this.coverUrl = url;
        this.coverIndex = index;
        ImageLoader.loadImage(type, getContext(), coverImage, url);
    }

    private static RequestOptions buildCoverOptions(ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.drawable.ic_image_loading)
                .error(R.drawable.ic_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        return RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    /**
     * Makes the top bar visible. A non-empty title is parsed as HTML, while a null or empty one is
     * set as it is.
     */
    public void setTitle(String title) {
        mTopContainer.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(Html.fromHtml(title));
        } else {
            mTitleTextView.setText(title);
        }
    }


    /**
     * 封面
     */
    ImageView coverImage;

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView) findViewById(R.id.thumbImage);
        // The title bar starts hidden until setTitle shows it.
        setViewShowState(mTopContainer, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(R.mipmap.video_play_normal);
        }
        // In the listed states, including error, the thumbnail layout is made visible so the cover
        // shows before playback.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
        setupPlayerOptions();
    }


    /**
     * Writes the same option list as the audio players to the GSYVideoManager singleton and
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

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
    }

    @Override
    public void updateStartImage() {
        // An ENPlayView animates over 500 ms, calling play() while playing and pause() in every
        // other state. An ImageView button instead gets the stop, error or normal icon, and any
        // other button type, or a null one, is left alone.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            int state = mCurrentState;
            if (state == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else if (state == CURRENT_STATE_ERROR) {
                enPlayView.pause();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            int state = mCurrentState;
            if (state == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.video_play_stop);
            } else if (state == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.video_play_normal);
            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Reset here so a fresh playback starts with the controls hidden again.
        userInteracted = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // The controls stay hidden while preparing, whatever userInteracted says.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userInteracted) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }

    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        Debuger.printfLog("Sample startAfterPrepared");
        // On start, the controls are hidden and only the thin bottom progress bar remains.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }


    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        if (!userInteracted) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }


    public void setmCoverImage(ImageView mCoverImage) {
        this.coverImage = mCoverImage;
    }

    public ImageView getmCoverImage() {
        return coverImage;
    }


    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        super.setVideoAllCallBack(videoAllCallBack);
    }

    @Override
    protected void onClickUiToggle() {
        // On a locked fullscreen view, a tap only reveals the lock button and does not count as
        // interaction.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        userInteracted = true;
        super.onClickUiToggle();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        userInteracted = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The thumbnail layout can be shown here but never hidden, because any non-VISIBLE request
        // for it is dropped, including calls from the base class. onSurfaceUpdated hides it with
        // setVisibility instead.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        //第一帧渲染回调，此时认为已经进入了播放状态
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            Debuger.printfLog("Sample onSurfaceUpdated");
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }


    @Override
    protected void showWifiDialog() {
        // With no network available, the dialog is skipped and playback starts at once. Otherwise
        // confirm starts playback and cancel only dismisses.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), (dialog, which) -> {
            dialog.dismiss();
            startPlayLogic();
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The buttons are recoloured after show(), since getButton only returns them once the
        // dialog has been created.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(mContext,R.color.blue)
        );
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(mContext,R.color.gray)
        );
    }


    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        PdmiVideoPlayer videoPlayer = (PdmiVideoPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy has its start button hidden and then dropped. With mStartButton
        // null, both instanceof checks in updateStartImage fail, so that copy's icon is never
        // updated.
        videoPlayer.mStartButton.setVisibility(GONE);
        videoPlayer.mStartButton = null;
        return videoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The fullscreen player is a separate instance, so the stored cover is loaded into it
        // again.
        PdmiVideoPlayer sampleCoverVideo = (PdmiVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        sampleCoverVideo.setCover(coverUrl, coverIndex);
        return sampleCoverVideo;
    }

    public long syncCurrentPosition() {
        // Refreshes mCurrentPosition from the video manager before returning the base class's
        // playing position.
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        return super.getCurrentPositionWhenPlaying();
    }

}
