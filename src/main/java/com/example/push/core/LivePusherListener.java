/*
 * Receives the pusher's status, network, background music, error, custom filter and custom detect
 * callbacks in one object, and mostly just logs them. LivePusherManager.setListeners registers one
 * instance for all six roles, so every event from that pusher arrives here. The class keeps no
 * state. Status and network events log their own name through PushLogTool, and bitrate changes log
 * both values. The remaining callbacks do nothing or return a fixed value.
 */
package com.example.push.core;

import com.alivc.component.custom.AlivcLivePushCustomDetect;
import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.pusher.AlivcLivePushBGMListener;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.example.push.utils.PushLogTool;

/**
 * Has no fields, so nothing carries over between callbacks; override a method in a subclass to
 * react to an event rather than only log it.
 */
public class LivePusherListener implements AlivcLivePushInfoListener, AlivcLivePushNetworkListener, AlivcLivePushBGMListener, AlivcLivePushErrorListener, AlivcLivePushCustomFilter, AlivcLivePushCustomDetect {
    @Override
    public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPreviewStarted");
    }

    @Override
    public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPreviewStoped");
    }

    @Override
    public void onPushStarted(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPushStarted");
    }

    @Override
    public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPushPauesed");
    }

    @Override
    public void onPushResumed(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPushResumed");
    }

    @Override
    public void onPushStoped(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPushStoped");
    }

    @Override
    public void onPushRestarted(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPushRestarted");
    }

    @Override
    public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onFirstFramePreviewed");
    }

    /**
     * Frame-drop counts are received but not logged, unlike the status callbacks around it.
     */
    @Override
    public void onDropFrame(AlivcLivePusher alivcLivePusher, int countBefore, int countAfter) {

    }

    @Override
    public void onAdjustBitRate(AlivcLivePusher alivcLivePusher, int currentBitrate, int targetBitrate) {
        // Logs both rates on one line, labelled in Chinese as current and target bitrate with a
        // Kps suffix; for example 1200 and 1500 log as current 1200Kps and target 1500Kps.
        PushLogTool.log("当前码率：" + currentBitrate + "Kps,   目标码率：" + targetBitrate + "Kps");
    }

    /**
     * Frame-rate changes are ignored, unlike bitrate changes in onAdjustBitRate.
     */
    @Override
    public void onAdjustFps(AlivcLivePusher alivcLivePusher, int currentFps, int targetFps) {

    }

    @Override
    public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
        // Returns null, so no string is handed back to the pusher when this callback fires.
        return null;
    }

    /**
     * Send timeouts are not logged, while the connection events below are.
     */
    @Override
    public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {

    }

    @Override
    public void onConnectFail(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onConnectFail");
    }

    @Override
    public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onReconnectStart");
    }

    @Override
    public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onReconnectSucceed");

    }

    @Override
    public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onReconnectFail");
    }

    @Override
    public void onSendMessage(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onSendMessage");

    }

    @Override
    public void onPacketsLost(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onPacketsLost");
    }

    @Override
    public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onNetworkPoor");

    }

    @Override
    public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onNetworkRecovery");

    }

    @Override
    public void onConnectionLost(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onConnectionLost");

    }

    /**
     * From here through onProgress the callbacks have empty bodies, so none of these events is
     * logged.
     */
    @Override
    public void onStarted() {
    }

    @Override
    public void onStoped() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    @Override
    public void onDownloadTimeout() {

    }

    @Override
    public void onOpenFailed() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onProgress(long progress, long duration) {

    }

    /**
     * Both error callbacks log only their own name; the details in the AlivcLivePushError argument
     * are not recorded.
     */
    @Override
    public void onSDKError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
        PushLogTool.log("onSDKError");
    }

    @Override
    public void onSystemError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
        PushLogTool.log("onSystemError");
    }

    @Override
    public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {
        PushLogTool.log("onFirstAVFramePushed");
    }

    /**
     * The custom filter hooks for create, switch, parameter update and destroy do nothing.
     */
    @Override
    public void customFilterCreate() {

    }

    @Override
    public int customFilterProcess(int inputTexture, int textureWidth, int textureHeight, long extra) {
        // Returns 0 for every input; inputTexture and its size are neither used nor returned.
        return 0;
    }

    @Override
    public void customFilterSwitch(boolean on) {

    }

    @Override
    public void customFilterUpdateParam(float param1, float param2, float param3, float param4, float param5, float param6, float param7) {

    }

    @Override
    public void customFilterDestroy() {

    }

    /**
     * The custom detect hooks keep no state between create and destroy.
     */
    @Override
    public void customDetectCreate() {

    }

    @Override
    public long customDetectProcess(long data, int width, int height, int rotation, int format, long extra) {
        // Returns 0 for any frame pointer, size, rotation or format.
        return 0;
    }

    @Override
    public void customDetectDestroy() {

    }



}
