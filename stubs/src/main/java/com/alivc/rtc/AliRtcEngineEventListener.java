// Stand-in for AliRTC's AliRtcEngineEventListener (not served here): callbacks for the local user's calls.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result) {
    }

    /**
     * This stub's engine never calls onOccurError, onUnsubscribeResult or onNetworkQualityChanged.
     */
    public void onOccurError(int error) {
    }

    public void onSubscribeResult(String uid, int result, AliRtcEngine.AliRtcVideoTrack videoTrack, AliRtcEngine.AliRtcAudioTrack audioTrack) {
    }

    public void onUnsubscribeResult(int result, String uid) {
    }

    public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality, AliRtcEngine.AliRtcNetworkQuality downQuality) {
    }
}
