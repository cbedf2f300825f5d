/*
 * Plays one video, given by the routed "path" and "cover" arguments, in a PdmiVideoPlayer.
 * initData injects those arguments and then configures the player. The lifecycle overrides pause,
 * resume and release playback through GSYVideoManager's static methods rather than through the
 * view itself.
 */
package com.dravator.ydrm.work.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.ydrm.core.base.BaseFragment;
import com.dravator.ydrm.core.widget.media.PdmiVideoPlayer;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

@Route(path = "/work/PortraitVideoFragment")
public class PortraitVideoFragment extends BaseFragment {

    @Autowired
    String path;
    @Autowired
    String cover;

    @BindView(R2.id.video_player)
    PdmiVideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_portrait_video;
    }

    @Override
    protected void initData() {
        // Injection has to come first, because path and cover are read on the next lines and stay
        // null until it runs.
        ARouter.getInstance().inject(this);
        // When no cover was passed, the video path itself is handed to setCover as the cover
        // source, with the loading drawable as its placeholder.
        if (TextUtils.isEmpty(cover)) {
            videoPlayer.setCover(path, R.drawable.ic_image_loading);
        } else {
            videoPlayer.setCover(cover, R.drawable.ic_image_loading);
        }
        // Lazy setup defers preparing the player until playback starts; the second argument turns
        // on caching while playing.
        videoPlayer.setUpLazy(path, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseAllVideos is a static call on the shared manager, not on videoPlayer alone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
