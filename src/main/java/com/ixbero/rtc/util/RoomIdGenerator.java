/*
 * Builds a fresh room id for each one-to-one call.
 */
package com.ixbero.rtc.util;

/**
 * 单聊房间号：双方 id 加时间，每次拨打一个新房间
 */
public class RoomIdGenerator {
    private static final RoomIdGenerator INSTANCE = new RoomIdGenerator();

    public static RoomIdGenerator getInstance() {
        return INSTANCE;
    }

    public String generate(String callId, String userId) {
        // userId u1 and callId c2 at millisecond 1000 give "u1_c2_1000"; the time part makes every
        // call's room new.
        return userId + "_" + callId + "_" + System.currentTimeMillis();
    }
}
