/*
 * A SeekBar that draws its progress number above the thumb while it is touched, or all the time
 * when told to stay. A bridge installed on the framework listener forwards events to this class's
 * own listener and tracks the touch state. getBuilder() returns an inner Builder that starts from
 * the bar's current settings and writes them back on apply().
 */
package com.aliyun.svideo.base.widget.beauty.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar (0..100 by default) that can keep its value shown above the thumb.
 */
public class IndicatorSeekBar extends SeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * touching is set between the framework's start and stop tracking callbacks, and onDraw reads
     * it to decide whether to show the number.
     */
    private boolean indicatorStay, touching;
    private OnSeekBarChangeListener listener;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch);

        void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch);

        void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPos);

        void onStopTrackingTouch(IndicatorSeekBar seekBar);
    }

    public class Builder {
        /**
         * These initialisers read the bar's state when the Builder is made, so unchanged settings
         * are kept on apply().
         */
        private boolean stay = indicatorStay;
        private int progress = getProgress();

        public Builder setIndicatorStay(boolean stay) {
            this.stay = stay;
            return this;
        }

        public Builder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        public IndicatorSeekBar apply() {
            indicatorStay = stay;
            // setProgress triggers the bridge's onProgressChanged with fromUser false.
            IndicatorSeekBar.this.setProgress(progress);
            invalidate();
            return IndicatorSeekBar.this;
        }
    }

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xffffffff);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        // The top padding is raised to at least 1.6 times the text size, leaving room for the
        // number above the thumb. At 11 sp and scaledDensity 3 the text is 33 px, so the padding
        // becomes 52 px.
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), (int) (textPaint.getTextSize() * 1.6f)), getPaddingRight(), getPaddingBottom());
        // The framework listener is taken by this bridge. Calling setOnSeekBarChangeListener
        // afterwards replaces it, and then this class's listener and the touch flag stop updating,
        // so callers use setOnSeekChangeListener.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                // progressFloat is the integer progress widened, and onSectionChanged is never
                // called from here.
                if (listener != null) listener.onProgressChanged(IndicatorSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar s) {
                touching = true;
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this, getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar s) {
                touching = false;
                // This redraws once the touch ends, so the number disappears unless indicatorStay
                // is set.
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public Builder getBuilder() {
        return new Builder();
    }

    public void setOnSeekChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorStay || touching) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            // The number is centred at the progress fraction of the padded width. At width 300,
            // padding 0 and progress 50 of 100, it sits at x 150. A max of 0 puts it at the left
            // padding.
            float x = getPaddingLeft() + (getMax() == 0 ? 0 : w * (float) getProgress() / getMax());
            canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
        }
    }
}
