/*
 * Callbacks a SocketHandler delivers on its socket thread: a close with its code, a reconnect
 * attempt, and each parsed incoming event.
 */
package com.ixbero.rtc.net.socket;

import com.ixbero.rtc.net.socket.message.ReceiveEvent;

/**
 * socket 事件回调（在 socket 线程上）
 */
public interface SocketEventListener {
    void onClose(int code);

    void onConnectRetry();

    void onReceiveEvent(ReceiveEvent event);
}
