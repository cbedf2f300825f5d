/*
 * Room lifecycle requests for a call: getRoomData checks the room before answering, create opens
 * it for the caller and close ends it. Each request starts from a fresh map of roomId and userId,
 * so extra keys added for one request never reach another. The short constructor leaves the caller
 * and user details null, and create then omits them because null values are dropped from the form.
 */
package com.ixbero.rtc.net.room;

import com.ixbero.rtc.net.OkHttpClientProvide;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间接口：查询房间是否还在（接听前）、呼叫方创建和关闭房间
 */
public class RoomExecute {
    private final String roomId, userId;
    private boolean isSingleCall;
    private String callId, callName, callHead, userName, userHead;

    public RoomExecute(String roomId, String userId, boolean isSingleCall) {
        this.roomId = roomId;
        this.userId = userId;
        this.isSingleCall = isSingleCall;
    }

    /**
     * Always a single call; also supplies the details that create sends.
     */
    public RoomExecute(String roomId, String callId, String callName, String callHead, String userId, String userName, String userHead) {
        this(roomId, userId, true);
        this.callId = callId;
        this.callName = callName;
        this.callHead = callHead;
        this.userName = userName;
        this.userHead = userHead;
    }

    private Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("userId", userId);
        return params;
    }

    /**
     * The room exists only while the caller keeps it open; any other status is the error code.
     */
    public void getRoomData(RoomDataCallback callback) {
        Map<String, String> params = params();
        // Sent as "true" or "false".
        params.put("single", String.valueOf(isSingleCall));
        OkHttpClientProvide.getInstance().post("/rtc/room/get", params, (status, msg, data) -> {
            if (status == 200) {
                callback.onRoomExist();
            } else {
                // 0 when no reply arrived, otherwise the reply's status or HTTP code.
                callback.onRoomError(status);
            }
        });
    }

    public void create(CreateRoomCallback callback) {
        Map<String, String> params = params();
        params.put("userName", userName);
        params.put("userHead", userHead);
        params.put("callId", callId);
        params.put("callName", callName);
        params.put("callHead", callHead);
        OkHttpClientProvide.getInstance().post("/rtc/room/create", params, (status, msg, data) -> {
            if (status == 200) {
                callback.onCreateSuccess();
            } else {
                callback.onCreateFailure();
            }
        });
    }

    public void close() {
        // Fire and forget: the result is not reported.
        OkHttpClientProvide.getInstance().post("/rtc/room/close", params(), null);
    }
}
