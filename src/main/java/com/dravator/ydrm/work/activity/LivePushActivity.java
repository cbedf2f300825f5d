/*
 * Runs a full-screen camera live stream. It reads the push URL and an orientation flag from the
 * launching intent, builds a 720p hardware-encoded push configuration, and initialises the pusher.
 * It starts the camera preview when the preview surface is first created, then starts pushing to
 * the URL one second after setup. The pusher field is shared by the lifecycle callbacks: onPause
 * and onResume pause and resume it, while finish and onDestroy stop it, destroy it and set it to
 * null. For that reason the delayed start and those callbacks check it for null first. The
 * orientation flag decides which of two control bars is shown and which flash button tracks torch
 * state.
 */
package com.dravator.ydrm.work.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.dravator.ydrm.common.base.CommonResponse;
import com.dravator.ydrm.common.http.logic.BaseLogic;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.common.util.ClickUtils;
import com.dravator.ydrm.common.util.LogUtils;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.widget.popup.ConfirmPopup;
import com.dravator.ydrm.dao.model.response.work.CanLiveResponse;
import com.dravator.ydrm.dao.model.response.work.LiveDataBean;
import com.dravator.ydrm.dao.presenter.work.LiveCheckPresenter;
import com.dravator.ydrm.dao.wrapper.work.LivePushWrapper;
import com.dravator.ydrm.work.R;
import com.dravator.ydrm.work.R2;

/**
 * 视频直播推流
 */
