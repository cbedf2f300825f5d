/*
 * Room creation outcome; any non-200 status is a failure, without a reason.
 */
package com.ixbero.rtc.net.room;

/**
 * 创建房间回调
 */
public interface CreateRoomCallback {
    void onCreateSuccess();

    void onCreateFailure();
}
