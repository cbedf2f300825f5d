/*
 * Draws a fixed bar pattern whose width is the track length scaled so the recording length fills
 * one screen. Callers set both times, then call layout() so onMeasure picks up the new width and
 * onDraw repaints.
 */
package com.aliyun.apsaravideo.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wave strip of a track inside the cut panel's scroll view: the screen width stands for the
 * recording length, so the strip is totalTime / displayTime screens wide.
 */
public class MusicWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both in ms; displayTime is kept at least 1 because it divides the width.
     */
    private int displayTime = 10000, totalTime;

    public MusicWaveView(Context context) {
        this(context, null);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffc500);
    }

    public void setDisplayTime(int ms) { displayTime = Math.max(1, ms); }
    public void setTotalTime(int ms) { totalTime = ms; }

    /** Width of the whole strip in px (0 before a track is set). */
    public int getMusicLayoutWidth() {
        // The long product avoids int overflow; e.g. 30000 ms over 10000 ms on a 1080 px screen
        // gives 3240 px.
        return (int) ((long) totalTime * getResources().getDisplayMetrics().widthPixels / displayTime);
    }

    /** Takes the width of the current track. */
    public void layout() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Never narrower than the screen, so a short track still fills the scroll view.
        setMeasuredDimension(Math.max(getMusicLayoutWidth(), getResources().getDisplayMetrics().widthPixels),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are 3 dp wide and start every 6 dp, leaving equal gaps.
        float bar = 3 * getResources().getDisplayMetrics().density, h = getHeight();
        for (int i = 0; i * bar * 2 < getMusicLayoutWidth(); i++) {
            // The level repeats by bar index and ranges from 0.3 to 1.0 of the height, centred
            // vertically.
            float level = 0.3f + 0.7f * (((i * 7919) % 13) / 12f);
            canvas.drawRect(i * bar * 2, h * (1 - level) / 2, i * bar * 2 + bar, h * (1 + level) / 2, paint);
        }
    }
}
