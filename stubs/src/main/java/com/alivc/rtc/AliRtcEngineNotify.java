// Stand-in for AliRTC's AliRtcEngineNotify (not served here): callbacks about the other users of the channel.
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {
    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    /**
     * The stub engine never sends unpublish, bye or mute notices.
     */
    public void onRemoteUserUnPublish(AliRtcEngine engine, String uid) {
    }

    public void onRemoteUserOnLineNotify(String uid) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }

    public void onBye(int code) {
    }

    public void onUserAudioMuted(String uid, boolean muted) {
    }

    public void onUserVideoMuted(String uid, boolean muted) {
    }
}
