package com.ixbero.rtc.net.socket;

/**
 * socket 事件
 */
public interface ActionEvent {
}
