package com.ixbero.rtc.manager;

/**
 * 音视频聊天状态
 */
public enum RtcChatStatus {
    /** 空闲 */
    CHAT_IDLE,
    /** 呼叫中 */
    CALL_ING,
    /** 等待接听 */
    ANSWER_ING,
    /** 连接中 */
    CHAT_CONNECTION,
    /** 通话中 */
    CHAT_ON,
    /** 已结束 */
    CHAT_OFF
}
