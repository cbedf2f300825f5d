/*
 * Member list of one room, carried inside ReceiveData: the room id and, under the field name
 * userIds, full RtcUser entries.
 */
package com.ixbero.rtc.net.socket.message;

import java.util.List;

/**
 * 房间成员信息
 */
public class RoomResponse {
    private String roomId;
    private List<RtcUser> userIds;

    public String getRoomId() {
        return roomId;
    }

    public List<RtcUser> getUserIds() {
        return userIds;
    }
}
