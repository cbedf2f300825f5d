/*
 * Runs one anchor's live push from the launch data. onCreate builds the pusher either at once or
 * after the watermark download, which falls back to no watermark on failure. initPusher configures
 * the shared LivePusherManager singleton, starts the preview and creates a fresh beauty handler.
 * Start either reuses a known record id or asks PushPresenter to register the push;
 * handlePushSuccess stores the id and starts the stream. Stop halts the stream and asks the
 * presenter to end the record, and handleEndPush closes the screen. Resume, pause and destroy are
 * passed on to the singleton.
 */
package com.example.push.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alivc.live.pusher.AlivcLivePusher;
import com.dravator.xinhuasdk.utils.HToast;
import com.example.push.app.PushConfigure;
import com.example.push.beauty.AbstractBeautyActionHandle;
import com.example.push.core.LivePusherListener;
import com.example.push.core.LivePusherManager;
import com.example.push.listener.PushSettingOperationListener;
import com.example.push.mvp.contract.PushContract;
import com.example.push.mvp.model.entity.BeautyDialogType;
import com.example.push.mvp.model.entity.param.JsLivePushData;
import com.example.push.mvp.model.entity.param.StartPushParam;
import com.example.push.mvp.presenter.PushPresenter;
import com.example.push.utils.DownloadWaterMarkUtil;
import com.example.push.widget.dialog.PushOperateDialog;
import com.example.push.widget.dialog.PushSettingDialog;
import com.example.pushlibrary.R;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;

/**
 * 主播推流：预览（水印先下载）、开始推流（无记录 id 时先向服务端登记）、结束推流、美颜与推流设置。
 * 数据来自 "SKIP_DATA"（JsLivePushData）。
 */
public class AnchorActivity extends RxAppCompatActivity implements PushContract.View {

