/*
 * Wraps one AlivcLivePusher in a process-wide singleton and drives its lifecycle: configure, init,
 * preview, push, pause, resume, stop and destroy. setPushConfig stores orientation, resolution and
 * watermark. getDefaultAlivcLivePushConfig combines these with fixed camera, beauty, encoding and
 * retry settings into a config that stays cached until destroy, so setPushConfig must run before
 * initPusher to take effect. initPusher builds the pusher and attaches one LivePusherListener for
 * every callback role. The isPause and isRestPush flags link pause and stop to resume, and mAsync
 * selects the SDK's async preview, push and resume calls.
 */
package com.example.push.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcImageFormat;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushStats;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcSoundFormat;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.WaterMarkInfo;

public class LivePusherManager {


    /**
     * Null before initPusher and after destroy; most actions return early while it is null.
     */
    private AlivcLivePusher mAlivcLivePusher;
    /**
     * Cached result of getDefaultAlivcLivePushConfig; destroy clears it so the next call rebuilds
     * it from the current fields.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    /**
     * pause sets isPause and a resume call clears it; isRestPush is set only when stop actually
     * ended a push, and it tells resume to start again; isHorizontal comes from setPushConfig.
     */
    private boolean isPause, isRestPush, isHorizontal;

    /**
     * Resolution key: empty or null becomes lp_hd, lp_ud selects pass-through, and any other value
     * is handled as lp_sd.
     */
    private String resolution;
    private WaterMarkInfo waterMarkInfo;

    private LivePusherListener mPusherListener;
    /**
     * When true, preview, push and resume use the SDK's async calls; pause, stop and stopPreview
     * always use the plain calls.
     */
    private boolean mAsync;


    /**
     * Loaded on the first getInstance call, so the single instance is created once, through class
     * initialization.
     */
    static class InstanceHolder {
        final static LivePusherManager instance = new LivePusherManager();
    }

    public static LivePusherManager getInstance() {
        return InstanceHolder.instance;
    }

    public void destroy() {
        // Cleared before the null check, so even without a pusher the next config build picks up
        // new setPushConfig values; the listener reference is dropped only when a pusher existed.
        mAlivcLivePushConfig = null;
        if (mAlivcLivePusher == null) {
            return;
        }
        mAlivcLivePusher.destroy();
        mAlivcLivePusher = null;
        mPusherListener = null;
    }


    public AlivcLivePushConfig getDefaultAlivcLivePushConfig() {
        // Returns the cached config when there is one. Otherwise a null resolution becomes lp_hd
        // (720P), lp_ud maps to pass-through, and an unknown key such as lp_xx maps to 540P.
        if (mAlivcLivePushConfig != null) return mAlivcLivePushConfig;
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        // Static setter called on the class; it sets the media projection result data to null
        // before the instance is configured.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
        //设置推流方式，QM_RESOLUTION_FIRST：分辨率优先
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);

