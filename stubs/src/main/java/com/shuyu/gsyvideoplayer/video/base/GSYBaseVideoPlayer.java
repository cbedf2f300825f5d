// Stand-in for GSYVideoPlayer's base player view (not served here): keeps the URL and play state, shows and hides
// its controls by state, plays through GSYVideoManager and reports to the VideoAllCallBack. No video is rendered.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PLAYING_BUFFERING_START = 3, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected Context mContext;
    protected String mUrl, mTitle, mPlayTag = "";
    protected Map<String, String> mMapHeadData;
    protected boolean mCache, mIfCurrentIsFullscreen, mLockCurScreen, mNeedLockFull, mIsTouchWiget = true, mReleaseWhenLossAudio = true,
            mAutoFullWithSize, mShowFullAnimation = true, mRotateViewAuto = true, mLockLand, mNeedShowWifiTip = true, mTouchingProgressBar;
    protected VideoAllCallBack mVideoAllCallBack;
    protected View mStartButton, mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected TextView mTitleTextView, mCurrentTimeTextView, mTotalTimeTextView;
    protected ViewGroup mTopContainer, mBottomContainer, mTextureViewContainer, mThumbImageViewLayout;
    protected ImageView mBackButton, mFullscreenButton, mLockScreen;
    /** The other half of a full-screen or small-window pair: the copy for the original, the original for the copy. */
    protected GSYBaseVideoPlayer mPairedPlayer;

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        if (change == AudioManager.AUDIOFOCUS_LOSS && mReleaseWhenLossAudio) GSYVideoManager.releaseAllVideos();
        else if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) onVideoPause();
    };

    private final Runnable hideTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING && !mTouchingProgressBar) hideAllWidget();
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            long pos = getCurrentPositionWhenPlaying(), dur = getGSYVideoManager().getDuration();
            int percent = dur > 0 ? (int) (pos * 100 / dur) : 0;
            if (mProgressBar != null && !mTouchingProgressBar) mProgressBar.setProgress(percent);
            if (mBottomProgressBar != null) mBottomProgressBar.setProgress(percent);
            if (mCurrentTimeTextView != null) mCurrentTimeTextView.setText(time(pos));
            if (mTotalTimeTextView != null) mTotalTimeTextView.setText(time(dur));
            if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(this, 300);
        }
    };

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** Inflates getLayoutId() and finds the controls by GSYVideoPlayer's view ids (start, progress, thumb, ...). */
    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mLoadingProgressBar = find("loading");
        mProgressBar = find("progress");
        mBottomProgressBar = find("bottom_progressbar");
        mTitleTextView = find("title");
        mCurrentTimeTextView = find("current");
        mTotalTimeTextView = find("total");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mTextureViewContainer = find("surface_container");
        mThumbImageViewLayout = find("thumb");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        mLockScreen = find("lock_screen");
        for (View v : new View[]{mStartButton, mFullscreenButton, mBackButton, mTextureViewContainer, mThumbImageViewLayout, mLockScreen}) {
            if (v != null) v.setOnClickListener(this);
        }
        if (mProgressBar != null) mProgressBar.setOnSeekBarChangeListener(this);
        // The lock button stays hidden and locking changes nothing here, unlike the library, which
        // shows it in full screen when needLockFull is set and then blocks touch on the controls.
        if (mLockScreen != null) mLockScreen.setVisibility(GONE);
    }

    /**
     * The cachePath argument is ignored and cacheWithPlay is only stored, so nothing is cached
     * here, while the library caches the stream as it plays when asked to.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mMapHeadData = mapHeadData;
        mTitle = title;
        if (mTitleTextView != null && title != null) mTitleTextView.setText(title);
        if (mCurrentState < 0 || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton || (v == mBackButton && mIfCurrentIsFullscreen)) {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
            else startWindowFullscreen(getContext(), false, true);
        } else if (v == mLockScreen) {
            mLockCurScreen = !mLockCurScreen;
        } else if (v == mTextureViewContainer || v == mThumbImageViewLayout) {
            onClickUiToggle();
        }
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) {
            boolean local = mUrl.startsWith("file") || mUrl.startsWith("/") || mUrl.startsWith("android.resource");
            if (mNeedShowWifiTip && !local && !NetworkUtils.isWifiConnected(mContext)) showWifiDialog();
            else startPlayLogic();
        }
    }

    /** Asked before playing over a mobile network; here it plays at once. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    public void startPlayLogic() {
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        GSYVideoManager m = getGSYVideoManager();
        GSYBaseVideoPlayer playing = m.listener();
        m.setListener(this);
        if (playing != null && playing != this) playing.onCompletion();
        m.setPlayTag(mPlayTag);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        m.prepare(getContext(), mUrl, mMapHeadData);
    }

    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) startAfterPrepared();
    }

    public void startAfterPrepared() {
        GSYVideoManager m = getGSYVideoManager();
        if (mCurrentPosition > 0) m.seekTo(mCurrentPosition);
        m.start();
        audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        onSurfaceUpdated(null);
    }

    /** Nothing is rendered here: called once when playback starts, where the first frame would come. */
    public void onSurfaceUpdated(Surface surface) {
    }

    public void onAutoCompletion() {
        mCurrentPosition = 0;
        audioManager().abandonAudioFocus(focusListener);
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    /** Playback was released or another view took the manager over. */
    public void onCompletion() {
        mCurrentPosition = 0;
        audioManager().abandonAudioFocus(focusListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        audioManager().abandonAudioFocus(focusListener);
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
    }

    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null) mProgressBar.setSecondaryProgress(percent);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PLAYING_BUFFERING_START) return;
        mCurrentPosition = getGSYVideoManager().getCurrentPosition();
        getGSYVideoManager().pause();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState != CURRENT_STATE_PAUSE) return;
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        removeCallbacks(hideTask);
        resolveUi();
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE) post(progressTask);
        if (state == CURRENT_STATE_PLAYING) postDelayed(hideTask, 2500);
        updateStartImage();
    }

    private void resolveUi() {
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING: changeUiToPreparingShow(); break;
            case CURRENT_STATE_PLAYING: changeUiToPlayingShow(); break;
            case CURRENT_STATE_PAUSE: changeUiToPauseShow(); break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: changeUiToPlayingBufferingShow(); break;
            case CURRENT_STATE_AUTO_COMPLETE: changeUiToCompleteShow(); break;
            case CURRENT_STATE_ERROR: changeUiToError(); break;
            default: changeUiToNormal();
        }
    }

    private void ui(int top, int bottom, int start, int loading, int thumb, int bottomProgress) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
    }

    protected void changeUiToNormal() { ui(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToPreparingShow() { ui(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPauseShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToPlayingBufferingShow() { ui(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE); }
    protected void changeUiToCompleteShow() { ui(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }
    protected void changeUiToError() { ui(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE); }

    /** Hides the controls, leaving the thin progress bar. */
    protected void hideAllWidget() {
        ui(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE);
    }

    protected void onClickUiToggle() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else {
            resolveUi();
            if (mCurrentState == CURRENT_STATE_PLAYING) postDelayed(hideTask, 2500);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** A start button that is a TextView says what a tap does. */
    public void updateStartImage() {
        if (mStartButton instanceof TextView) ((TextView) mStartButton).setText(mCurrentState == CURRENT_STATE_PLAYING ? "暂停" : "播放");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        removeCallbacks(hideTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        long dur = getGSYVideoManager().getDuration();
        if (dur > 0 && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            mCurrentPosition = seekBar.getProgress() * dur / seekBar.getMax();
            getGSYVideoManager().seekTo(mCurrentPosition);
        }
    }

    public long getCurrentPositionWhenPlaying() {
        boolean live = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        return live && getGSYVideoManager().listener() == this ? getGSYVideoManager().getCurrentPosition() : mCurrentPosition;
    }

    /**
     * The actionBar and statusBar arguments are ignored: unlike the library, no system bars are
     * hidden, the orientation is not turned and no animation runs; the copy just covers the
     * activity's content view, and onBackFullscreen likewise has nothing to undo.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return showCopy(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
    }

    /**
     * Unlike the library's small window, this one cannot be dragged; it stays at the bottom end
     * corner of the content view.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        return showCopy(new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END), false);
    }

    /** A copy of this player (same class, made with its (Context, Boolean) constructor) over the activity's content. */
    private GSYBaseVideoPlayer showCopy(FrameLayout.LayoutParams lp, boolean fullscreen) {
        Context activity = getActivityContext();
        if (!(activity instanceof Activity)) throw new IllegalStateException("the player is not in an activity");
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, fullscreen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mPlayTag = mPlayTag;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mReleaseWhenLossAudio = mReleaseWhenLossAudio;
        copy.setUpLazy(mUrl, mCache, null, mMapHeadData, mTitle);
        copy.mCurrentPosition = getCurrentPositionWhenPlaying();
        copy.mPairedPlayer = this;
        mPairedPlayer = copy;
        ((ViewGroup) ((Activity) activity).findViewById(android.R.id.content)).addView(copy, lp);
        if (getGSYVideoManager().listener() == this) getGSYVideoManager().setListener(copy);
        if (mCurrentState >= 0) copy.setStateAndUi(mCurrentState);
        return copy;
    }

    /** Closes the full-screen copy and gives playback back to the original view. */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer copy = mIfCurrentIsFullscreen ? this : mPairedPlayer;
        if (copy == null || !copy.mIfCurrentIsFullscreen || copy.mPairedPlayer == null) return;
        GSYBaseVideoPlayer origin = copy.mPairedPlayer;
        if (copy.getParent() instanceof ViewGroup) ((ViewGroup) copy.getParent()).removeView(copy);
        if (getGSYVideoManager().listener() == copy) getGSYVideoManager().setListener(origin);
        origin.mCurrentPosition = copy.getCurrentPositionWhenPlaying();
        origin.mPairedPlayer = null;
        copy.mPairedPlayer = null;
        origin.setStateAndUi(copy.mCurrentState);
    }

    /** Stops playback if this view is the one playing. */
    public void release() {
        if (getGSYVideoManager().listener() == this) GSYVideoManager.releaseAllVideos();
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public Context getActivityContext() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? c : getContext();
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private static String time(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format("%02d:%02d", s / 60, s % 60);
    }

    public boolean isIfCurrentIsFullscreen() { return mIfCurrentIsFullscreen; }
    public View getStartButton() { return mStartButton; }
    public ImageView getBackButton() { return mBackButton; }
    public ImageView getFullscreenButton() { return mFullscreenButton; }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout == null) return;
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) { mVideoAllCallBack = callBack; }
    public void setPlayTag(String playTag) { mPlayTag = playTag == null ? "" : playTag; }
    public void setReleaseWhenLossAudio(boolean v) { mReleaseWhenLossAudio = v; }
    /**
     * These setters only store their flag: unlike the library, this view has no touch gestures for
     * seeking, volume or brightness, no auto rotation, no automatic full screen and no full-screen
     * animation, so these flags change nothing here.
     */
    public void setAutoFullWithSize(boolean v) { mAutoFullWithSize = v; }
    public void setShowFullAnimation(boolean v) { mShowFullAnimation = v; }
    public void setIsTouchWiget(boolean v) { mIsTouchWiget = v; }
    public void setRotateViewAuto(boolean v) { mRotateViewAuto = v; }
    public void setLockLand(boolean v) { mLockLand = v; }
    public void setNeedLockFull(boolean v) { mNeedLockFull = v; }
}
