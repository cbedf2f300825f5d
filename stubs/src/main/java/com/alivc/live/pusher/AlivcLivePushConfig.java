// Stand-in for the Alivc live pusher's AlivcLivePushConfig (not served here): keeps every value set, readable with get(name).
package com.alivc.live.pusher;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlivcLivePushConfig {
    private static Intent mediaProjectionData;
    private final Map<String, Object> values = new HashMap<>();
    private final List<WaterMarkInfo> waterMarks = new ArrayList<>();

    public AlivcLivePushConfig() {
        values.put("cameraType", AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);
        values.put("minVideoBitrate", 300);
        values.put("targetVideoBitrate", 1200);
        values.put("initialVideoBitrate", 1000);
    }

    /** A value set under its setter's name without "set" (e.g. "fps", "beautyWhite"), or null. */
    public Object get(String name) {
        return values.get(name);
    }

    void put(String name, Object value) {
        values.put(name, value);
    }

    /** The camera in use (switchCamera changes it), as its camera id. */
    public int getCameraType() {
        return ((AlivcLivePushCameraTypeEnum) values.get("cameraType")).getCameraId();
    }

    public List<WaterMarkInfo> getWaterMarkInfos() {
        return waterMarks;
    }

    public static void setMediaProjectionPermissionResultData(Intent data) {
        mediaProjectionData = data;
    }

    public static Intent getMediaProjectionPermissionResultData() {
        return mediaProjectionData;
    }

    /** Coordinates and width are fractions of the frame (a width of 0 is taken as given); at most three water marks, as in the SDK. */
    public void addWaterMark(String path, float x, float y, float width) {
        if (waterMarks.size() >= 3) return;
        if (x < 0 || x > 1 || y < 0 || y > 1 || width < 0 || width > 1) throw new IllegalArgumentException("Invalid water mark");
        WaterMarkInfo w = new WaterMarkInfo();
        w.mWaterMarkPath = path;
        w.mWaterMarkCoordX = x;
        w.mWaterMarkCoordY = y;
        w.mWaterMarkWidth = width;
        waterMarks.add(w);
    }

    public void setExternMainStream(boolean enable, AlivcImageFormat imageFormat, AlivcSoundFormat soundFormat) {
        put("externMainStream", enable);
        put("imageFormat", imageFormat);
        put("soundFormat", soundFormat);
    }

    public void setQualityMode(AlivcQualityModeEnum v) { put("qualityMode", v); }
    public void setResolution(AlivcResolutionEnum v) { put("resolution", v); }
    public void setPreviewOrientation(AlivcPreviewOrientationEnum v) { put("previewOrientation", v); }
    public void setPreviewDisplayMode(AlivcPreviewDisplayMode v) { put("previewDisplayMode", v); }
    public void setFps(AlivcFpsEnum v) { put("fps", v); }
    public void setMinFps(AlivcFpsEnum v) { put("minFps", v); }
    public void setBeautyOn(boolean v) { put("beautyOn", v); }
    public void setBeautyLevel(AlivcBeautyLevelEnum v) { put("beautyLevel", v); }
    public void setBeautyCheekPink(int v) { put("beautyCheekPink", v); }
    public void setBeautyWhite(int v) { put("beautyWhite", v); }
    public void setBeautyBuffing(int v) { put("beautyBuffing", v); }
    public void setBeautyRuddy(int v) { put("beautyRuddy", v); }
    public void setBeautyThinFace(int v) { put("beautyThinFace", v); }
    public void setBeautyShortenFace(int v) { put("beautyShortenFace", v); }
    public void setBeautyBigEye(int v) { put("beautyBigEye", v); }
    public void setBeautyBrightness(int v) { put("beautyBrightness", v); }
    public void setCameraType(AlivcLivePushCameraTypeEnum v) { put("cameraType", v); }
    public void setAutoFocus(boolean v) { put("autoFocus", v); }
    public void setFlash(boolean v) { put("flash", v); }
    public void setPushMirror(boolean v) { put("pushMirror", v); }
    public void setPreviewMirror(boolean v) { put("previewMirror", v); }
    public void setVideoEncodeMode(AlivcEncodeModeEnum v) { put("videoEncodeMode", v); }
    public void setAudioEncodeMode(AlivcEncodeModeEnum v) { put("audioEncodeMode", v); }
    public void setAudioOnly(boolean v) { put("audioOnly", v); }
    public void setVideoOnly(boolean v) { put("videoOnly", v); }
    public void setEnableAutoResolution(boolean v) { put("enableAutoResolution", v); }
    public void setAudioChannels(AlivcAudioChannelEnum v) { put("audioChannels", v); }
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum v) { put("audioSampleRate", v); }
    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum v) { put("videoEncodeGop", v); }
    public void setAudioProfile(AlivcAudioAACProfileEnum v) { put("audioProfile", v); }
    public void setInitialVideoBitrate(int v) { put("initialVideoBitrate", v); }
    public void setTargetVideoBitrate(int v) { put("targetVideoBitrate", v); }
    public void setMinVideoBitrate(int v) { put("minVideoBitrate", v); }
    public void setAudioBitRate(int v) { put("audioBitRate", v); }
    public void setConnectRetryCount(int v) { put("connectRetryCount", v); }
    public void setConnectRetryInterval(int v) { put("connectRetryInterval", v); }
}
