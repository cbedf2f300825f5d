// Stand-in for VerticalSeekBar (not served here): a vertical bar (0 at the bottom) whose progress follows the touch and is reported to the listener.
package com.lukelorusso.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VerticalSeekBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG), bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress, maxValue = 100;
    private Function1<? super Integer, Unit> onProgressChangeListener;

    public VerticalSeekBar(Context context) { this(context, null); }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are fixed and no layout attributes are read, unlike the library, which takes
        // its bar colours and other settings from XML attributes.
        track.setColor(0x55FFFFFF);
        bar.setColor(0xFF4282D2);
    }

    public int getProgress() { return progress; }

    public void setProgress(int value) {
        int p = Math.max(0, Math.min(maxValue, value));
        if (p == progress) return;
        progress = p;
        invalidate();
        if (onProgressChangeListener != null) onProgressChangeListener.invoke(p);
    }

    public int getMaxValue() { return maxValue; }

    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }

    public void setOnProgressChangeListener(Function1<? super Integer, Unit> listener) { onProgressChangeListener = listener; }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled() || getHeight() == 0) return false;
        setProgress(Math.round((1 - e.getY() / getHeight()) * maxValue));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 4f, cx = getWidth() / 2f, h = getHeight();
        canvas.drawRect(cx - w / 2, 0, cx + w / 2, h, track);
        canvas.drawRect(cx - w / 2, h * (1 - progress / (float) maxValue), cx + w / 2, h, bar);
    }
}
