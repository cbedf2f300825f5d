/*
 * Drives one camera's preview and a MediaRecorder recording onto a SurfaceHolder, and reports
 * progress through an MVideoRecordListener. Preview comes first: startPreView or changeCamera
 * opens the camera, sizes the preview from the 720p CamcorderProfile and starts it. startRecord
 * then unlocks that camera into a new MediaRecorder and posts a one-second ticker on the handler.
 * Recording ends through stopRecord, which is reached from the caller, the ticker at the time
 * limit, the recorder's error listener or its max-duration event; isRecording makes only the first
 * of these take effect. On a failure the recorder is released, the output file is deleted and an
 * error callback fires.
 */
package com.luck.picture.lib.media.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.media.CameraProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.luck.picture.lib.media.play.Util;

import java.io.File;
import java.util.List;

/**
 * @desc:视频录制
 */
@SuppressLint("InlinedApi")
public class MVideoRecorder {
    public MVideoRecordListener listener;
    private Camera camera;
    private Parameters mParameters;
    private MediaRecorder recorder;
    public int mDesiredPreviewWidth;//视频宽度
    public int mDesiredPreviewHeight;//视频高度
    private String recordFilePath;//文件路径

    public boolean isRecording;
    private final Activity activity;
    /**
     * Created in the constructor, so it uses the constructing thread's looper; the ticker and the
     * stopRecord call it makes both run on that thread.
     */
    public final Handler handler;
    /**
     * Whole seconds counted by the ticker. startRecord resets it to 0, and it is passed to
     * onRecordFinish; a stop at 4.5 s reports 4.
     */
    public int recordTime;
    private final SurfaceHolder holder;
    /**
     * Fetched once in the constructor. It supplies the preview size and frame rate for whichever
     * camera is opened later.
     */
    private CamcorderProfile mProfile;
    /**
     * The first tick comes after 1 s, so the 90th run sees recordTime 90 and stops. This matches
     * the 90 000 ms limit given to the recorder in initializeRecorder.
     */
    private final int MAX_RECORD_TIME = 90;//最长录制视频时间--秒
    private final int MAX_RECORD_FILE_SIZE = 3 * 1024 * 1024;//文件大小--字节

