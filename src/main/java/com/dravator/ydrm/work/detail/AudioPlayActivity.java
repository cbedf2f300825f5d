/*
 * Audio player page routed at /work/AudioPlayActivity: it takes a URL, cover image and name from
 * ARouter extras, loads them into the PdmiAudioPlayer and starts playback at once. Playback pauses
 * with the page, and every GSYVideoManager player is released when the page is destroyed.
 */
package com.dravator.ydrm.work.detail;

import android.content.Intent;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.media.PdmiAudioPlayer;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

@Route(path = "/work/AudioPlayActivity")
public class AudioPlayActivity extends BaseActivity {

    @Autowired
    String audioUrl;

    @Autowired
    String coverImg;

    @Autowired
    String audioName;

    @BindView(R2.id.audio_player)
    PdmiAudioPlayer audioPlayer;

    @Override
    protected int getContentView() {
        return R.layout.activity_audio_play;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reruns the whole setup: it injects again, rebuilds the player and
        // restarts playback.
        initData();
    }

    @Override
    protected void initData() {
        // Injection must come first because initPlayer reads audioUrl, coverImg and audioName.
        ARouter.getInstance().inject(this);
        setHeader(R.drawable.ic_left_back, "", 0);
        initPlayer();
        // Simulating a tap on the start button starts playback without user action.
        audioPlayer.getStartButton().performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    private void initPlayer() {
        audioPlayer.loadCover(coverImg);
        // Lazy setup holds off preparing the stream until playback starts.
        audioPlayer.setUpLazy(audioUrl, true, null, null, null);
        audioPlayer.setReleaseWhenLossAudio(false);
        audioPlayer.getAudioName().setText(audioName);
        leftBtn.setOnClickListener(v -> finish());
    }
}
