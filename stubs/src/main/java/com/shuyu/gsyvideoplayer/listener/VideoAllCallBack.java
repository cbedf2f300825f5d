// Stand-in for GSYVideoPlayer's VideoAllCallBack (not served here): the playback events the stand-in reports.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Only four of the library's many playback and UI events are declared here, so no full-screen,
 * click or seek events reach a listener.
 */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
