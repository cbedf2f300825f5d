/*
 * Extends the GSY standard player with one entry point that checks the network before playing.
 * startPlayLogicJudgeWifi checks availability first, then Wi-Fi. Only a Wi-Fi connection starts
 * playback directly; any other connection goes to the player's own Wi-Fi prompt.
 */
package com.dravator.gsyplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player of videos and live streams in the web pages: starts at once on Wi-Fi, asks first on a
 * mobile network, and says so when there is no network.
 */
public class LiveGSYVideoPlayer extends StandardGSYVideoPlayer {

    public LiveGSYVideoPlayer(Context context) {
        super(context);
    }

    public LiveGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlayLogicJudgeWifi() {
        Context context = getContext();
        // Availability is checked first, so a device with no network at all gets a toast instead
        // of the mobile-network prompt.
        if (!NetworkUtils.isAvailable(context)) {
            android.widget.Toast.makeText(context, "网络不可用", android.widget.Toast.LENGTH_SHORT).show();
        } else if (NetworkUtils.isWifiConnected(context)) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }
}
