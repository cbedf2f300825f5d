/*
 * Operations on one socket connection: connect to a URL, close with a code and reason, register
 * the callback receiver, and send an event by name.
 */
package com.ixbero.rtc.net.socket;

/**
 * socket 连接操作
 */
public interface SocketHandler {
    void connect(String url);

    void close(int code, String reason);

    void registerSocketCallback(SocketEventListener listener);

    void sendEvent(String name);
}
