/*
 * Incoming socket message: an event name and its ReceiveData payload, both read-only here and
 * handed to SocketEventListener.onReceiveEvent.
 */
package com.ixbero.rtc.net.socket.message;

/**
 * 收到的 socket 指令：{"event":..,"data":{..}}
 */
public class ReceiveEvent {
    private String event;
    private ReceiveData data;

    public String getEvent() {
        return event;
    }

    public ReceiveData getData() {
        return data;
    }
}