@Route(path = "/work/LivePushActivity")
public class LivePushActivity extends BaseActivity implements LivePushWrapper.View {
    /**
     * Preview target for the pusher; its holder gets surfaceCallback in initData, and it is set to
     * null on release.
     */
    @BindView(R2.id.live_preview_view)
    public SurfaceView mPreviewView;
    @BindView(R2.id.tv_time_count_down)
    TextView tv_time_count_down;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.anchor_btn_flash)
    Button anchorBtnFlash;
    @BindView(R2.id.switch_cam)
    Button switchCam;
    @BindView(R2.id.anchor_btn_flash_vertical)
    Button anchorBtnFlash_vertical;
    @BindView(R2.id.switch_cam_vertical)
    Button switchCam_vertical;
    @BindView(R2.id.rl_vertical)
    RelativeLayout rl_vertical;
    @BindView(R2.id.rl_horizontal)
    RelativeLayout rl_horizontal;
    /**
     * Destination read from the PUSH_URL extra in initData and handed to startPush by the delayed
     * task.
     */
    public String pushUrl;
    /**
     * Rebuilt on each close tap, so the dismiss in its left-click handler always refers to the
     * latest popup.
     */
    public ConfirmPopup closePopView;
    private ConfirmPopup exitPopupView;
    private LivePushWrapper.Presenter presenter;
    private LiveDataBean liveData;
    /**
     * Taken from IS_VERTICAL, default true. It picks portrait or landscape-right preview, the
     * visible control bar and the flash button that is toggled, and it decides whether onDestroy
     * restores portrait.
     */
    private boolean isVertical;
    private int cameraId;
    public AlivcLivePusher mAlivcLivePusher;
    /**
     * Only the first creation, from UNINITED, starts the preview; a creation after DESTROYED only
     * records RECREATED.
     */
    public SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    /**
     * Kept after init so that click handling can read the configured camera type.
     */
    private AlivcLivePushConfig pushConfig;

    /**
     * The null check in surfaceCreated covers a surface that appears before initPusher has
     * assigned the pusher; preview is then not started from here.
     */
    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                mSurfaceStatus = SurfaceStatus.CREATED;
                //surface创建后开始预览
                if (mAlivcLivePusher != null) {
                    try {
                        mAlivcLivePusher.startPreviewAysnc(mPreviewView);
                    } catch (IllegalArgumentException e) {
                        e.toString();
                    } catch (IllegalStateException e) {
                        e.toString();
                    }
                }
            } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                mSurfaceStatus = SurfaceStatus.RECREATED;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Any size or format change overwrites the state, so a state of CHANGED shows the
            // surface exists but not how it was first created.
            mSurfaceStatus = SurfaceStatus.CHANGED;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceStatus = SurfaceStatus.DESTROYED;
        }
    };

    /**
     * Builds the push configuration and also makes the current orientation's control bar visible;
     * it reads isVertical, so initData must set that flag before calling initPusher.
     */
    private AlivcLivePushConfig initContentView() {
        AlivcLivePushConfig mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_720P);
        if (isVertical) {
            rl_vertical.setVisibility(View.VISIBLE);
            mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
        } else {
            rl_horizontal.setVisibility(View.VISIBLE);
            mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT);
        }
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);//硬编
        mAlivcLivePushConfig.setAutoFocus(true);
        // Starts on the back camera, which is the camera type the flash branch of onViewClicked
        // tests for.
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_48000);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_10);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.HE_AAC);

        //控制一下sdk的断线重连
        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(1000);

        return mAlivcLivePushConfig;
    }

    /**
     * Creates the pusher and initialises it with the application context and a fresh config; if
     * init throws, the exception is printed and the pusher object stays assigned.
     */
    private void initPusher() {
        mAlivcLivePusher = new AlivcLivePusher();
        pushConfig = initContentView();
        try {
            mAlivcLivePusher.init(AppUtils.getContext(), pushConfig);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dereferences mAlivcLivePusher, so it must run after initPusher. Only poor network and failed
     * reconnect reach the user as toasts; the other events are logged or ignored.
     */
    private void initNetworkListener() {
        mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            /**
             * 网络不佳
             */
            @Override
            public void onNetworkPoor(AlivcLivePusher pusher) {
                ToastUtils2.showShort("网络不给力，请检查网络");
            }

            /**
             * 网络恢复
             */
            @Override
            public void onNetworkRecovery(AlivcLivePusher pusher) {
            }

            //网络连接断开
            @Override
            public void onConnectionLost(AlivcLivePusher pusher) {
                Log.d("TAG", "onConnectionLost");
            }

            //开始重连
            @Override
            public void onReconnectStart(AlivcLivePusher pusher) {
                Log.d("TAG", "onReconnectStart");
            }

            //重连失败
            @Override
            public void onReconnectFail(AlivcLivePusher pusher) {
                ToastUtils2.showShort("网络中断");
            }

            //重新连接成功
            @Override
            public void onReconnectSucceed(AlivcLivePusher pusher) {
                Log.d("TAG", "onReconnectSucceed");
            }

            //网络连接失败，会回调此方法
            @Override
            public void onConnectFail(AlivcLivePusher pusher) {
                Log.d("TAG", "onConnectFail");
            }

            //推流的URL过期失效，不提供新的URL
            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher pusher) {
                // Returning null supplies no replacement URL once the current one expires.
                return null;
            }

            //发送数据超时
            @Override
            public void onSendDataTimeout(AlivcLivePusher pusher) {
                Log.d("TAG", "onSendDataTimeout");
            }

            //数据包丢失
            @Override
            public void onPacketsLost(AlivcLivePusher pusher) {
                Log.d("TAG", "onPacketsLost");
            }

            @Override
            public void onSendMessage(AlivcLivePusher pusher) {
            }
        });
    }

    /**
     * Launches in portrait by default.
     */
    public static void startAction(Context context, String url) {
        startAction(context, url, true);
    }

    /**
     * The PUSH_URL and IS_VERTICAL extras set here are read back in initData.
     */
    public static void startAction(Context context, String url, boolean isVertical) {
        Intent intent = new Intent(context, LivePushActivity.class);
        intent.putExtra("PUSH_URL", url);
        intent.putExtra("IS_VERTICAL", isVertical);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(LivePushWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleCheckCanLive(CanLiveResponse bean) {

    }

    /**
     * Shows a closed notice and then finishes, which in turn releases the pusher.
     */
    @Override
    public void HandleCutOffLive(CommonResponse bean) {
        ToastUtils2.showShort("直播已关闭");
        finish();
    }


    /**
     * Releases the pusher before the activity finishes, in order: stop push, stop preview,
     * destroy, clear the info listener, drop the reference. An exception ends the sequence and is
     * logged, leaving the field set, so onDestroy attempts the release again.
     */
    @Override
    public void finish() {
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
                mAlivcLivePusher.stopPreview();
                mAlivcLivePusher.destroy();
                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            } catch (Exception e) {
                LogUtils.log(e.getMessage());
            }

        }
        mPreviewView = null;
        pushConfig = null;
        super.finish();
    }

    /**
     * Keeps the screen on and hides the status bar for the whole stream; initData later requests a
     * fixed portrait or landscape orientation.
     */
    @Override
    protected int getContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_live_push;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initData() {
        pushUrl = getIntent().getStringExtra("PUSH_URL");
        // The assignment stores the flag and branches on it at once; a missing extra counts as
        // portrait.
        if (isVertical = getIntent().getBooleanExtra("IS_VERTICAL", true)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // A presenter injected earlier through setPresenter is kept.
        if (presenter == null) {
            presenter = new LiveCheckPresenter(mContext, this);
        }
        mPreviewView.getHolder().addCallback(surfaceCallback);
        initPusher();
        initNetworkListener();
        // Pushing starts 1000 ms after setup whatever the surface state is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // the activity may already have finished and released the pusher
                if (mAlivcLivePusher != null) {
                    try {
                        mAlivcLivePusher.startPush(pushUrl);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        },1000L);
    }

    @Override
    public <T extends BaseLogic> void handleError(Class<T> logicClz, int errorCode, String errorMsg) {
        ToastUtils2.showShort(errorMsg);
    }

    /**
     * Repeats the release done in finish, for the case where the pusher is still set when the
     * activity is destroyed; only IllegalStateException is caught here.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onDestroy() {
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
                mAlivcLivePusher.stopPreview();
                mAlivcLivePusher.destroy();

                mAlivcLivePusher.setLivePushInfoListener(null);
                mAlivcLivePusher = null;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        mAlivcLivePusher = null;
        mPreviewView = null;
        pushConfig = null;
        // A landscape stream puts the requested orientation back to portrait before destruction.
        if (!isVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onDestroy();
    }

    /**
     * Pauses the pusher while the activity is in the background; onResume resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mAlivcLivePusher != null) {
            if (mAlivcLivePusher == null) {
                return;
            }
            try {
                mAlivcLivePusher.pause();

            } catch (IllegalStateException e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Resumes the pusher asynchronously; either exception type is printed and otherwise ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.resumeAsync();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * One handler for close, flash and switch-camera in both orientation bars; ids are compared
     * against R, while the annotation uses R2.
     */
    @OnClick({R2.id.iv_close, R2.id.anchor_btn_flash, R2.id.switch_cam, R2.id.anchor_btn_flash_vertical,
            R2.id.switch_cam_vertical})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // When ClickUtils.isDebuggable() returns true, tapping close does nothing; otherwise a
            // confirm popup offers cancel on the left and finish on the right.
            if (!ClickUtils.isDebuggable()) {
                closePopView = new ConfirmPopup(mContext, "确认结束推流", "取消", "确定", new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onRightClick() {
                        finish();
                    }

                    @Override
                    public void onleftClick() {
                        closePopView.dismiss();
                    }
                });
                if (!closePopView.isShowing()) {
                    closePopView.showPopupWindow();
                }
            }
        } else if (id == R.id.anchor_btn_flash || id == R.id.anchor_btn_flash_vertical) {
            // Flash toggles only while pushConfig reports the back camera. The visible button's
            // selected state holds the torch state: if it is unselected, setFlash(true) is sent
            // and the button becomes selected, and the next tap reverses both.
            if (pushConfig.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId()) {
                if (isVertical) {
                    mAlivcLivePusher.setFlash(!anchorBtnFlash_vertical.isSelected());
                    anchorBtnFlash_vertical.setSelected(!anchorBtnFlash_vertical.isSelected());
                } else {
                    mAlivcLivePusher.setFlash(!anchorBtnFlash.isSelected());
                    anchorBtnFlash.setSelected(!anchorBtnFlash.isSelected());
                }
            }
        } else if (id == R.id.switch_cam || id == R.id.switch_cam_vertical) {
            // Leaving a non-front camera first turns the torch off and clears the visible flash
            // button, then switchCamera flips the camera; cameraId records the id of the camera
            // being switched to.
            if (pushConfig.getCameraType() == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId()) {
                cameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
            } else {
                if (isVertical) {
                    mAlivcLivePusher.setFlash(false);
                    anchorBtnFlash_vertical.setSelected(false);
                } else {
                    mAlivcLivePusher.setFlash(false);
                    anchorBtnFlash.setSelected(false);
                }
                cameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
            }
            mAlivcLivePusher.switchCamera();
        }
    }
}
