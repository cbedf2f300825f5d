/*
 * A drawn pill switch with a rounded background, a text label and a ball that moves between the
 * two ends. Colors come from styled attributes, and geometry is computed in onSizeChanged, so
 * drawing relies on a size having been set. Each tap flips the state first, then animates ball
 * position and background color together over 200 ms with clicks blocked, then tells the listener.
 * It starts closed with the ball at the right end, and defaults to 75 by 20 dp when width or
 * height is not fixed.
 */
package com.dravator.ydrm.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravator.ydrm.common.R;

public class SwitchButton extends View implements View.OnClickListener {

    // 状态枚举
    private enum SwitchState {
        OPEN, CLOSE
    }

    private Paint ballPaint;
    public Paint backgroundPaint;
    private Paint textPaint;
    private float textWidth;
    private int radius;

    /**
     * Starts as the attribute color and is overwritten on every color animation frame.
     */
    public int backgroundColor;
    private int ballColor;
    private int onColor;
    private int offColor;

    private String text = "提交审核";

    /**
     * The ball's center x: ballClosedX (right end) when closed, radius (left end) when open.
     */
    public float ballX;
    private int ballClosedX;
    private int viewWidth;
    private int viewHeight;

    private SwitchState state;

    private RectF bounds;
    private float ballRadius;
    private float margin;

    private OnCheckedChangeListener checkedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getIndexCount covers only attributes that have a value from the XML or the
        // def_switch_view style; a color found in neither stays 0, which is fully transparent.
        TypedArray t = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, R.style.def_switch_view);
        int n = t.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = t.getIndex(i);
            if (attr == R.styleable.SwitchView_switch_bg_color) {
                backgroundColor = t.getColor(attr, 0xFF000000);
            } else if (attr == R.styleable.SwitchView_switch_ball_color) {
                ballColor = t.getColor(attr, 0xFF000000);
            }
        }
        // A TypedArray must be recycled once its values are read.
        t.recycle();
        initPaints();
    }

    private void initPaints() {
        // The attribute background color is the off color, and onColor is a fixed color.
        offColor = backgroundColor;
        onColor = Color.parseColor("#2976C6");
        ballPaint = createPaint(ballColor, 0, Paint.Style.FILL, 0);
        backgroundPaint = createPaint(backgroundColor, 0, Paint.Style.FILL, 0);
        // Paint text size is in pixels, so the label is 28 px on every screen density.
        textPaint = createPaint(Color.WHITE, 28, Paint.Style.FILL, 0);
        this.state = SwitchState.CLOSE;  // 初始为关闭状态
        setOnClickListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // For 225 by 60 px: margin 7.5, radius 30, ballRadius 22.5 and ballClosedX 195.
        margin = w * 1.0f / 30f;
        radius = h / 2;
        ballRadius = (h - margin * 2) / 2;
        // The ball is placed at the closed position to match the initial CLOSE state.
        ballX = ballClosedX = w - radius;

        bounds = new RectF(0, 0, viewWidth, viewHeight);
    }

    private Paint createPaint(int color, int textSize, Paint.Style style, int strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setDither(true);
        paint.setTextSize(textSize);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);// 在线段上画一个点，形成一个小弧形。
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Measured on every draw, so a changed label or text size is picked up.
        textWidth = textPaint.measureText(text);
        drawBackground(canvas);
        // text 居中
        drawText(canvas);
        drawBall(canvas);
    }


    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
    }

    private void drawText(Canvas canvas) {
        if (state == SwitchState.CLOSE) {
            // The label is shifted by half the corner radius away from the ball; with width 225,
            // textWidth 100 and radius 30, x is 112 - 50 - 15 = 47 when closed and 77 when open,
            // and the baseline sits 10 px below center.
            canvas.drawText(text, getWidth() / 2 - textWidth / 2 - radius / 2, getHeight() / 2 + 10, textPaint);
        } else {
            canvas.drawText(text, getWidth() / 2 - textWidth / 2 + radius / 2, getHeight() / 2 + 10, textPaint);
        }
    }

    private void drawBall(Canvas canvas) {
        // cy equals radius, which is half the height, so the ball is centered vertically.
        canvas.drawCircle(ballX, radius, ballRadius, ballPaint);
    }

    @Override
    public void onClick(View view) {
        // The state flips before animating, so isOpen and the listener both see the new value at
        // once.
        this.state = this.isOpen() ? SwitchState.CLOSE : SwitchState.OPEN;
        if (state == SwitchState.CLOSE) {
            // Closing moves the ball from the left end to ballClosedX and fades from the on color
            // to the off color; opening does the reverse.
            animateSwitch(radius, ballClosedX, onColor, offColor);
            invalidate();
        } else {
            animateSwitch(ballClosedX, radius, offColor, onColor);
            invalidate();
        }
        if (checkedChangeListener != null) {
            if (state == SwitchState.OPEN) {
                checkedChangeListener.onCheckedChanged(this, true);
            } else {
                checkedChangeListener.onCheckedChanged(this, false);
            }
        }
    }

    public boolean isOpen() {
        return state != SwitchState.CLOSE;
    }

    /**
     * Both animators run in one set sharing the 200 ms duration; clicks are turned off at the
     * start and back on at the end, so a tap cannot start a second animation midway.
     */
    private void animateSwitch(int state1, int state2, int color1, int color2) {
        ValueAnimator anispot = ValueAnimator.ofFloat(state1, state2);
        anispot.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ballX = (float) animation.getAnimatedValue();
                // postInvalidate redraws with the new ball position on every frame.
                postInvalidate();
            }
        });
        ValueAnimator ani = ValueAnimator.ofObject(new ArgbEvaluator(), color1, color2);
        ani.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                backgroundColor = (int) animation.getAnimatedValue();
                backgroundPaint.setColor(backgroundColor);
                postInvalidate();
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(anispot, ani);
        set.setDuration(200);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setClickable(true);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                setClickable(false);
            }
        });
        set.start();
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured once with the given specs, then again below with any wrap_content or
        // unspecified side replaced by a fixed size: 75 by 20 dp, which at density 3 is 225 by 60
        // px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // 宽或高为wrap_content或未指定时，使用默认的宽高
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        // 设置自定义view的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }
}