    //删除文件
    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) file.delete();
    }

    //录制视频时间线程
    private final Runnable mRecordTimeRunable = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second. The post made in startRecord makes the first run yield 1.
            recordTime++;
            if (listener != null) {//通知其他View改变
				if (isRecording)
					listener.onRecording(recordTime);
			}
            // Reschedules only while recording is still active and under the limit. Otherwise it
            // calls stopRecord, which does nothing if recording already ended, and removes any
            // pending copy of this runnable.
            if (recordTime < MAX_RECORD_TIME && isRecording) {//未到最长时间时每秒循环通知
				handler.postDelayed(this, 1000);
			} else {
                stopRecord();//停止录制
                handler.removeCallbacks(this);//停止通知
            }
        }
    };

    //获取视频尺寸
    private void getDesiredPreviewSize() {
        // Caches the camera's parameters for setCameraParameters, so this must run first after
        // each Camera.open.
        mParameters = camera.getParameters();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mDesiredPreviewWidth = mProfile.videoFrameWidth;//分辨率
            mDesiredPreviewHeight = mProfile.videoFrameHeight;
        }else{
            mDesiredPreviewWidth = mProfile.videoFrameWidth;//分辨率
            mDesiredPreviewHeight = mProfile.videoFrameHeight;
        }
		Log.v("MVideoRecorder", "mDesiredPreviewWidth=" + mDesiredPreviewWidth + ". mDesiredPreviewHeight=" + mDesiredPreviewHeight);
    }

    /**
     * 获取视频文件录制的质量等级
     *
     * @return
     */
    private static int getLowVideoQuality() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            return CamcorderProfile.QUALITY_480P;
        } else return CamcorderProfile.QUALITY_LOW;
    }

    /**
     * 配置MediaRecorder
     */
    private void initializeRecorder(String videoFilePath_filePath, int rotationDegree) throws Exception {
		Log.v("MVideoRecorder", "initializeRecorder");
		recorder = new MediaRecorder();// 创建MediaRecorder
		// The camera is unlocked before it is handed to the recorder so that the recorder can take
		// it over for capture.
		camera.unlock();
		recorder.setCamera(camera);
		// Sources are set before setOutputFormat, and encoders and sizes after it, in the order
		// MediaRecorder's state rules require. A wrong order throws, and startRecord's catch
		// handles that.
		recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);//设置音频源为默认
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//设置录制视频源为Camera(相机)
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setVideoEncodingBitRate(1153433);
		recorder.setAudioChannels(1);//设置所录制的声音通道数
		recorder.setAudioSamplingRate(44100);//设置所录制的声音采样率
		recorder.setAudioEncodingBitRate(65536);//比特率
		recorder.setVideoSize(1280, 720);
		// When this limit is reached, onInfo receives MEDIA_RECORDER_INFO_MAX_DURATION_REACHED and
		// calls stopRecord, alongside the ticker's own limit.
		recorder.setMaxDuration(90 * 1000);//设置录制最长时间  单位毫秒
		recorder.setOutputFile(videoFilePath_filePath);//设置录制视频文件的输出路径

		// Any recorder error goes through stopRecord. If stop then throws, stopRecord's catch
		// deletes the file and reports onRecordStopError instead of onRecordFinish.
		recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {

			@Override
            public void onError(MediaRecorder mr, int arg1, int arg2) {
                Log.e("MVideoRecorder", "arg1 = " + arg1 + ",arg2 = " + arg2);
                stopRecord();
            }
        });

        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int arg1, int arg2) {
                Log.e("MVideoRecorder", "arg1 = " + arg1 + ",arg2 = " + arg2);
                // Every info event is logged, but only the max-duration event stops recording.
                if (MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED == arg1) {
                    stopRecord();
                }
            }
        });

		// Both the preview surface and the orientation hint are set here, before startRecord calls
		// prepare.
		setupMediaRecorderPreviewDisplay();//设置预览显示的Surface
		recorder.setOrientationHint(rotationDegree);//设置视频方向提示
    }

    /**
     * 更改camera设置
     */
    private void setCameraParameters() {
        // Relies on getDesiredPreviewSize having filled mParameters and the desired width and
        // height.
        mParameters.setPreviewSize(mDesiredPreviewWidth, mDesiredPreviewHeight);
        mParameters.setPreviewFrameRate(mProfile.videoFrameRate);//帧率

        mParameters.setFlashMode(Parameters.FLASH_MODE_AUTO);//闪光灯
        mParameters.set("recording-hint", "true");
        mParameters.setFocusMode("continuous-video");
		mParameters.getSupportedVideoSizes();
		String sizeStr = mDesiredPreviewWidth + "x" + mDesiredPreviewHeight;
        mParameters.set("video-size", sizeStr);

		// Stabilization is turned on only when the driver reports the string "true"; null or any
		// other value leaves it off.
		String supportStabilization = mParameters.get("video-stabilization-supported");
		if (supportStabilization != null && "true".equals(supportStabilization)) {
			mParameters.set("video-stabilization", "true");//视频稳定化
		}

        List<Size> pictureSize = mParameters.getSupportedPictureSizes();
        // The snapshot picture size is chosen from the supported picture sizes by matching the
        // preview aspect ratio, for example 1280 / 720 ≈ 1.78.
        double aspectRatio = (double) mDesiredPreviewWidth / (double) mDesiredPreviewHeight;

        Size optimalPictureSize = Util.getOptimalVideoSnapshotPictureSize(pictureSize, aspectRatio);

		Size org = mParameters.getPictureSize();
		// The picture size is written only when it differs from the current one.
		if (!org.equals(optimalPictureSize)) {
            mParameters.setPictureSize(optimalPictureSize.width, optimalPictureSize.height);//图片尺寸
        }
		Log.v("CAM_VideoModule", "Video snapshot size is " + optimalPictureSize.width + "x" + optimalPictureSize.height);

        int jpegQuality = CameraProfile.getJpegEncodingQualityParameter(CameraProfile.QUALITY_HIGH);//JPEG编码质量参数
		mParameters.setJpegQuality(jpegQuality);
		// A rejected parameter set is only logged, so preview setup continues instead of failing.
		try {
			camera.setParameters(mParameters);
		} catch (Exception e) {
			Log.v("CAM_VideoModule", e.toString());
		}
	}

    /**
     * 设置预览显示
     *
     * @throws Exception
     */
    private void setupMediaRecorderPreviewDisplay() throws Exception {
        recorder.setPreviewDisplay(holder.getSurface());
    }

    public MVideoRecorder(SurfaceHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
        handler = new Handler();
        mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);//获取视频质量 （1280x720）
    }

    /**
     * 切换摄像头
     *
     * @param rotation 旋转
     * @param cameraId 摄像头ID
     */
    public void changeCamera(int rotation, int cameraId) {
        try {
            // Releases the held camera first, because Camera.open on a camera that is still held
            // throws. Setup then matches startPreView.
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            if (camera == null) {
                // An invalid id or a camera in use throws here, and the catch reports it as
                // onRecordPreError.
                camera = Camera.open(cameraId);
                getDesiredPreviewSize();
                setCameraParameters();
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(rotation);
                camera.startPreview();
                if (listener != null) listener.onRecordPre();
            }
        } catch (Exception e) {
            if (listener != null) listener.onRecordPreError();
        }
    }

    /**
     * 开始预览
     *
     * @param rotation 旋转角度
     * @param cameraId 摄像头ID
     */
    public void startPreView(int rotation, int cameraId) {
        try {
            // Opens a camera only when none is held, so a second call such as a repeated
            // surfaceCreated does not reopen it.
            if (camera == null) {
                camera = Camera.open(cameraId);
                getDesiredPreviewSize();
                setCameraParameters();
                camera.stopPreview();
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(rotation);
                camera.startPreview();
				if (listener != null) listener.onRecordPre();
			}
        } catch (Exception e) {
            if (listener != null) listener.onRecordPreError();
        }
    }

    /**
     * 释放MediaRecorder
     */
    public void releaseMediaRecorder() {
		Log.v("CAM_VideoModule", "Releasing com.zhkj.video.media recorder.");
		if (recorder != null) {
            // Resetting before release returns the recorder to its idle state. Nulling the field
            // lets stopRecord and later calls see that no recorder exists.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 开始录制
     */
    public void startRecord(String filePath, int rotationDegree) {
        // A null or empty path returns silently, with no callback.
        if (filePath == null || filePath.equals("")) return;
        recordFilePath = filePath;
        try {
            initializeRecorder(filePath, rotationDegree);
            recorder.prepare();
            recorder.start();
            isRecording = true;
            if (listener != null) listener.onRecordStart();
            // The counter resets after onRecordStart, and onRecording(0) is sent at once, before
            // the first tick.
            recordTime = 0;
            if (listener != null) listener.onRecording(recordTime);
            // Removing any pending ticker first keeps two tickers from counting at once.
            handler.removeCallbacks(mRecordTimeRunable);
            handler.postDelayed(mRecordTimeRunable, 1000);
        } catch (Exception e) {
            // If any setup step fails, the recorder is released, the partly written file is
            // removed and the preview error callback is reused.
            releaseMediaRecorder();
            deleteFile(recordFilePath);
            if (listener != null) listener.onRecordPreError();
        }
    }


    public void stopPreView() {
        if (camera != null) {
            try {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // Does nothing unless a recording is active. This way, repeated triggers from the ticker,
        // onInfo, onError or surface destruction finish a recording only once.
        if (recorder != null && isRecording) {
            try {
                recorder.stop();
                releaseMediaRecorder();
                isRecording = false;
                if (listener != null) listener.onRecordFinish(recordFilePath, recordTime);
            } catch (Exception e) {
                // If stop throws, the output is treated as unusable: it is deleted and
                // onRecordStopError is sent instead of onRecordFinish.
                releaseMediaRecorder();
                isRecording = false;
                deleteFile(recordFilePath);
                if (listener != null) listener.onRecordStopError();
            }
        }
    }

    public void setRecordListener(MVideoRecordListener recordListener) {
        listener = recordListener;
    }

}
