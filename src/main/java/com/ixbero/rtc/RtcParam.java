/*
 * Serializable holder of one chat session's parameters: the local user, the other party, the room,
 * the call type and two flags. RtcClient's builders fill it through the setters. RtcClient reads
 * it to pick the branch and the page, then hands the whole object to the chat activities. No
 * setter checks its input; the builders do the validation.
 */
package com.ixbero.rtc;

import java.io.Serializable;

/**
 * 音视频聊天参数
 *
 */
public class RtcParam implements Serializable {

    /**
     * A fixed value keeps serialized instances compatible while the field set stays the same.
     */
    private static final long serialVersionUID = -3196099427703562429L;
    /**
     * 是否是拨打方
     */
    private boolean isCall;

    /**
     * Callee client id; set only for direct, non-web calls.
     */
    private String callCid;
    private String callHead;
    private String callId;
    private String callName;
    /**
     * The builders store 2 when no type was given; 0 remains only if the object is filled
     * directly.
     */
    private int callType;
    private String reportId;
    /**
     * 房间号
     */
    private String roomId;

    private String roomName;
    /**
     * Filled by CallBuilder; AnswerBuilder leaves it null and keeps the tenant only in the shared
     * settings.
     */
    private String tenantId;
    private String userCid;
    private String userHead;
    private String userId;
    private String userName;
    private String userToken;

    /**
     * True for web invites; rtc() then opens the multi-chat page instead of the single-call page.
     */
    private boolean isCallWeb;

    public String getCallCid() {
        return callCid;
    }

    public String getCallHead() {
        return callHead;
    }

    public String getCallId() {
        return callId;
    }

    public String getCallName() {
        return callName;
    }

    public int getCallType() {
        return callType;
    }

    public String getReportId() {
        return reportId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserCid() {
        return userCid;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isCall() {
        return isCall;
    }

    public boolean isCallWeb() {
        return isCallWeb;
    }

    /**
     * Only CallBuilder.build(RtcParam) sets this to true; with false, rtc() treats the parameters
     * as an incoming answer.
     */
    public void setCall(boolean call) {
        isCall = call;
    }

    public void setCallCid(String callCid) {
        this.callCid = callCid;
    }

    public void setCallHead(String callHead) {
        this.callHead = callHead;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCallWeb(boolean isCallWeb) {
        this.isCallWeb = isCallWeb;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserCid(String userCid) {
        this.userCid = userCid;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
