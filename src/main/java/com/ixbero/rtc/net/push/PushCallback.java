/*
 * Push outcome; the failure message may be null or a raw reply body.
 */
package com.ixbero.rtc.net.push;

/**
 * 呼叫推送回调
 */
public interface PushCallback {
    void onPushSuccess();

    void onPushFailure(String msg);
}
