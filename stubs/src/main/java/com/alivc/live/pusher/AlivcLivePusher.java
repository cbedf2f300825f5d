// Stand-in for the Alivc live pusher (not served here): no camera or encoder; the pusher's states
// (init, preview, push, pause, resume, stop, destroy) as a state machine that calls the listeners set on it
// and throws IllegalStateException / IllegalArgumentException where the SDK does.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;

public class AlivcLivePusher {
    private AlivcLivePushStats status = AlivcLivePushStats.IDLE;
    private AlivcLivePushStats beforePause;
    private AlivcLivePushConfig config;
    private String pushUrl;
    private AlivcLivePushInfoListener infoListener;
    /**
     * This stub never calls the network, BGM or error listeners set below; the SDK reports network
     * and error events through them.
     */
    private AlivcLivePushNetworkListener networkListener;
    private AlivcLivePushBGMListener bgmListener;
    private AlivcLivePushErrorListener errorListener;
    private AlivcLivePushCustomFilter customFilter;
    private AlivcLivePushCustomDetect customDetect;

    private void require(AlivcLivePushStats... allowed) {
        for (AlivcLivePushStats s : allowed) if (s == status) return;
        throw new IllegalStateException("Illegal State, current status " + status);
    }

    public void init(Context context, AlivcLivePushConfig config) {
        require(AlivcLivePushStats.IDLE);
        if (context == null || config == null) throw new IllegalArgumentException("Invalid parameter, context or config is null");
        int min = (Integer) config.get("minVideoBitrate"), target = (Integer) config.get("targetVideoBitrate");
        if (min > target) throw new IllegalArgumentException("Invalid parameter, min video bitrate is above the target bitrate");
        this.config = config;
        status = AlivcLivePushStats.INITIALIZED;
    }

    public void destroy() {
        if (status == AlivcLivePushStats.PREVIEWED || status == AlivcLivePushStats.PUSHED || status == AlivcLivePushStats.PAUSED) {
            if (customFilter != null) customFilter.customFilterDestroy();
            if (customDetect != null) customDetect.customDetectDestroy();
        }
        status = AlivcLivePushStats.IDLE;
        pushUrl = null;
    }

    public void startPreview(SurfaceView view) {
        require(AlivcLivePushStats.INITIALIZED);
        if (view == null) throw new IllegalArgumentException("Invalid parameter, preview view is null");
        status = AlivcLivePushStats.PREVIEWED;
        if (customFilter != null) customFilter.customFilterCreate();
        if (customDetect != null) customDetect.customDetectCreate();
        if (infoListener != null) {
            infoListener.onPreviewStarted(this);
            infoListener.onFirstFramePreviewed(this);
        }
    }

    /**
     * This runs synchronously in this stub, so the listener callbacks and any exception come
     * before the call returns. The SDK's async variant returns before the preview is up.
     */
    public void startPreviewAysnc(SurfaceView view) {
        startPreview(view);
    }

    public void stopPreview() {
        require(AlivcLivePushStats.PREVIEWED);
        status = AlivcLivePushStats.INITIALIZED;
        if (customFilter != null) customFilter.customFilterDestroy();
        if (customDetect != null) customDetect.customDetectDestroy();
        if (infoListener != null) infoListener.onPreviewStoped(this);
    }

    /** Needs a running preview and an rtmp:// (or artc://) address. */
    public void startPush(String url) {
        require(AlivcLivePushStats.PREVIEWED);
        if (url == null || !(url.startsWith("rtmp://") || url.startsWith("artc://"))) {
            throw new IllegalArgumentException("Invalid parameter, url is empty or not rtmp");
        }
        pushUrl = url;
        status = AlivcLivePushStats.PUSHED;
        if (infoListener != null) {
            infoListener.onPushStarted(this);
            infoListener.onFirstAVFramePushed(this);
        }
    }

    /**
     * This is also synchronous here, while the SDK's async push reports its start later through
     * the listener.
     */
    public void startPushAysnc(String url) {
        startPush(url);
    }

    public void stopPush() {
        require(AlivcLivePushStats.PUSHED, AlivcLivePushStats.PAUSED);
        status = AlivcLivePushStats.PREVIEWED;
        if (infoListener != null) infoListener.onPushStoped(this);
    }

    /** Pauses the preview, and the push when there is one. */
    public void pause() {
        require(AlivcLivePushStats.PREVIEWED, AlivcLivePushStats.PUSHED);
        beforePause = status;
        status = AlivcLivePushStats.PAUSED;
        if (infoListener != null) infoListener.onPushPauesed(this);
    }

    public void resume() {
        require(AlivcLivePushStats.PAUSED);
        status = beforePause;
        if (infoListener != null) infoListener.onPushResumed(this);
    }

    /**
     * This is synchronous here, like the other async variants.
     */
    public void resumeAsync() {
        resume();
    }

    public AlivcLivePushStats getCurrentStatus() {
        return status;
    }

    public boolean isPushing() {
        return status == AlivcLivePushStats.PUSHED || status == AlivcLivePushStats.PAUSED && beforePause == AlivcLivePushStats.PUSHED;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public AlivcLivePushConfig getLivePushConfig() {
        return config;
    }

    public void switchCamera() {
        require(AlivcLivePushStats.PREVIEWED, AlivcLivePushStats.PUSHED, AlivcLivePushStats.PAUSED);
        config.put("cameraType", config.get("cameraType") == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT
                ? AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK : AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);
    }

    /** Only the back camera has a flash. */
    public void setFlash(boolean on) {
        require(AlivcLivePushStats.PREVIEWED, AlivcLivePushStats.PUSHED, AlivcLivePushStats.PAUSED);
        config.put("flash", on && config.get("cameraType") == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
    }

    private void beauty(String name, int value) {
        if (config == null) throw new IllegalStateException("Illegal State, current status " + status);
        config.put(name, Math.max(0, Math.min(100, value)));
    }

    public void setBeautyBigEye(int v) { beauty("beautyBigEye", v); }
    public void setBeautyShortenFace(int v) { beauty("beautyShortenFace", v); }
    public void setBeautySlimFace(int v) { beauty("beautyThinFace", v); }
    public void setBeautyBuffing(int v) { beauty("beautyBuffing", v); }
    public void setBeautyRuddy(int v) { beauty("beautyRuddy", v); }
    public void setBeautyWhite(int v) { beauty("beautyWhite", v); }

    public void setLivePushInfoListener(AlivcLivePushInfoListener l) { infoListener = l; }
    public void setLivePushNetworkListener(AlivcLivePushNetworkListener l) { networkListener = l; }
    public void setLivePushBGMListener(AlivcLivePushBGMListener l) { bgmListener = l; }
    public void setLivePushErrorListener(AlivcLivePushErrorListener l) { errorListener = l; }
    public void setCustomFilter(AlivcLivePushCustomFilter f) { customFilter = f; }
    public void setCustomDetect(AlivcLivePushCustomDetect d) { customDetect = d; }
}
