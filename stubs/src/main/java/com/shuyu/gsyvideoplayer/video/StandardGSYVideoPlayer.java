// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here): the base player with the default layout
// (stubs res layout video_layout_standard) and the mobile-network prompt.
package com.shuyu.gsyvideoplayer.video;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return getResources().getIdentifier("video_layout_standard", "layout", getContext().getPackageName());
    }

    @Override
    protected void showWifiDialog() {
        // The prompt shows even when no network is available at all, unlike the library, which
        // then starts playing without asking.
        new AlertDialog.Builder(getActivityContext())
                .setMessage("当前不是WiFi网络，继续播放将使用流量")
                .setPositiveButton("继续播放", (d, w) -> startPlayLogic())
                .setNegativeButton("取消", null)
                .show();
    }
}