        if (TextUtils.isEmpty(resolution)) {
            resolution = "lp_hd";
        }
        switch (resolution) {
            case "lp_hd":
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
                break;
            case "lp_ud":
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_PASS_THROUGH);
                break;
            case "lp_sd":
            default:
                mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
                break;
        }

        //设置水印
        if (waterMarkInfo != null) {
            // Added only when setPushConfig was given a non-empty path; the position comes from
            // its orientation switch.
            mAlivcLivePushConfig.addWaterMark(waterMarkInfo.mWaterMarkPath, waterMarkInfo.mWaterMarkCoordX, waterMarkInfo.mWaterMarkCoordY, waterMarkInfo.mWaterMarkWidth);
        }

        //设置采集方向：横屏或竖屏
        mAlivcLivePushConfig.setPreviewOrientation(isHorizontal ? AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT : AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        //设置预览填充模式
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        //设置FPS(帧率)
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        //设置推流最低FPS
        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_8);
        // Beauty is on at professional level with the fixed strengths below; none of them comes
        // from setPushConfig.
        mAlivcLivePushConfig.setBeautyOn(true);
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);

        mAlivcLivePushConfig.setBeautyCheekPink(15);
        mAlivcLivePushConfig.setBeautyWhite(70);
        mAlivcLivePushConfig.setBeautyBuffing(40);//设置磨皮参数
        mAlivcLivePushConfig.setBeautyRuddy(40);//设置红润参数
        mAlivcLivePushConfig.setBeautyThinFace(40);//设置瘦脸级别
        mAlivcLivePushConfig.setBeautyShortenFace(50);
        mAlivcLivePushConfig.setBeautyBigEye(30);//设置大眼级别
        mAlivcLivePushConfig.setBeautyBrightness(50);

        // Front camera; the pushed image is mirrored but the local preview is not.
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT);

        mAlivcLivePushConfig.setAutoFocus(true);
        mAlivcLivePushConfig.setFlash(false);
        mAlivcLivePushConfig.setPushMirror(true);//设置推流画面为镜像
        mAlivcLivePushConfig.setPreviewMirror(false);
        // Video is hardware-encoded and audio software-encoded; both streams are sent, and auto
        // resolution and the external main stream are off.
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        mAlivcLivePushConfig.setAudioOnly(false);
        mAlivcLivePushConfig.setVideoOnly(false);
        mAlivcLivePushConfig.setEnableAutoResolution(false);
        mAlivcLivePushConfig.setExternMainStream(false, AlivcImageFormat.IMAGE_FORMAT_YUVNV12, AlivcSoundFormat.SOUND_FORMAT_S16);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000);
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        // Initial and target video bitrate are both 1500, so the stream starts at its target, with
        // a floor of 100; the audio bitrate is passed as 64 * 1000 = 64000.
        mAlivcLivePushConfig.setInitialVideoBitrate(1500);
        mAlivcLivePushConfig.setTargetVideoBitrate(1500);//目标码率
        mAlivcLivePushConfig.setMinVideoBitrate(100);
        mAlivcLivePushConfig.setAudioBitRate(64 * 1000);

        // Connection retries: 5 attempts, with an interval of 1000.
        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        return mAlivcLivePushConfig;
    }

    //初始化推流器
    public void initPusher(Context context, LivePusherListener pusherListener) {
        // Creates a new pusher on each call and inits it with the application context and the
        // config. Listeners are attached only after init, and isRestPush is reset so an earlier
        // session's stop cannot trigger a restart.
        mAlivcLivePusher = new AlivcLivePusher();
        mAlivcLivePusher.init(context.getApplicationContext(), getDefaultAlivcLivePushConfig());
        setListeners(pusherListener);
        isRestPush = false;
    }

    //暂停推流
    public AlivcLivePusher getAlivcLivePusher() {
        // Gives access to the SDK pusher for calls not wrapped here; null before initPusher and
        // after destroy.
        return mAlivcLivePusher;
    }

    public void pause() {
        if (mAlivcLivePusher == null) {
            return;
        }
        // isPause is set only when the SDK pause returns normally; on an exception the error is
        // logged and the flag is unchanged.
        try {
            mAlivcLivePusher.pause();
            isPause = true;
        } catch (Exception e) {
            Log.e("pause", e.toString());
        }
    }

    // 恢复推流，最多尝试两次；之前停止过的推流会重新开始
    public void resume() {
        if (mAlivcLivePusher == null) {
            return;
        }
        // Only a pause made through pause() enters the resume loop.
        if (isPause) {
            // At most two passes. Each pass re-reads the status and breaks once it is PUSHED, so a
            // second resume call happens only if the first did not reach PUSHED.
            for (int i = 0; i < 2; i++) {
                try {
                    if (mAlivcLivePusher.getCurrentStatus() != AlivcLivePushStats.PUSHED) {
                        if (mAsync) mAlivcLivePusher.resumeAsync();
                        else mAlivcLivePusher.resume();
                        isPause = false;
                    } else {
                        break;
                    }
                } catch (Exception e) {
                    // After a failed resume, a pusher reporting PUSHED or PAUSED is paused again
                    // before the next pass.
                    AlivcLivePushStats pushStats = mAlivcLivePusher.getCurrentStatus();
                    if (pushStats == AlivcLivePushStats.PUSHED || pushStats == AlivcLivePushStats.PAUSED) {
                        mAlivcLivePusher.pause();
                    }
                }
            }
        }
        // Runs whether or not a pause happened. If stop ended a push, the pusher's stored URL is
        // used to start again. Because startPush catches its own exceptions, isRestPush is cleared
        // even when that start fails.
        try {
            if (isRestPush && !TextUtils.isEmpty(mAlivcLivePusher.getPushUrl())) {
                startPush(mAlivcLivePusher.getPushUrl());
                isRestPush = false;
            }
        } catch (Exception ignored) {
        }
    }


    public void setAsync(boolean async) {
        this.mAsync = async;
    }

    //设置推流器的事件回调接口，分为信息、网络和错误事件
    public void setListeners(LivePusherListener listeners) {
        // Needs both a pusher and a listener; otherwise nothing changes, including the stored
        // listener.
        if (mAlivcLivePusher == null || listeners == null) {
            return;
        }
        this.mPusherListener = listeners;
        // The same object is registered for info, network, background music, error, custom filter
        // and custom detect, matching the interfaces LivePusherListener implements.
        mAlivcLivePusher.setLivePushInfoListener(mPusherListener);
        mAlivcLivePusher.setLivePushNetworkListener(mPusherListener);
        mAlivcLivePusher.setLivePushBGMListener(mPusherListener);
        mAlivcLivePusher.setLivePushErrorListener(mPusherListener);
        mAlivcLivePusher.setCustomFilter(this.mPusherListener);
        mAlivcLivePusher.setCustomDetect(this.mPusherListener);
    }


    public void setPushConfig(int orientation, String resolution, String waterMarkPath, int waterMarkOrientation) {
        // An orientation of 1 selects landscape; any other value, such as 0, selects portrait.
        this.isHorizontal = orientation == 1;
        this.resolution = resolution;
        // An empty or null path clears any earlier watermark; otherwise a new WaterMarkInfo
        // replaces it.
        if (!TextUtils.isEmpty(waterMarkPath)) {
            waterMarkInfo = new WaterMarkInfo();
            waterMarkInfo.mWaterMarkPath = waterMarkPath;
            // Positions: 1 gives (0.8, 0.1), 2 gives (0.05, 0.8), 3 gives (0.8, 0.8), and any
            // other value, such as 0, gives (0.05, 0.1).
            switch (waterMarkOrientation) {
                case 1: //RightTop
                    waterMarkInfo.mWaterMarkCoordX = 0.8f;
                    waterMarkInfo.mWaterMarkCoordY = 0.1f;
                    break;
                case 2: //leftBottom
                    waterMarkInfo.mWaterMarkCoordX = 0.05f;
                    waterMarkInfo.mWaterMarkCoordY = 0.8f;
                    break;
                case 3://RightBottom
                    waterMarkInfo.mWaterMarkCoordX = 0.8f;
                    waterMarkInfo.mWaterMarkCoordY = 0.8f;
                    break;
                default://LeftTop
                    waterMarkInfo.mWaterMarkCoordX = 0.05f;
                    waterMarkInfo.mWaterMarkCoordY = 0.1f;
                    break;
            }
        } else {
            waterMarkInfo = null;
        }
    }


    //开启预览
    public void startPreview(SurfaceView surfaceView) {
        if (mAlivcLivePusher == null) {
            return;
        }
        if (mAsync) {
            // startPreviewAysnc is the SDK's own method name; setAsync chooses this path.
            mAlivcLivePusher.startPreviewAysnc(surfaceView);
        } else {
            mAlivcLivePusher.startPreview(surfaceView);
        }
    }

    //开始直播推流
    public void startPush(@NonNull String pushUrl) {
        if (mAlivcLivePusher == null) {
            return;
        }
        // Exceptions from either start call are printed and not rethrown.
        try {
            if (mAsync) {
                mAlivcLivePusher.startPushAysnc(pushUrl);
            } else {
                mAlivcLivePusher.startPush(pushUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //停止推流
    public void stop() {
        if (mAlivcLivePusher == null) {
            return;
        }
        try {
            // Only a running push is stopped, and only then is isRestPush set, so the next resume
            // restarts it with the same URL.
            if (mAlivcLivePusher.isPushing()) {
                mAlivcLivePusher.stopPush();
                isRestPush = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        if (mAlivcLivePusher == null) {
            return;
        }
        // Not wrapped in try as stop is, so SDK exceptions reach the caller.
        mAlivcLivePusher.stopPreview();
    }


}
