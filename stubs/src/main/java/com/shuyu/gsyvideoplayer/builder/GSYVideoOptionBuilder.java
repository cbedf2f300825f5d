// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (not served here): settings applied to a player by build.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private boolean isTouchWiget = true, setUpLazy, cacheWithPlay, rotateViewAuto = true, lockLand, showFullAnimation = true, needLockFull;
    private View thumbImageView;
    private String url, playTag = "";
    private VideoAllCallBack callBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean v) { isTouchWiget = v; return this; }
    public GSYVideoOptionBuilder setThumbImageView(View v) { thumbImageView = v; return this; }
    public GSYVideoOptionBuilder setUrl(String v) { url = v; return this; }
    public GSYVideoOptionBuilder setSetUpLazy(boolean v) { setUpLazy = v; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean v) { cacheWithPlay = v; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean v) { rotateViewAuto = v; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean v) { lockLand = v; return this; }
    public GSYVideoOptionBuilder setPlayTag(String v) { playTag = v; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean v) { showFullAnimation = v; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean v) { needLockFull = v; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack v) { callBack = v; return this; }

    /** Lazy or not, the stand-in sets the URL up the same way: nothing is loaded before play. */
    public void build(StandardGSYVideoPlayer player) {
        if (thumbImageView != null) player.setThumbImageView(thumbImageView);
        player.setIsTouchWiget(isTouchWiget);
        player.setRotateViewAuto(rotateViewAuto);
        player.setLockLand(lockLand);
        player.setShowFullAnimation(showFullAnimation);
        player.setNeedLockFull(needLockFull);
        player.setPlayTag(playTag);
        player.setVideoAllCallBack(callBack);
        // Fewer settings reach the player than in the library's builder, which also has setters
        // for a title, request headers and a cache path and passes them on; here the title, cache
        // path and headers are always null.
        player.setUpLazy(url, cacheWithPlay, null, null, null);
    }
}
