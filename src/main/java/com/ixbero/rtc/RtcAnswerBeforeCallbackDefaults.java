/*
 * Gives the roomError callback an empty default body that takes the callback instance.
 */
package com.ixbero.rtc;

/**
 * 音视频接听前回调信息处理
 *
 */
public final /* synthetic */ class RtcAnswerBeforeCallbackDefaults {
    public static void $default$roomError(RtcAnswerBeforeCallback _this) {
    }
}
