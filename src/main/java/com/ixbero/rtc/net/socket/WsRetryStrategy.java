/*
 * Policy for reconnecting and keeping alive a socket: retry is given the SocketHandler and its
 * URL, and startHeartbeat the handler whose heartbeat closeHeartbeat later stops.
 */
package com.ixbero.rtc.net.socket;

/**
 * socket 重连与心跳策略
 */
public interface WsRetryStrategy {
    void reset();

    void retry(SocketHandler socketHandler, String socketUrl);

    void startHeartbeat(SocketHandler socketHandler);

    void closeHeartbeat();
}
