/*
 * Lets the user drag two thumbs to choose a sub-range of a long value range, drawing the kept part
 * framed and the rest dimmed. Values are stored in selectedMin and selectedMax, and both setters
 * clamp them so they stay inside the absolute range and at least gap() apart. Touch input turns x
 * positions into values through toValue(), and drawing turns values into x through toX(). The
 * listener is told on press, on release or cancel, and on each move only when notifyWhileDragging
 * is set.
 */
package com.aliyun.svideo.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb bar over the thumbnail strip choosing the part kept, in ms from absoluteMin to
 * absoluteMax. The thumbs stay at least min_cut_time apart (or the whole range when shorter).
 */
public class RangeSeekBar extends View {
    public enum Thumb { MIN, MAX }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    private final long absoluteMin, absoluteMax;
    private long selectedMin, selectedMax, minCutTime;
    private boolean notifyWhileDragging;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;

    public RangeSeekBar(Context context, long absoluteMin, long absoluteMax) {
        super(context);
        this.absoluteMin = absoluteMin;
        // An inverted range collapses to one point, so later code can take absoluteMax -
        // absoluteMin as never negative.
        this.absoluteMax = Math.max(absoluteMin, absoluteMax);
        selectedMin = absoluteMin;
        selectedMax = this.absoluteMax;
        // 12 dp in pixels: 24 px at density 2. It is both the drawn thumb width and the inset at
        // each end of the track.
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public long getSelectedMinValue() { return selectedMin; }
    public long getSelectedMaxValue() { return selectedMax; }
    public void setMin_cut_time(long ms) { minCutTime = ms; }
    public void setNotifyWhileDragging(boolean notify) { notifyWhileDragging = notify; }
    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener l) { listener = l; }

    /**
     * The minimum distance between the thumbs. With a range of 0..2000 and minCutTime 3000 it is
     * 2000, so the thumbs stay pinned to both ends. The default minCutTime of 0 lets the thumbs
     * meet.
     */
    private long gap() {
        return Math.min(minCutTime, absoluteMax - absoluteMin);
    }

    public void setSelectedMinValue(long value) {
        // The value is clamped against the current max, so when setting both values the order of
        // calls matters. With range 0..10000, max 8000 and minCutTime 3000, a request for 6000
        // yields 5000.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax - gap()));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        // This is the mirror of the min setter: the value is kept at least gap() above selectedMin
        // and never above absoluteMax.
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin + gap()));
        invalidate();
    }

    private float toX(long v) {
        float span = getWidth() - 2 * thumbWidth;
        // Values map linearly onto the width minus one thumb width at each side. At width 1000 and
        // thumbWidth 24, the midpoint value lands at 24 + 952 / 2 = 500. An empty range puts
        // everything at the left inset.
        return thumbWidth + (absoluteMax == absoluteMin ? 0 : span * (v - absoluteMin) / (absoluteMax - absoluteMin));
    }

    private long toValue(float x) {
        // The span is at least 1, so an unlaid-out view (width 0) cannot divide by zero. The
        // fraction is clamped to 0..1, so drags beyond the ends stop at the absolute limits.
        float span = Math.max(1, getWidth() - 2 * thumbWidth);
        return absoluteMin + (long) ((absoluteMax - absoluteMin) * Math.max(0, Math.min(1, (x - thumbWidth) / span)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always 56 dp whatever the parent asks, and the width is taken as given.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(56 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // l and r are the inner edges of the two thumbs. The min thumb occupies l - thumbWidth ..
        // l and the max thumb occupies r .. r + thumbWidth. The frame lines are a quarter of a
        // thumb width thick.
        float l = toX(selectedMin), r = toX(selectedMax), h = getHeight(), line = thumbWidth / 4;
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, l - thumbWidth, h, paint);
        canvas.drawRect(r + thumbWidth, 0, getWidth(), h, paint);
        paint.setColor(0xffffc500);
        canvas.drawRect(l - thumbWidth, 0, l, h, paint);
        canvas.drawRect(r, 0, r + thumbWidth, h, paint);
        canvas.drawRect(l, 0, r, line, paint);
        canvas.drawRect(l, h - line, r, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances are measured to each thumb's centre, which sits half a thumb width
                // outside l or r.
                float dMin = Math.abs(e.getX() - (toX(selectedMin) - thumbWidth / 2)), dMax = Math.abs(e.getX() - (toX(selectedMax) + thumbWidth / 2));
                // A press more than two thumb widths from both thumbs is not taken, so it falls
                // through to views underneath.
                if (Math.min(dMin, dMax) > thumbWidth * 2) return false;
                // When the thumbs overlap, equal distances pick the MIN thumb.
                pressedThumb = dMin <= dMax ? Thumb.MIN : Thumb.MAX;
                // This stops parents such as a scrolling list from taking over the gesture once a
                // thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyChange(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == null) return false;
                // The finger is treated as the thumb's centre, so half a thumb width is added or
                // removed to reach the inner edge that the value maps to.
                if (pressedThumb == Thumb.MIN) setSelectedMinValue(toValue(e.getX() + thumbWidth / 2));
                else setSelectedMaxValue(toValue(e.getX() - thumbWidth / 2));
                if (notifyWhileDragging) notifyChange(MotionEvent.ACTION_MOVE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == null) return false;
                // CANCEL is reported as ACTION_UP. pressedThumb is cleared only after notifying,
                // so the listener still sees which thumb was released.
                notifyChange(MotionEvent.ACTION_UP);
                pressedThumb = null;
                return true;
            default:
                return true;
        }
    }

    private void notifyChange(int action) {
        // The isMin argument is derived from pressedThumb, so it is false for the MAX thumb and
        // for any call made with no thumb held.
        if (listener != null) listener.onRangeSeekBarValuesChanged(this, selectedMin, selectedMax, action, pressedThumb == Thumb.MIN, pressedThumb);
    }
}
