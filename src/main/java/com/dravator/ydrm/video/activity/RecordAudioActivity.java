/*
 * Records audio to a file named by timestamp, then hands the file's path to the audio screen
 * opened through the router. A start click asks for the microphone permission. startRecord then
 * prepares an AudioRecorder and starts a background thread running recordRunnable. That thread
 * adds 200 ms to recodeTime every 200 ms and posts messages to a main-thread Handler, which
 * refreshes the time label or, at MAX_TIME, stops the recorder. The static RECODE_STATE is shared
 * by the click handlers, the thread and onDestroy; it moves from idle to recording to ended, and
 * onDestroy resets it to idle.
 */
package com.dravator.ydrm.video.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.ydrm.common.util.AudioRecorder;
import com.dravator.ydrm.common.util.ClickUtils2;
import com.dravator.ydrm.common.util.DateUtil;
import com.dravator.ydrm.common.util.StorageChecker;
import com.dravator.ydrm.common.util.ToastUtils2;
import com.dravator.ydrm.core.base.BaseActivity;
import com.dravator.ydrm.core.utils.PermissionUtils2;
import com.dravator.ydrm.video.R;
import com.dravator.ydrm.video.enums.SourceType;
import com.dravator.ydrm.video.view.BarChartView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音
 */
@Route(path = "/video/RecordAudioActivity")
public class RecordAudioActivity extends BaseActivity {

    String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @BindView(6879)
    TextView tvRecordTime;
    @BindView(5914)
    ImageView ivStartRecord;
    @BindView(6877)
    ImageView ivFinish;
    @BindView(5923)
    TextView ivUpload;
    @BindView(5261)
    BarChartView mAnimView;
    @BindView(6854)
    TextView tvNext;
    private static int RECORD_IDLE = 0;// 空闲状态
    public static int RECORD_ING = 1;// 录音中
    public static int RECODE_ED = 2;// 录音结束
    /**
     * Static, so it outlives one activity instance; onDestroy must reset it to idle, or the next
     * instance would find a stale state and startRecord would take its finishing branch instead of
     * recording.
     */
    public static int RECODE_STATE = RECORD_IDLE;// 录音的状态
    /**
     * Milliseconds: 10 * 60 * 1000 = 600000, so ten minutes of recording before the thread asks
     * the handler to stop.
     */
    public static int MAX_TIME = 10 * 60 * 1000;
    /**
     * Compared with recodeTime, which is in milliseconds and grows in steps of 200, so one tick
     * (200 > 3) already passes the check.
     */
    public static int MIN_TIME = 3;
    /**
     * Written by the background thread and read on the main thread; startRecord only begins a new
     * recording while this is 0.
     */
    public long recodeTime = 0L; //录音时长
    private String fileName;
    public File file;
    public AudioRecorder mRecorder;
    /**
     * Static; set from the upload_type extra in initData and read in openQuickAudio to choose the
     * FILE_SOURCE value.
     */
    public static SourceType type = SourceType.QUICK;
    public String tempPath;