    /**
     * Non-null once onCreate gets past its check, since a missing extra finishes the activity
     * before anything else reads this field.
     */
    private JsLivePushData mData;
    private PushPresenter mPresenter;
    /** The server's record of this push, needed to end it. */
    private String mObjid;
    /**
     * mResolution starts from the launch data and is replaced by the settings dialog.
     * mWaterMarkPath keeps the downloaded watermark path, or null, so that a resolution change can
     * rebuild the pusher with the same watermark.
     */
    private String mResolution, mWaterMarkPath;
    private TextView tvStatus;
    private View tvStart, tvStop;
    private SurfaceView svPreview;
    /**
     * Recreated on every initPusher call, including rebuilds after a resolution change.
     */
    private AnchorBeautyHandler mBeautyHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_activity_anchor);
        mData = getIntent().getParcelableExtra("SKIP_DATA");
        // With no launch data there is nothing to push. onDestroy still runs, and its mPresenter
        // check keeps it away from a pusher that was never set up.
        if (mData == null) {
            finish();
            return;
        }
        // A record id already in the launch data lets startLive skip registering with the server.
        mObjid = mData.getRecordId();
        mResolution = mData.getResolution();
        mPresenter = new PushPresenter(this, this);
        svPreview = findViewById(R.id.push_sv_preview);
        tvStatus = findViewById(R.id.push_tv_status);
        tvStart = findViewById(R.id.push_tv_start);
        tvStop = findViewById(R.id.push_tv_stop);
        tvStart.setOnClickListener(v -> startLive());
        tvStop.setOnClickListener(v -> stopLive());
        // The beauty handler comes with the pusher, once the watermark is in: taps before that do nothing.
        findViewById(R.id.push_tv_beauty).setOnClickListener(v -> {
            if (mBeautyHandler != null) mBeautyHandler.openBeautyOption();
        });
        findViewById(R.id.push_tv_setting).setOnClickListener(v -> {
            if (mBeautyHandler != null) mBeautyHandler.openDefinitionOption();
        });
        findViewById(R.id.push_tv_flip).setOnClickListener(v -> {
            if (mBeautyHandler != null) mBeautyHandler.previewFlip(true);
        });
        // TextUtils.isEmpty treats both null and "" as no watermark, so the pusher is built at
        // once without a download.
        if (TextUtils.isEmpty(mData.getWatermarkUrl())) {
            initPusher(null);
        } else {
            // Both download outcomes hop to the UI thread before calling initPusher. A failed
            // download still yields a pusher, just without a watermark.
            DownloadWaterMarkUtil.get().download(mData.getWatermarkUrl(), DownloadWaterMarkUtil.getWaterMarkDir(this), "push_watermark.png",
                    new DownloadWaterMarkUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            runOnUiThread(() -> {
                                // A screen left before the download ended has nothing to preview on.
                                if (!isDestroyed()) initPusher(file.getPath());
                            });
                        }

                        // Progress is ignored; the preview appears only when the download ends.
                        @Override
                        public void onDownloading(int progress) {
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            runOnUiThread(() -> {
                                if (!isDestroyed()) initPusher(null);
                            });
                        }
                    });
        }
    }

    /**
     * The config is set before the manager's initPusher, and the handler receives the pusher
     * object after it. This lets a rebuild from switchResolution pick up the latest mResolution
     * and the saved watermark.
     */
    private void initPusher(String waterMarkPath) {
        mWaterMarkPath = waterMarkPath;
        LivePusherManager manager = LivePusherManager.getInstance();
        manager.setPushConfig(mData.getLiveStyle(), mResolution, waterMarkPath, mData.getWatermarkPosition());
        manager.initPusher(this, new LivePusherListener() {
            @Override
            public void onPushStarted(AlivcLivePusher alivcLivePusher) {
                super.onPushStarted(alivcLivePusher);
                // Pusher callbacks are moved to the UI thread before they touch the status text.
                runOnUiThread(() -> tvStatus.setText(R.string.push_string_living));
            }

            @Override
            public void onConnectFail(AlivcLivePusher alivcLivePusher) {
                super.onConnectFail(alivcLivePusher);
                runOnUiThread(() -> tvStatus.setText(R.string.push_string_connect_fail));
            }
        });
        mBeautyHandler = new AnchorBeautyHandler(this);
        mBeautyHandler.setAlivcLivePusher(manager.getAlivcLivePusher());
        manager.startPreview(svPreview);
        mBeautyHandler.applyBeautyConfig();
    }

    /**
     * An id that is already known, from the launch data or an earlier success, skips the server
     * call and starts pushing at once.
     */
    private void startLive() {
        if (!TextUtils.isEmpty(mObjid)) {
            handlePushSuccess(mObjid);
            return;
        }
        StartPushParam param = new StartPushParam();
        param.setPushUrl(mData.getPushStreamUrl());
        param.setLiveStyle(mData.getLiveStyle());
        param.setReporterId(mData.getReporterId());
        param.setLiveType(mData.getLiveType());
        param.setId(mData.getId());
        // The current resolution, which the settings dialog may have changed, is sent as the show
        // type.
        param.setShowType(mResolution);
        param.setSiteId(PushConfigure.getSiteId());
        mPresenter.startPush(param);
    }

    /**
     * The stream stops locally right away. The activity closes only when the presenter answers
     * through handleEndPush.
     */
    private void stopLive() {
        LivePusherManager.getInstance().stop();
        mPresenter.endPush(mObjid, mData.getLiveType());
    }

    /**
     * The argument is stored as the record id that stopLive sends. The stream itself always goes
     * to the push URL from the launch data.
     */
    @Override
    public void handlePushSuccess(String url) {
        mObjid = url;
        LivePusherManager.getInstance().startPush(mData.getPushStreamUrl());
        tvStart.setVisibility(View.GONE);
        tvStop.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleEndPush() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LivePusherManager.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LivePusherManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is set only after the launch data was found, so an activity that finished
        // early skips pusher teardown.
        if (mPresenter != null) {
            LivePusherManager.getInstance().destroy();
            mPresenter.onDestroy();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the generic network-error text.
        HToast.showShort(message == null ? getString(R.string.net_error) : message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void noMoreData(boolean isRefresh) {
    }

    /**
     * Beauty values go to the pusher through the base class; the panels and the camera, flash,
     * bitrate and resolution settings are handled here.
     */
    private class AnchorBeautyHandler extends AbstractBeautyActionHandle {

        AnchorBeautyHandler(Context context) {
            super(context);
        }

        @Override
        public void openBeautyOption() {
            PushOperateDialog.newInstance(BeautyDialogType.BeautyFace, this).show(getSupportFragmentManager());
        }

        @Override
        public void openDefinitionOption() {
            // The dialog opens showing the current resolution.
            PushSettingDialog dialog = new PushSettingDialog(mResolution);
            dialog.mPushSettingOperationListener = new PushSettingOperationListener() {
                @Override
                public void switchBitrate(int bitrate) {
                    // Only the target bitrate changes; pushBitrate ignores the frame argument.
                    pushBitrate(bitrate, 0);
                }

                @Override
                public void switchResolution(String resolution) {
                    mResolution = resolution;
                    AlivcLivePusher pusher = LivePusherManager.getInstance().getAlivcLivePusher();
                    // A new resolution is applied by destroying and rebuilding the pusher, and
                    // only when it is not pushing. While live, only mResolution changes, which
                    // then affects the next start's show type and the next rebuild.
                    if (pusher == null || !pusher.isPushing()) {
                        LivePusherManager.getInstance().destroy();
                        initPusher(mWaterMarkPath);
                    }
                }
            };
            dialog.show(getSupportFragmentManager(), "push_setting");
        }

        @Override
        public void resetAllBeautyFilter() {
            resetAllBeautyFace();
        }

        @Override
        public void previewFlip(boolean checked) {
            // The pusher may be absent before initPusher has run; these null checks make camera
            // and flash taps do nothing then. The checked flag is not used.
            if (getAlivcLivePusher() != null) {
                getAlivcLivePusher().switchCamera();
            }
        }

        @Override
        public void cameraFlash(boolean support) {
            if (getAlivcLivePusher() != null) {
                getAlivcLivePusher().setFlash(support);
            }
        }

        @Override
        public void pushBitrate(int bitrate, float frame) {
            if (getAlivcLivePusher() != null) {
                getAlivcLivePusher().getLivePushConfig().setTargetVideoBitrate(bitrate);
            }
        }
    }
}
