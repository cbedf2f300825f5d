/*
 * Draws a row of bars that jump to random heights while it runs, like a level meter. The
 * constructor reads count, size, timing and look from XML attributes, then builds one ImageView
 * per bar inside this horizontal, bottom-aligned layout and wraps each in a BarView so an
 * ObjectAnimator can drive its layout height. start2 animates every bar and posts this view as a
 * Runnable; run calls start2 again while the running flag holds, so a round repeats every duration
 * ms until stop clears the flag.
 */
package com.dravator.ydrm.video.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dravator.ydrm.video.R;

import java.util.Random;

public class BarChartView extends LinearLayout implements Runnable {
    private int barCount = 1;
    private int barWidth = 20;
    private int barMargin = 5;
    /**
     * 定期随机改变高度
     */
    private int duration = 500;
    private boolean running;
    private BarView[] bars;
    private int maxHeight;
    @DrawableRes
    private int shapeRes;
    private int backColor;

    public BarChartView(Context context) {
        this(context, null);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        addBars(context);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BarChartView);
        // These reads override the field initialisers: without barchartCount the count becomes 0
        // and addBars adds nothing, and width, height and margin also fall back to 0.
        barCount = a.getInt(R.styleable.BarChartView_barchartCount, 0);
        barWidth = a.getDimensionPixelSize(R.styleable.BarChartView_barchartWidth, 0);
        maxHeight = a.getDimensionPixelSize(R.styleable.BarChartView_barchartHeight, 0);
        barMargin = a.getDimensionPixelSize(R.styleable.BarChartView_barcharMarginLeft, 0);
        duration = a.getInt(R.styleable.BarChartView_barchartDuration, 500);
        shapeRes = a.getResourceId(R.styleable.BarChartView_barchartShape, 0);
        backColor = a.getColor(R.styleable.BarChartView_barcharBackColor, Color.RED);
        a.recycle();
    }

    /**
     * 添加barView
     */
    private void addBars(Context context) {
        if (barCount <= 0) return;
        bars = new BarView[barCount];
        for (int i = 0; i < barCount; i++) {
            int h = ScreenUtils.dip2px(context, 10);
            ImageView view = new ImageView(getContext());
            if (shapeRes != 0) {
                view.setBackgroundResource(shapeRes);
            } else {
                view.setBackgroundColor(backColor);
            }
            // Starting heights form a peak: for i = 0..4, hh is 1, 2, 3, 2, 1, so the bars start
            // at 10, 20, 30, 20, 10 dp.
            int hh=i<=2?i+1:5-i;
            h = h*hh;
            Log.e("addBarView",i+"-----h-->"+h);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(barWidth, h);
            // The margin goes on both sides, so neighbouring bars sit 2 × barMargin apart.
            p.setMargins(barMargin, 0, barMargin, 0);
            view.setLayoutParams(p);
            addView(view);

            BarView barView = new BarView(view);
            bars[i] = barView;
        }

    }

    public void start2() {
        if (bars == null || bars.length <= 0) return;
        running = true;
        Random r = new Random();
        for (int i = 0; i < bars.length; i++) {
            animateHeight(bars[i], r.nextInt(maxHeight));
        }
        // Dropping any pending post first keeps a single loop alive even if start2 is called again
        // while running.
        removeCallbacks(this);
        postDelayed(this, duration);
    }

    /**
     * The posted callback is not removed; when it fires, run sees running false and does not start
     * another round, and each bar gets one last random height.
     */
    public void stop() {
        if (!running) return;
        running = false;
        for (int i = 0; i < bars.length; i++) {
            animateHeight(bars[i], new Random().nextInt(maxHeight));
        }
    }

    @Override
    public void run() {
        if (running) {
            start2();
        }

    }

    private void animateHeight(BarView barView, int heightTo) {
        barView.view.clearAnimation();

        // Only the end value is given, so the animator reads the start through BarView.getHeight
        // and calls setHeight each frame; it lasts one round, ending as the next round begins.
        ObjectAnimator animator = ObjectAnimator.ofInt(barView, "height", heightTo);
        animator.setDuration(duration);
        animator.start();
    }

    private static class BarView {
        public View view;

        public BarView(View view) {
            this.view = view;
        }

        public int getHeight() {
            return view.getLayoutParams().height;
        }

        public int getWidth() {
            return view.getLayoutParams().width;
        }

        /**
         * requestLayout makes the parent lay out again so the new height shows, and the bottom
         * gravity keeps bars growing upward.
         */
        public void setHeight(int height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }

        public void setWidth(int width) {
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }
}
