/*
 * Remote-side events: call end, users coming online or going offline, tracks becoming available or
 * unpublished, and per-user video or audio mute changes.
 */
package com.ixbero.rtc.manager;

import com.ixbero.rtc.view.chat.ChatUser;

/**
 * 远端用户相关通知
 */
public interface RtcEngineNotifyListener {
    void onEnd();

    void onRemoteUserOnLine(ChatUser chatUser);

    void onRemoteUserOffLine(String uid);

    void onRemoteUserTrackAvailable(ChatUser chatUser);

    void onRemoteUserUnPublish(ChatUser chatUser);

    void onRemoteUserVideoMuted(String userId, boolean isMuted);

    void onRemoteUserAudioMuted(String userId, boolean isMuted);
}
