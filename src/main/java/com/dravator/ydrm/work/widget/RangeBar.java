/*
 * Draws a grey track with tickCount evenly spaced marks and a blue circular thumb, all sized from
 * the view's height. tickX is the single mapping from a tick index to an x position, and both
 * drawing and touch handling use it, so the two always agree. A touch changes the index and
 * notifies the listener only when the index really changes. setThumbIndex and setTickCount change
 * the index without notifying anyone and clamp it into range.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with evenly spaced ticks (4 by default) and one thumb that snaps to the
 * nearest tick; the listener hears the new index whenever it changes.
 */
public class RangeBar extends View {

    public interface OnIndexChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickCount = 4;
    private int index;
    private OnIndexChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gives a default height of 40dp, since every drawn size is derived from the height.
        setMinimumHeight((int) (40 * getResources().getDisplayMetrics().density));
    }

    public void setOnRangeBarChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    public void setTickCount(int tickCount) {
        // At least two ticks, so tickX never divides by zero; the current index is then clamped
        // again to fit the new count.
        this.tickCount = Math.max(2, tickCount);
        setThumbIndex(index);
    }

    public int getThumbIndex() {
        return index;
    }

    /** Moves the thumb without telling the listener (e.g. to show the stored value). */
    public void setThumbIndex(int index) {
        this.index = Math.max(0, Math.min(tickCount - 1, index));
        invalidate();
    }

    private float tickX(int i) {
        // Both ends are inset by half the height so the thumb, whose radius is a quarter of the
        // height, stays inside. Example: 400 wide and 40 high gives a pad of 20 and ticks at 20,
        // 140, 260 and 380.
        float pad = getHeight() / 2f, w = getWidth() - 2 * pad;
        return pad + w * i / (tickCount - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            float step = (tickX(1) - tickX(0));
            // Snaps to the nearest tick: with the ticks above, x = 200 gives (200 - 20) / 120 =
            // 1.5, which rounds to 2. A step of zero or less, as before layout or when the view is
            // no wider than it is high, keeps the current index.
            int i = step <= 0 ? index : Math.round((event.getX() - tickX(0)) / step);
            i = Math.max(0, Math.min(tickCount - 1, i));
            if (i != index) {
                index = i;
                invalidate();
                if (listener != null) listener.onIndexChangeListener(this, i);
            }
        }
        // Returning true for every action keeps the later move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(cy / 8);
        canvas.drawLine(tickX(0), cy, tickX(tickCount - 1), cy, paint);
        for (int i = 0; i < tickCount; i++) canvas.drawLine(tickX(i), cy - cy / 3, tickX(i), cy + cy / 3, paint);
        paint.setColor(0xFF2976C6);
        canvas.drawCircle(tickX(index), cy, cy / 2, paint);
    }
}