    public Runnable recordRunnable = new Runnable() {

        // Built while the activity is constructed, so it binds to that thread's looper and
        // handleMessage can touch views; message 0 stops at the time limit, message 1 refreshes
        // the label.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // 达到最长录音时间，停止录音
                        if (RECODE_STATE == RECORD_ING) {
                            // Switching to ended before stopping makes the background loop's while
                            // condition false, so the thread stops posting messages.
                            RECODE_STATE = RECODE_ED;
                            try {
                                mRecorder.stop();
                                mRecorder.release();
                                file = new File(tempPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (recodeTime > MIN_TIME) {
                                tvRecordTime.setText(DateUtil.formatDuration(recodeTime));
                            }
                            ivStartRecord.setSelected(false);
                        }
                        break;
                    case 1:
                        // 刷新录音时长
                        if (!isFinishing() && recordRunnable != null && RECODE_STATE == RECORD_ING) {
                            tvRecordTime.setText(DateUtil.formatElapsed(recodeTime));
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        @Override
        public void run() {
            // Each run counts from zero; after 5 ticks of 200 ms the label shows 1000 ms elapsed.
            recodeTime = 0;
            while (RECODE_STATE == RECORD_ING) {
                // A MAX_TIME of 0 disables the limit. The loop only ends when the handler on the
                // main thread changes RECODE_STATE, so it repeats this check until then.
                if (recodeTime >= MAX_TIME && MAX_TIME != 0) {
                    handler.sendEmptyMessage(0);
                } else {
                    try {
                        Thread.sleep(200);
                        recodeTime += 200;
                        // Rechecked after sleeping because a stop click may have ended the
                        // recording during the 200 ms pause.
                        if (RECODE_STATE == RECORD_ING) {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };


    @Override
    protected int getContentView() {
        return R.layout.activity_record_audio;
    }

    @Override
    protected void initData() {
        // 666 is also the default when the extra is absent; 666 selects QUICK and every other
        // value selects SOURCE.
        int intExtra = getIntent().getIntExtra("upload_type", 666);
        if (intExtra == 666) {
            type = SourceType.QUICK;
        } else {
            type = SourceType.SOURCE;
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recording may never have started, so the recorder can be null.
        if (mRecorder != null) {
            mRecorder.stop();
        }
        recordRunnable = null;
        recodeTime = 0L;
        // Resetting the static state ends the background loop and lets the next instance start
        // idle.
        RECODE_STATE = RECORD_IDLE;
        file = null;
    }

    @OnClick({5887, 5914, 5923, 6854, 6877})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Dispatches on the clicked view's resource id; the start, finish and upload branches
        // return early when ClickUtils2.isFastClick reports a repeated tap.
        if (id == R.id.iv_page_back) {
            onBackPressed();
        } else if (id == R.id.iv_start_record) {
            if (ClickUtils2.isFastClick()) {
                return;
            }
            PermissionUtils2.requestPermissions(mContext, "录音", new PermissionUtils2.PermissionCallback() {
                @Override
                public void permissionSettting() {
                }
                @Override
                public void permissionDenied(boolean always) {
                    ToastUtils2.showShort("请开启录音权限");
                }
                @Override
                public void permissionGranted() {
                    // Hides the upload entry once recording is allowed to begin.
                    ivUpload.setVisibility(View.GONE);
                    startRecord();
                }
            }, Manifest.permission.RECORD_AUDIO);
        } else if (id == R.id.tv_record_finish) {
            if (ClickUtils2.isFastClick()) {
                return;
            }
            finishRecording();
        } else if (id == R.id.iv_upload) {
            if (ClickUtils2.isFastClick()) {
                return;
            }
            // Opens the file list in audio mode (file_type 2) and closes this screen.
            Intent intent = new Intent(this, UploadFileActivity.class);
            intent.putExtra("file_type", 2);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Acts only while recording or ended. A recording whose recodeTime is not above MIN_TIME is
     * left running, and the idle state does nothing. Stop and release run before the File that
     * openQuickAudio reads is built from tempPath.
     */
    private void finishRecording() {
        if (RECODE_STATE == RECORD_ING) {
            if (recodeTime > MIN_TIME) {
                RECODE_STATE = RECODE_ED;
                mRecorder.stop();
                mRecorder.release();
                file = new File(tempPath);
                openQuickAudio();
            }
        } else if (RECODE_STATE == RECODE_ED) {
            openQuickAudio();
        }
    }

    /**
     * Requires file to be set, which finishRecording and the limit handler do. For SOURCE the
     * bundle carries FILE_SOURCE 3 plus IS_SOURCE true; otherwise it carries FILE_SOURCE 1. The
     * activity then finishes.
     */
    private void openQuickAudio() {
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", file.getAbsolutePath());
        bundle.putInt("FILE_TYPE", 3);
        if (type == SourceType.SOURCE) {
            bundle.putInt("FILE_SOURCE", 3);
            bundle.putBoolean("IS_SOURCE", true);
        } else {
            bundle.putInt("FILE_SOURCE", 1);
        }
        ARouter.getInstance()
                .build("/video/QuickAudioActivity")
                .withBundle("bundle", bundle)
                .navigation(mContext);
        finish();
    }


    /**
     * Also acts as the stop toggle: in the recording or ended state it delegates to
     * finishRecording. A new recording needs storage to be ready and recodeTime to be 0.
     */
    public void startRecord() {
        if (RECODE_STATE == RECORD_ING || RECODE_STATE == RECODE_ED) {
            finishRecording();
            ivStartRecord.setImageResource(R.drawable.ic_audio_stop);
            mAnimView.stop();
        } else {
            if (StorageChecker.isStorageReady(this) && (int) recodeTime == 0) {
                RECODE_STATE = RECORD_ING;
                // yyyyMMddHHmmss gives a 14-digit name with second resolution.
                fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                mRecorder = AudioRecorder.create(true);
                String generateFilePath = mRecorder.generateFilePath(fileName, ".mp3");
                tempPath = generateFilePath;
                mRecorder.setOutputPath(generateFilePath);
                mRecorder.prepare();
                mRecorder.start();
                ivStartRecord.setImageResource(R.drawable.ic_audio_pause);
                mAnimView.start2();
                // Started after RECODE_STATE is set to recording; otherwise the run loop would
                // exit at once.
                new Thread(recordRunnable).start();
            }
        }
    }

}
