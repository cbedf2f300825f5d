/*
 * Holds the fields of an incoming-call notification for reading. It offers a no-argument
 * constructor and getters, with a setter for id alone.
 */
package com.dravator.ydrm.dao.model.response.im;

/**
 * Custom notification of an incoming call (id "3"): the room, the caller and the call, as the answer builder takes them.
 */
public class IncommingCallMessage {
    private String id;
    /**
     * Only id has a setter, so these fields keep their Java defaults (null, 0, false, 0L) unless
     * something assigns them directly.
     */
    private String roomId, callId, callName;
    private int callType;
    private boolean single;
    private long callTime;

    public IncommingCallMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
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

    public boolean isSingle() {
        return single;
    }

    public long getCallTime() {
        return callTime;
    }
}
