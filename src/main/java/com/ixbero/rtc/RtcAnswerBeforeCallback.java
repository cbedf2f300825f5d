/*
 * Asked before an incoming call is answered: canAnswer decides, and roomError, which has a default
 * body, reports a room request error.
 */
package com.ixbero.rtc;

/**
 * 音视频接听前回调（是否可接听、房间接口错误回调）
 */
public interface RtcAnswerBeforeCallback {

    boolean canAnswer();

    default void roomError() {
        RtcAnswerBeforeCallbackDefaults.$default$roomError(this);
    }
}
