/*
 * Outgoing socket message with the same shape as ReceiveEvent, but with setters so the sender
 * fills in the event name and a ReceiveData payload.
 */
package com.ixbero.rtc.net.socket.message;

/**
 * 发送的 socket 指令：{"event":..,"data":{..}}
 */
public class SendEvent {
    private String event;
    /**
     * Same payload type as incoming messages.
     */
    private ReceiveData data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public ReceiveData getData() {
        return data;
    }

    public void setData(ReceiveData data) {
        this.data = data;
    }
}
