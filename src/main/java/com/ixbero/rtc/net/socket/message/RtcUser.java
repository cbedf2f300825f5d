/*
 * One room member as the socket reports it; ChartUserAdapter.updateUserInfo copies its name and
 * head onto the ChatUser with the same userId.
 */
package com.ixbero.rtc.net.socket.message;

/**
 * 房间成员：房间中的 id、名称、头像
 */
public class RtcUser {
    private String userId;
    private String userName;
    private String userHead;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }
}
