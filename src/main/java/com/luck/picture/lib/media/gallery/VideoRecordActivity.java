/*
 * Runs a full-screen video capture screen that moves through five numbered states held in mStatus:
 * 1 camera preview, 2 recording, 3 recorded clip ready to play, 4 playing and 5 paused. Button
 * clicks and onBackPressed act on the current state. The recorder and player report back through
 * the listener methods, which call changeStatusLayout to swap the record and play surfaces and
 * controls. A countdown timer runs beside each recording, and a sensor listener keeps the rotation
 * used when recording starts. A bright-screen wake lock is held while recording or playing.
 */
package com.luck.picture.lib.media.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.R;
import com.luck.picture.lib.media.play.MVideoPlayListener;
import com.luck.picture.lib.media.play.MVideoPlayer;
import com.luck.picture.lib.media.play.MVideoPlayerSurfaceView;
import com.luck.picture.lib.media.record.MVideoRecordListener;
import com.luck.picture.lib.media.record.MVideoRecorder;
import com.luck.picture.lib.media.record.MVideoRecorderSurfaceView;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.media.widget.DeleteOprationDialog;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;

public class VideoRecordActivity extends BaseActivity implements View.OnClickListener, MVideoPlayListener, MVideoRecordListener, View.OnTouchListener {

    //设置最大录像时长
    private int MAX_TIME = 5000 * 18;
    private Vibrator vibrator;
    /**
     * Screen wake lock; it is null whenever none is held, which acquireWakeLock and
     * releaseWakeLock both rely on.
     */
    PowerManager.WakeLock wakeLock;
    private String RECORDER_PRE_TIME = "0:00";

    private MVideoRecorderSurfaceView mRecordSurfaceView;
    private MVideoPlayerSurfaceView mPlaySurfaceView;
    private Button mRecord;
    private TextView mReRecord;
    private Button mPlay;
    private Button mChangeCamera;
    private TextView mResultTime;
    private TextView mResultSize;
    private View mRecordParent;
    private View mPlayParent;
    private View mResultParent;
    private MVideoRecorder recorder;
    private MVideoPlayer player;
    private TextView mRecordingTime;
    private OrientationManager orientationManager;
    /**
     * Current screen state, 1 to 5, set only through changeStatusLayout; handleAction,
     * onBackPressed, onRecording, onPause and onReceiverNotify all branch on it.
     */
    private int mStatus;
    private View bottomLayout;
    public TextView mRecordAudioOver;
    /** Last recorded video file */
    public String recordFilePath;
    /*** Last recorded video time */
    private int recordTime;
    /** Device orientation in degrees */
    public int orientation;
    /**
     * Camera index passed to Camera.getCameraInfo, the surface view and the recorder; it stays 0
     * unless the constructor or the camera switch picks another.
     */
    private int cameraPosition;
    /** Countdown timer */
    private CountDownTimer timer;
    /** Whether the front camera is used, so the recording is mirrored */
    private boolean mirror;

