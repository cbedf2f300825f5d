/*
 * Room query outcome; errorCode is the reply status, 0 without reply.
 */
package com.ixbero.rtc.net.room;

/**
 * 房间查询回调
 */
public interface RoomDataCallback {
    void onRoomExist();

    void onRoomError(int errorCode);
}
