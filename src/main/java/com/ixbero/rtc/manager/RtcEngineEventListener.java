/*
 * Local engine outcomes: errors, the channel join result, per-user network trouble, and subscribe
 * or unsubscribe results.
 */
package com.ixbero.rtc.manager;

import com.ixbero.rtc.view.chat.ChatUser;

/**
 * 引擎相关回调
 */
public interface RtcEngineEventListener {
    void onError();

    void onJoinChannelResult(boolean isSuccess);

    void onNetworkBad(String uid);

    void onNetworkDisconnect(String uid);

    void onSubscribeResult(ChatUser chatUser);

    void onUnsubscribeResult(ChatUser chatUser);
}
