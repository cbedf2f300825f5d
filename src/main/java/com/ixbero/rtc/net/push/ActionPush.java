/*
 * Sends the call notification with a result callback; hangUp reports nothing.
 */
package com.ixbero.rtc.net.push;

/**
 * 呼叫推送：通知被叫方来电、呼叫方未接通时挂断
 */
public interface ActionPush {
    void push(PushCallback callback);

    void hangUp();
}
