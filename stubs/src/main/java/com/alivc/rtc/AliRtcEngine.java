// Stand-in for AliRTC's AliRtcEngine (not served here): no media and no RTC server. Keeps the channel, publish,
// mute, camera and view state and answers joinChannel through the event listener on the main thread. Engines that
// join the same channel in this process (getInstance's, or another party's `new AliRtcEngine()`) see each other
// come online with their published tracks (subscribed, with auto-subscribe, as onSubscribeResult reports), and go
// offline when they leave.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.webrtc.sdk.SophonSurfaceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AliRtcEngine {
    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcNetworkQuality { Network_Excellent, Network_Good, Network_Poor, Network_Bad, Network_VeryBad, Network_Disconnected, Network_Unknow }

    public static class AliVideoCanvas {
        public SophonSurfaceView view;
    }

    /** The SDK's error for a join with incomplete authentication. */
    public static final int ERR_JOIN_BAD_TOKEN = 0x0102020C;
    public static final int ERR_JOIN_ALREADY = 0x01020203;

    private static AliRtcEngine instance;
    private static int h5CompatibleMode;
    private static final Map<String, List<AliRtcEngine>> channels = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, AliRtcRemoteUserInfo> remoteUsers = new HashMap<>();
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify notify;
    private String channel, userId, userName;
    private boolean joined, autoPublish, autoSubscribe, publishCamera = true, cameraMuted, micMuted, speakerphone, previewing, frontCamera = true;
    private AliVideoCanvas localCanvas;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) { eventListener = listener; }
    public void setRtcEngineNotify(AliRtcEngineNotify notify) { this.notify = notify; }
    public void enableSpeakerphone(boolean on) { speakerphone = on; }
    public boolean isSpeakerOn() { return speakerphone; }
    public void configLocalCameraPublish(boolean enable) { publishCamera = enable; }

    public void setAutoPublishSubscribe(boolean autoPublish, boolean autoSubscribe) {
        this.autoPublish = autoPublish;
        this.autoSubscribe = autoSubscribe;
    }

    /** Joins with complete authentication (app id, channel, user id, token); the result comes to onJoinChannelResult. */
    public int joinChannel(AliRtcAuthInfo auth, String userName) {
        int result;
        if (joined) {
            result = ERR_JOIN_ALREADY;
        } else if (auth == null || TextUtils.isEmpty(auth.getAppid()) || TextUtils.isEmpty(auth.getConferenceId())
                || TextUtils.isEmpty(auth.getUserId()) || TextUtils.isEmpty(auth.getToken())) {
            result = ERR_JOIN_BAD_TOKEN;
        } else {
            joined = true;
            channel = auth.getConferenceId();
            userId = auth.getUserId();
            this.userName = userName;
            result = 0;
            synchronized (channels) {
                List<AliRtcEngine> peers = channels.computeIfAbsent(channel, k -> new ArrayList<>());
                for (AliRtcEngine peer : peers) {
                    peer.online(this);
                    online(peer);
                }
                peers.add(this);
            }
        }
        final int r = result;
        main.post(() -> {
            if (eventListener != null) eventListener.onJoinChannelResult(r);
        });
        return result;
    }

    public int leaveChannel() {
        synchronized (channels) {
            List<AliRtcEngine> peers = channels.get(channel);
            if (peers != null && peers.remove(this)) for (AliRtcEngine peer : peers) peer.offline(userId);
        }
        joined = false;
        channel = null;
        remoteUsers.clear();
        return 0;
    }

    public boolean isInCall() { return joined; }

    private void online(AliRtcEngine peer) {
        String uid = peer.userId;
        AliRtcAudioTrack audio = peer.micMuted ? AliRtcAudioTrack.AliRtcAudioTrackNo : AliRtcAudioTrack.AliRtcAudioTrackMic;
        AliRtcVideoTrack video = peer.isLocalCameraPublishEnabled() ? AliRtcVideoTrack.AliRtcVideoTrackCamera : AliRtcVideoTrack.AliRtcVideoTrackNo;
        main.post(() -> {
            remoteUsers.put(uid, new AliRtcRemoteUserInfo(uid, peer.userName));
            if (notify != null) {
                notify.onRemoteUserOnLineNotify(uid);
                if (autoSubscribe) notify.onRemoteTrackAvailableNotify(uid, audio, video);
            }
            if (autoSubscribe && eventListener != null) eventListener.onSubscribeResult(uid, 0, video, audio);
        });
    }

    private void offline(String uid) {
        main.post(() -> {
            if (remoteUsers.remove(uid) != null && notify != null) notify.onRemoteUserOffLineNotify(uid);
        });
    }

    /** The camera is published after a join with auto-publish, unless muted or not configured for publishing. */
    public boolean isLocalCameraPublishEnabled() { return joined && autoPublish && publishCamera && !cameraMuted; }

    /**
     * The track argument is ignored, and peers already in the channel are not told. The SDK tells
     * them through onUserVideoMuted.
     */
    public int muteLocalCamera(boolean mute, AliRtcVideoTrack track) {
        cameraMuted = mute;
        return 0;
    }

    /**
     * Peers already joined get no onUserAudioMuted here, as they would from the SDK.
     */
    public int muteLocalMic(boolean mute) {
        micMuted = mute;
        return 0;
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return remoteUsers.get(uid);
    }

    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
        return 0;
    }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo info = remoteUsers.get(uid);
        if (info == null) return -1;
        if (track == AliRtcVideoTrack.AliRtcVideoTrackScreen) info.screenCanvas = canvas;
        else info.cameraCanvas = canvas;
        return 0;
    }

    /** Needs a local view (setLocalViewConfig); -1 without one. */
    public int startPreview() {
        if (localCanvas == null || localCanvas.view == null) return -1;
        // Nothing is drawn into the view here; the SDK shows the local camera in it.
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    /**
     * This only flips a flag in this stub; the SDK switches the device camera.
     */
    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public void destroy() {
        leaveChannel();
        main.removeCallbacksAndMessages(null);
        eventListener = null;
        notify = null;
        synchronized (AliRtcEngine.class) {
            if (instance == this) instance = null;
        }
    }
}