    /**
     * Picks the first back-facing camera before any view exists. If the loop finds none,
     * cameraPosition and mirror keep their defaults of 0 and false.
     */
    public VideoRecordActivity() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int j = 0; j < numberOfCameras; j++) {
            Camera.getCameraInfo(j, cameraInfo);
            int mFlag = Camera.CameraInfo.CAMERA_FACING_BACK;
            if (cameraInfo.facing == mFlag) {
                cameraPosition = j;
                mirror = false;
                return;
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.gallery_activity_video_record;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        getActionBar().hide();
    }

    @Override
    public void initView() {
        //set full screen
        android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mRecordParent = findViewById(R.id.record_parent);
        mRecord = (Button) findViewById(R.id.record);
        mReRecord = (TextView) findViewById(R.id.rerecord);
        mPlayParent = findViewById(R.id.play_parent);
        mPlay = (Button) findViewById(R.id.play);
        mChangeCamera = (Button) findViewById(R.id.action_bar_change_camera_bt);
        mChangeCamera.setOnClickListener(this);
        mResultParent = findViewById(R.id.action_bar_result_parent);
        mResultTime = (TextView) findViewById(R.id.action_bar_result_time);
        mResultSize = (TextView) findViewById(R.id.action_bar_result_size);
        mRecordSurfaceView = (MVideoRecorderSurfaceView) findViewById(R.id.recordSurfaceView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = mRecordSurfaceView.getLayoutParams();
        int H = dm.heightPixels;
        int W =  dm.widthPixels;
        // Sizes the record surface to a 2:3 width-to-height box. On a 1080x2340 screen the ratio
        // is about 0.46, below 0.667, so the width is 1080 and the height 1620; on a wider screen
        // the height fills and the width is two thirds of it. onRecordPre later resizes it to the
        // real preview size.
        if (0.6666667F > 1.0f * W / H) {
            layoutParams.width = W;
            layoutParams.height= W * 3/2;
        } else {
            layoutParams.height = H;
            layoutParams.width = 2 * H / 3;
        }
        mRecordSurfaceView.init(this, cameraPosition);
        mPlaySurfaceView = (MVideoPlayerSurfaceView) findViewById(R.id.playSurfaceView);
        mRecordingTime = (TextView) findViewById(R.id.action_bar_duration_recording_tv);
        mPlaySurfaceView.setOnTouchListener(this);
        DisplayMetrics dm1 = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams playLayoutParams = mPlaySurfaceView.getLayoutParams();
        // The play surface starts at full screen height with two thirds of that as width, until
        // onPlayPre fits it to the video.
        playLayoutParams.height = dm1.heightPixels;
        playLayoutParams.width = 2 * playLayoutParams.height / 3;

        bottomLayout = findViewById(R.id.bottomLayout);
        mRecordAudioOver = (TextView) findViewById(R.id.tv_record_audio_over);

        player = mPlaySurfaceView.getPlayer();
        player.setPlayListener(this);
        recorder = mRecordSurfaceView.getRecorder();
        recorder.setRecordListener(this);

        // MAX_TIME is 90000 ms, so the timer runs for 91000 ms with a tick each 1000 ms. onFinish
        // only hides the countdown label.
        timer = new CountDownTimer(MAX_TIME + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Whole seconds left, truncated, so 9500 ms left gives 9; from 10 down, the label
                // shows the seconds followed by a quote mark and a dot.
                long cutDownTime = millisUntilFinished / 1000;
                if (cutDownTime <= 10) {
                    if (!mRecordAudioOver.isShown()) {
                        mRecordAudioOver.setVisibility(View.VISIBLE);
                    }
                    mRecordAudioOver.setText(cutDownTime + "\" \u25CF");
                }

            }

            @Override
            public void onFinish() {
                mRecordAudioOver.setVisibility(View.INVISIBLE);
            }
        };

        initListener();

        // Starts in state 1, the live camera preview.
        changeStatusLayout(1);
    }

    private void initListener() {
        findViewById(R.id.send).setOnClickListener(this);
        mReRecord.setOnClickListener(this);
        mRecord.setOnClickListener(this);
        mPlay.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Parents are hidden first so only one shows: states 1 and 2 bring up the record parent and
     * recording surface, and states 3, 4 and 5 bring up the play parent and play surface.
     */
    public void changeStatusLayout(int status) {
        mStatus = status;
        mRecordParent.setVisibility(View.GONE);
        mPlayParent.setVisibility(View.GONE);
        if (mStatus == 1 || mStatus == 2) {
            mRecordParent.setVisibility(View.VISIBLE);//record parent
            //SurfaceView correspondence
            if (mPlaySurfaceView.getVisibility() != View.GONE) {
                mPlaySurfaceView.setVisibility(View.GONE);
            }
            if (mRecordSurfaceView.getVisibility() != View.VISIBLE) {
                mRecordSurfaceView.setVisibility(View.VISIBLE);
            }

            if (mStatus == 1) {
                mRecord.setBackgroundResource(R.drawable.gallery_record_start);
                mRecordingTime.setVisibility(View.INVISIBLE);
                mResultParent.setVisibility(View.INVISIBLE);
                mChangeCamera.setVisibility(View.VISIBLE);
                mResultParent.setVisibility(View.INVISIBLE);
            } else if (mStatus == 2) {
                mRecordingTime.setVisibility(View.VISIBLE);
                mChangeCamera.setVisibility(View.INVISIBLE);
                mRecord.setBackgroundResource(R.drawable.gallery_record_stop);
            }
        } else {
            //play parent
            mPlayParent.setVisibility(View.VISIBLE);
            mRecordingTime.setVisibility(View.INVISIBLE);
            mChangeCamera.setVisibility(View.INVISIBLE);
            mResultParent.setVisibility(View.VISIBLE);
            //把SurfaceView的对应关系改下
            if (mRecordSurfaceView.getVisibility() != View.GONE) {
                mRecordSurfaceView.setVisibility(View.GONE);
            }
            // setPath runs only when the play surface was not already visible, that is on a move
            // from a record state into a play state. So a new path loads after each recording but
            // not on each play or pause switch.
            if (mPlaySurfaceView.getVisibility() != View.VISIBLE) {
                mPlaySurfaceView.setPath(recordFilePath);
                mPlaySurfaceView.setVisibility(View.VISIBLE);
            }

            if (mStatus == 3 || mStatus == 5) {
                mReRecord.setEnabled(true);
                mPlay.setVisibility(View.VISIBLE);
                mPlay.setBackgroundResource(R.drawable.video_record_play);
            } else if (mStatus == 4) {
                mReRecord.setEnabled(false);
                mPlay.setVisibility(View.VISIBLE);
                mPlay.setBackgroundResource(R.drawable.video_record_pause);
            }
        }
    }

    /**
     * Acquires at most one bright-screen wake lock; a call while one is held does nothing, so one
     * releaseWakeLock call always clears it.
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "PostLocationService");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    private String getRecordFilePath() {
        // Each recording gets a new .mp4 file from PictureFileUtils, and its path goes straight to
        // the recorder.
        File file = PictureFileUtils.createCameraFile(this, 2, "", ".mp4", "");
        return file.getAbsolutePath();
    }

    /**
     * Returns y divided by x times z, rounded half up to a whole number: x 100, y 25 and z 90 give
     * 22.5, then 23. A zero x yields infinity or NaN, which the BigDecimal constructor rejects
     * with an exception.
     */
    private int getCurrentTime(double x, double y, double z) {
        BigDecimal bd = new BigDecimal((y / x * z));
        return (int) bd.setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Performs the record or play button action for the current state. The state itself changes
     * later, through the recorder and player callbacks, not here.
     */
    private void handleAction() {
        if (mStatus == 1) {
            acquireWakeLock();
            mRecordingTime.setText("");
            timer.start();
            // With the front camera the portrait angles are swapped: 90 becomes 270 and 270
            // becomes 90, while 0 and 180 pass through. The back camera uses orientation
            // unchanged.
            recorder.startRecord(getRecordFilePath(), mirror ? (orientation == 90 || orientation == 270) ? (360 - orientation) : orientation : orientation);
        } else if (mStatus == 2) {
            releaseWakeLock();
            recorder.stopRecord();
            // The timer is cancelled and the countdown label hidden here as well as in
            // onBackPressed, because onFinish would otherwise only fire after the full 91 seconds.
            timer.cancel();
            mRecordAudioOver.setVisibility(View.INVISIBLE);
        } else if (mStatus == 3) {
            acquireWakeLock();
            player.startPlay();
        } else if (mStatus == 4) {
            releaseWakeLock();
            player.pause();
        } else if (mStatus == 5) {
            releaseWakeLock();
            player.startPlay();
        }
    }

    /**
     * Asks for confirmation first. Only on confirm is the last recorded file deleted and the
     * screen returned to preview state 1; otherwise the state is unchanged.
     */
    private void reRecord() {
        DeleteOprationDialog dialog = new DeleteOprationDialog(this, getString(R.string.common_dialog_title),
                getString(R.string.gallery_video_is_rerecord));
        dialog.setButtonOKText("放弃");
        dialog.setButtonColor(R.color.message_unread_count_bg);
        dialog.show();
        dialog.setOnDeleteClickListener(new DeleteOprationDialog.OnDeleteClickListener() {
            @Override
            public void onClick() {
                // Skips deletion when no recording path exists yet or the file is already gone.
                if (recordFilePath != null
                        && recordFilePath.length() != 0) {
                    File file = new File(recordFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                changeStatusLayout(1);
            }
        });
    }

    /**
     * Shows a confirmation dialog and calls sendVideo only when its positive button is pressed.
     */
    private void showSendDialog() {
        DeleteOprationDialog dialog = new DeleteOprationDialog(this, "提醒", "移动网络环境下，发送文件可能会产生较多手机流量，确定发送？");
        dialog.setPositiveName("发送");
        dialog.show();
        dialog.setOnDeleteClickListener(new DeleteOprationDialog.OnDeleteClickListener() {

            @Override
            public void onClick() {
                sendVideo();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Send returns the file path and the length in seconds as the extras VIDEO_PATH and
        // VIDEO_DURATION with RESULT_OK, then closes.
        if (id == R.id.send) {
            Intent intent = new Intent();
            intent.putExtra("VIDEO_PATH", recordFilePath);
            intent.putExtra("VIDEO_DURATION", recordTime);
            setResult(RESULT_OK, intent);
            finish();
        } else if (id == R.id.record) {
            handleAction();
        } else if (id == R.id.rerecord) {
            reRecord();
        } else if (id == R.id.play) {
            handleAction();
        } else if (id == R.id.btn_action_bar_base_back) {
            AndroidUtil.onTitleBackPressed(this);
        } else if (id == R.id.action_bar_change_camera_bt) {
            // Looks for a camera facing the other way from the current one. From back it takes the
            // first front camera and turns mirroring on; from front it takes the first back camera
            // and turns it off. If none exists, the loop runs out and the same index is reopened.
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            Camera.getCameraInfo(cameraPosition, cameraInfo);
            int facing = cameraInfo.facing;
            for (int k = 0; ; k++) {
                if (k >= numberOfCameras)
                    break;
                Camera.getCameraInfo(k, cameraInfo);
                if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraPosition = k;
                        mirror = true;
                        break;
                    }
                } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraPosition = k;
                    mirror = false;
                    break;
                }

            }
            mRecordSurfaceView.changeCamera(cameraPosition);
            // Both the surface view and the recorder get the new index; the recorder also gets
            // rotation 90.
            recorder.changeCamera(90, cameraPosition);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }

    @Override
    public void onRecordPre() {

        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = mRecordSurfaceView.getLayoutParams();
        int H = dm.heightPixels;
        int W = dm.widthPixels;
        // Compares preview and screen by short side over long side. With a 1280x720 preview,
        // 720/1280 is 0.5625, above the 0.46 of a 1080x2340 screen, so the width is 1080 and the
        // height is 1080*1280/720 = 1920; otherwise the height fills and the width scales.
        int minWidth = Math.min(mRecordSurfaceView.getRecorder().mDesiredPreviewHeight, mRecordSurfaceView.getRecorder().mDesiredPreviewWidth);
        int maxWidth = Math.max(mRecordSurfaceView.getRecorder().mDesiredPreviewHeight, mRecordSurfaceView.getRecorder().mDesiredPreviewWidth);
        if (1.0f * minWidth / maxWidth > 1.0f * W / H) {
            layoutParams.width = W;
            layoutParams.height = W * maxWidth / minWidth;
        } else {
            layoutParams.height = H;
            layoutParams.width = H * minWidth / maxWidth;
        }
        changeStatusLayout(1);
        bottomLayout.setVisibility(View.VISIBLE);
        mRecordingTime.setTextColor(Color.WHITE);
        mRecordingTime.setText(RECORDER_PRE_TIME);
    }

    @Override
    public void onRecordPreError() {
        // A preview failure stops any running preview, shows a toast and closes the screen.
        if (recorder != null) {
            recorder.stopPreView();
        }
        Toast.makeText(this, "获取相机资源失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRecordStart() {
        changeStatusLayout(2);
    }

    @Override
    public void onRecording(int time) {
        // Ticks that arrive while still in preview state are ignored, so no time is written before
        // recording starts.
        if (1 == mStatus) {
            return;
        }
        mRecordingTime.setText(getRecordTime(time));
    }

    /**
     * Formats a count of seconds: the quotient by 60 goes before the colon and the remainder,
     * padded to two digits, after it. So 125 gives 2:05 and 600 gives 10:00.
     */
    private String getRecordTime(int time) {
        // Non-positive times are shown as zero
        if (time <= 0) {
            return "0:00";
        }
        int sec = time / 60;
        int mSec = time % 60;
        return "" + sec + ":" + (mSec < 10 ? "0" + mSec : mSec + "");
    }

    @Override
    public void onRecordStopError() {
        Toast.makeText(this, "拍摄失败", Toast.LENGTH_SHORT).show();
        recorder.stopPreView();
        // After a failed stop, the preview restarts on the same camera at rotation 90, ready for
        // another try.
        recorder.startPreView(90, cameraPosition);
    }

    @Override
    public void onRecordFinish(String filePath, int time) {
        recordFilePath = filePath;
        recordTime = time;
        // File length picks the path. An empty file with positive time shows an open error hint. A
        // non-empty file has its length measured by MediaPlayer. Empty with zero time shows a
        // general error.
        long length = new File(recordFilePath).length();
        if (length == 0 && time > 0) {
            Toast.makeText(this, R.string.gallery_video_record_error_open_pre, Toast.LENGTH_SHORT).show();
        }

        // Calculate video length
        int duration = time;
        if (length > 0) {
            MediaPlayer videoPlayer = new MediaPlayer();
            FileInputStream fis = null;
            try {
                File preVideo = new File(recordFilePath);

                if (preVideo.exists()) {
                    fis = new FileInputStream(preVideo);
                    videoPlayer.setDataSource(fis.getFD());
                    videoPlayer.prepare();
                    // Rounds milliseconds to the nearest second: 12499 ms gives 12 and 12500 gives
                    // 13. Only the displayed time uses this value; recordTime keeps the recorder's
                    // figure.
                    duration = (int) ((videoPlayer.getDuration() + 500L) / 1000L);
                }
            } catch (Exception e) {
                // If the file cannot be opened or prepared, the displayed length becomes 0:00.
                duration = 0;
                e.printStackTrace();
            } finally {
                // The player and stream are released in finally, whether preparing worked or not.
                videoPlayer.release();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        if (length == 0 && time == 0) {//error
            Toast.makeText(this, R.string.gallery_video_record_error, Toast.LENGTH_SHORT).show();
        }

        mResultSize.setText(Formatter.formatFileSize(this, length));
        mResultTime.setText(getRecordTime(duration));

        // State 3 swaps to the play surface and loads recordFilePath there.
        changeStatusLayout(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPlayPre(int duration) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = mPlaySurfaceView.getLayoutParams();
        int H = dm.heightPixels;
        int W =  dm.widthPixels;
        int mVideoWidth = player.getPlayerWidth();
        int mVideoHeight = player.getPlayerHeight();
        //Fit the video into the screen, keeping its aspect ratio
        if (1.0f * mVideoWidth / mVideoHeight > 1.0f * W / H) {
            layoutParams.width = W;
            layoutParams.height = W * mVideoHeight / mVideoWidth;
        } else {
            layoutParams.height = H;
            layoutParams.width = H * mVideoWidth / mVideoHeight;
        }
        changeStatusLayout(3);
        bottomLayout.setVisibility(View.VISIBLE);
        mRecordingTime.setTextColor(Color.WHITE);
        mRecordingTime.setText("0:00");
    }

    @Override
    public void onPlayStart() {
        changeStatusLayout(4);
    }

    @Override
    public void onPlayFinish() {
        // After playback ends, the state returns to 3 and the same file is prepared again so play
        // can restart.
        changeStatusLayout(3);
        player.prePlay(recordFilePath);
    }

    @Override
    public void onPlaying(int time) {
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayPause() {
        changeStatusLayout(5);
    }

    @Override
    public void onPlayError(Exception e) {

    }

    @Override
    public void onBackPressed() {
        // Back acts by state: preview closes the screen, recording stops, a ready or paused clip
        // asks to re-record, and playing pauses.
        if (this.mStatus == 1) {
            finish();
        } else if (this.mStatus == 2) {
            recorder.stopRecord();
            timer.cancel();
            mRecordAudioOver.setVisibility(View.INVISIBLE);
        } else if (this.mStatus == 3) {
            reRecord();
        } else if (this.mStatus == 4) {
            player.pause();
        } else if (this.mStatus == 5) {
            reRecord();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock, stops the camera preview and disables the orientation sensor
        // listener.
        super.onDestroy();
        releaseWakeLock();
        if (null != recorder) {
            recorder.stopPreView();
        }
        if (null != orientationManager) {
            orientationManager.disable();
        }
    }

    @Override
    protected void onPause() {
        // Leaving the screen while recording stops the recording.
        if (mStatus == 2) {
            recorder.stopRecord();
        }
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Turns sensor orientation into degrees for startRecord: landscape is 0, portrait 90,
        // reversed landscape 180 and reversed portrait 270.
        orientationManager = new OrientationManager(this, SensorManager.SENSOR_DELAY_NORMAL, new OrientationManager.OrientationListener() {

            @Override
            public void onOrientationChange(OrientationManager.ScreenOrientation screenOrientation) {
                switch (screenOrientation) {
                    case REVERSED_LANDSCAPE:
                        orientation = 180;
                        break;
                    case LANDSCAPE:
                        orientation = 0;
                        break;
                    case REVERSED_PORTRAIT:
                        orientation = 270;
                        break;
                    case PORTRAIT:
                        orientation = 90;
                        break;
                }
            }

        });
        orientationManager.enable();
    }

    @Override
    public void onReceiverNotify(int notifyId, Object obj, int callTag) {
        // When the screen turns off during playback, the player is paused; screen-on events reach
        // this method but trigger nothing.
        if (notifyId == ObserverManager.ACTION_SCREEN_OFF) {
            if (mStatus == 4) {
                player.pause();
            }
        }
    }

    @Override
    public void registerObserver() {
        // Both screen-on and screen-off events are delivered to onReceiverNotify.
        ObserverManager.getInstance().registerObserver(ObserverManager.ACTION_SCREEN_ON, this);
        ObserverManager.getInstance().registerObserver(ObserverManager.ACTION_SCREEN_OFF, this);
    }

    /**
     * Finishes with no result when the file is empty and recordTime is zero. Otherwise builds a
     * MediaSet with one video item holding path, duration and file length, marks index 0 selected,
     * and sets RESULT_OK before closing.
     */
    public void sendVideo() {
        long length = new File(recordFilePath).length();


        if (length == 0 && recordTime == 0) {
            finish();
            return;
        }
        Intent intent = new Intent();
        MediaSet set = new MediaSet();
        MediaItem item = new MediaItem(recordFilePath, 1);
        item.setDuration(recordTime);
        item.setFileLength(length);
        set.addMediaItem(item);
        set.addSelectedMediaItem(0);
        setResult(RESULT_OK, intent);
        finish();
    }

}
