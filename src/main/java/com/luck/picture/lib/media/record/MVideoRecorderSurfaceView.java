/*
 * A SurfaceView that owns an MVideoRecorder and ties its preview to the surface lifecycle. init
 * must be called before use. It creates the recorder on this view's holder and registers callbacks
 * that start preview when the surface appears and stop recording and preview when it goes away.
 */
package com.luck.picture.lib.media.record;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class MVideoRecorderSurfaceView extends SurfaceView {

	public MVideoRecorder recorder;
	public int cameraPosition;

	public MVideoRecorderSurfaceView(Context context) {
		super(context);
	}

	public MVideoRecorderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the id; it takes effect at the next surfaceCreated, because this view does not
	 * reopen the camera itself.
	 */
	public void changeCamera(int cameraPosition) {
		this.cameraPosition = cameraPosition;
	}

	public MVideoRecorder getRecorder() {
		return recorder;
	}

	public void init(Activity activity,int cameraPosition) {
		SurfaceHolder surfaceHolder = getHolder();
		recorder = new MVideoRecorder(surfaceHolder,activity);
		this.cameraPosition = cameraPosition;
		surfaceHolder.addCallback(new SurfaceHolder.Callback() {

			@Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

			@Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Uses a fixed 90-degree display rotation and reads cameraPosition at callback
                // time.
                recorder.startPreView(90, MVideoRecorderSurfaceView.this.cameraPosition);
            }

			@Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Recording is stopped before preview so that the file is finished while the
                // camera is still open.
                recorder.stopRecord();
                recorder.stopPreView();
            }
        });
    }
}
