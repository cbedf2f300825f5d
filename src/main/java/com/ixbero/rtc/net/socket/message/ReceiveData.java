/*
 * Payload of a socket event, shared by incoming ReceiveEvent and outgoing SendEvent. It carries
 * the room, the acting user, the tenant, a list of target user ids and, for member queries, a
 * RoomResponse. All fields are plain references with no checks, so any of them may be null.
 */
package com.ixbero.rtc.net.socket.message;

import java.util.List;

/**
 * socket 指令数据：房间、发送者、租户、目标用户，以及房间成员（GET_USER_INFO / RETURN_USER_INFO）
 */
public class ReceiveData {
    private String roomId;
    private String userId;
    private String tenantId;
    /**
     * Plain id strings, unlike RoomResponse.userIds, which holds full RtcUser entries.
     */
    private List<String> userIds;
    /**
     * Has a getter but no setter, so in code it can only be read.
     */
    private RoomResponse roomResponse;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public RoomResponse getRoomResponse() {
        return roomResponse;
    }
}
