/*
 * Acts as a hold-to-record button: it draws a play or stop bitmap in the centre with a progress
 * arc around it, and reports start, progress, cancel and stop through RecordCallback. Pressing
 * starts a handler tick that adds 150 to progress every 150 ms, so progress counts elapsed
 * milliseconds, and the tick chain ends once progress reaches maxDuration. Releasing before
 * minDuration cancels and resets; releasing later reports a stop and disables the view. A callback
 * must be set before the first touch, since both touch paths call it without a null check.
 */
package com.dravator.ydrm.video.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ToastManage;
import com.dravator.ydrm.video.R;

public class CircleProgressImageView extends View implements View.OnTouchListener {
    private static final String TAG = CircleProgressImageView.class.getSimpleName();
    //圆弧大小  
    private RectF arcBounds;
    //画笔
    private Paint paint;
    //视图宽高
    private int viewWidth, viewHeight;
    private Bitmap stopBitmap, playBitmap;
    //圆弧画笔宽度
    private int strokeWidth = 20;
    //未录制和录制中显示的图片资源
    private int playImageRes, stopImageRes;
    // 正在拍摄的 录制时间
    public int progress;
    //最大时长
    public int maxDuration = 100;
    /**
     * Compared with progress on release; the toast shows it in whole seconds by integer division,
     * so 3000 reads as 3s.
     */
    private int minDuration = 3000;
    private Context context;
    //是否正在拍摄
    public boolean recording;
    public RecordCallback callback;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.circle_progress_image_attrs);

        // Both images fall back to the same drawable, so without these attributes the idle and
        // recording states look alike.
        playImageRes = typedArray.getResourceId(R.styleable.circle_progress_image_attrs_play_image, R.drawable.ic_record_bg);
        stopImageRes = typedArray.getResourceId(R.styleable.circle_progress_image_attrs_stop_image, R.drawable.ic_record_bg);
        typedArray.recycle();

        // The play bitmap's size also decides where both images and the arc are placed.
        playBitmap = BitmapFactory.decodeResource(context.getResources(), playImageRes);
        stopBitmap = BitmapFactory.decodeResource(context.getResources(), stopImageRes);

        arcBounds = new RectF();
        paint = new Paint();
        paint.setAntiAlias(true);
        setOnTouchListener(this);
    }

    private void startRecording() {
        recording = true;
        Log.e("play", "------->开始");
        // Removing a queued tick first keeps two tick chains from running at once; the first tick
        // arrives 150 ms after the press.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 150);
    }

    /**
     * Unlike resetProgress, this also clears the recording flag and redraws so the arc disappears.
     */
    private void reset() {
        this.recording = false;
        this.progress = 0;
        this.invalidate();
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Only clears the flag, with no redraw; the next tick then does nothing and the chain ends.
     */
    public void markStopped() {
        recording = false;
    }

    public void stopRecording() {
        recording = false;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);//空心
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(context, R.color.blue));
        Log.d(TAG, (progress / (float) maxDuration) * 360 + "");

        // Halves use integer division before widening to float, e.g. a 200 px view and a 120 px
        // bitmap give left = 40.
        float left = viewWidth / 2 - playBitmap.getWidth() / 2;
        float top = viewHeight / 2 - playBitmap.getHeight() / 2;
        if (recording) {
            canvas.drawBitmap(stopBitmap, left, top, paint);
        } else {
            canvas.drawBitmap(playBitmap, left, top, paint);
        }
        //从-90度（顶部）开始绘制圆弧
        canvas.drawArc(arcBounds, -90, (progress / (float) maxDuration) * 360, false, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        //设置圆弧绘制边界
        arcBounds.left = viewWidth / 2 - playBitmap.getWidth() / 2;
        arcBounds.top = viewHeight / 2 - playBitmap.getHeight() / 2;
        arcBounds.right = viewWidth / 2 + playBitmap.getWidth() / 2;
        arcBounds.bottom = viewHeight / 2 + playBitmap.getHeight() / 2;

    }

    /**
     * Built with no Looper argument, so it handles messages on the thread that created the view,
     * normally the UI thread.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                if (recording) {
                    // Example with maxDuration 15000: after 50 ticks progress is 7500 and the arc
                    // sweeps 180 degrees.
                    progress += 150;
                    callback.onProgress(progress);
                    // At the limit the flag is cleared; the message posted below still arrives,
                    // finds recording false, and posts nothing more.
                    if (progress >= maxDuration) {
                        recording = false;
                        stopRecording();
                        Log.e("handleMessage", "------->结束");
                    }
                    invalidate();
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 150);
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * These sizes only centre the drawing; the view's measured size is the one super.onMeasure
     * already set. EXACTLY keeps the given size, AT_MOST caps it at 200 px and UNSPECIFIED gives
     * 200 px.
     */
    public int measureSize(int measureSpec) {
        int result = 0;
        //获得当前测量模式
        int specMode = MeasureSpec.getMode(measureSpec);
        //获得当前测量大小
        int specSize = MeasureSpec.getSize(measureSpec);
        //这里我们可以简单的测量模式分为两类 
        //1、UNSPECIFIED（未明确）、AT_MOST（最多）
        //2、EXACTLY（恰巧）
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(specSize, 200);
            } else {
                result = 200;
            }
        }
        return result;
    }

    /**
     * Returning true for every event keeps this view receiving the whole gesture, including the
     * later UP or CANCEL.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (!recording) {
                startRecording();
                callback.onRecordStart();
            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            // A release before the first tick leaves progress at 0, so it counts as too short
            // whenever minDuration is positive.
            if (progress < minDuration) {
                ToastManage.s(getContext(), "最少录制" + minDuration / 1000 + "s");
                reset();
                callback.onRecordCancel();
            } else {
                callback.onRecordStop();
                stopRecording();
                // While disabled the framework skips this touch listener, so no new recording can
                // start until the view is enabled again.
                setEnabled(false);
            }
        }

        return true;
    }

    public interface RecordCallback {


        void onRecordStart();

        void onProgress(int progress);

        void onRecordCancel();

        void onRecordStop();
    }

    public void setCallBack(RecordCallback callBack) {
        this.callback = callBack;
    }


    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * Zeroes progress without redrawing, so the old arc stays until the next invalidate.
     */
    public void resetProgress() {
        progress = 0;
    }
}
