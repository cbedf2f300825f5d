/*
 * Plays a single video whose URL and cover image arrive as routed extras, and starts playback on
 * its own when a URL is present. initData injects the extras, configures the player and then
 * simulates a tap on the start button. onNewIntent reruns that whole sequence with the replacement
 * intent. Lifecycle callbacks forward pause, resume and release to the shared GSYVideoManager, and
 * a back press leaves fullscreen before it releases playback.
 */
package com.dravator.ydrm.work.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

@Route(path = "/work/videoSingleDetail")
public class VideoSingleActivity extends BaseActivity {

    /**
     * Filled by ARouter.inject from the intent extras, and stays null until initData has run.
     */
    @Autowired
    String videoUrl;
    @Autowired
    String videoImg;

    @BindView(R2.id.video_view)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    /**
     * Needs videoPlayer bound and the extras injected, which is why it is called from initData
     * after inject.
     */
    private void initVideo() {

        videoPlayer.setCover(videoImg, R.drawable.ic_image_loading);

        // A null or empty cover falls back to a fixed vertical cover drawable, which replaces the
        // loading placeholder set just above.
        if (TextUtils.isEmpty(videoImg)) {
            videoPlayer.getmCoverImage().setImageResource(R.drawable.ic_video_cover_ver);
        }

        // Lazy setup only records the URL, and the actual loading waits until playback starts.
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        // The screen has its own ivBack, so the player's built-in back button is hidden.
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the player in a fullscreen window over this activity, and
                // backFromWindowFull in onBackPressed undoes it.
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        //根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        videoPlayer.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        //小屏时不触摸滑动
        videoPlayer.setIsTouchWiget(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_single;
    }

    @Override
    protected void initData() {
        // Injection must come before initVideo, because initVideo reads videoUrl and videoImg.
        ARouter.getInstance().inject(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initVideo();

        // With no URL the player stays idle on its cover; otherwise a programmatic tap on start
        // begins playback with no user action.
        if (!TextUtils.isEmpty(videoUrl)) {
            videoPlayer.getStartButton().performClick();
        }
    }

    @Override
    public void onBackPressed() {
        // While fullscreen is showing, the first back press only leaves fullscreen and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released again here so playback also stops when the activity is finished without a back
        // press.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // injection reads getIntent(), so the new extras must replace the old ones
        setIntent(intent);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

}
