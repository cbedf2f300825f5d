// Stand-in for WheelView (not served here): a vertical wheel of an adapter's items; dragging scrolls it, it settles on an item and reports the selection.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private static final int VISIBLE_ITEMS = 7;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG), centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG), dividerPaint = new Paint();
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int current, textXOffset;
    private float offset, lastY, lineSpacing = 1.6f;
    private boolean cyclic;
    private String label;
    private DividerType dividerType = DividerType.FILL;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        outPaint.setTextSize(18 * sp);
        centerPaint.setTextSize(18 * sp);
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) { this.adapter = adapter; current = Math.min(current, Math.max(0, count() - 1)); invalidate(); }

    public WheelAdapter getAdapter() { return adapter; }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public void setCurrentItem(int item) { current = Math.max(0, Math.min(item, Math.max(0, count() - 1))); offset = 0; invalidate(); }

    public int getCurrentItem() { return current; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    /**
     * This stub only raises the line spacing: a value of 1 or below leaves 1.6 in place and a
     * large value is not capped, whereas WheelView clamps the multiplier into 1..4.
     */
    public void setTextSize(float size) { if (size > 0) { float sp = getResources().getDisplayMetrics().scaledDensity; outPaint.setTextSize(size * sp); centerPaint.setTextSize(size * sp); } }

    public void setTextColorCenter(int color) { centerPaint.setColor(color); }

    public void setTextColorOut(int color) { outPaint.setColor(color); }

    public void setDividerColor(int color) { dividerPaint.setColor(color); }

    public void setDividerType(DividerType type) { if (type != null) dividerType = type; }

    public void setLineSpacingMultiplier(float spacing) { if (spacing > 1f) lineSpacing = spacing; }

    public void setTextXOffset(int offset) { textXOffset = offset; }

    public void setLabel(String label) { this.label = label; }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }

    private float itemHeight() { return centerPaint.getTextSize() * lineSpacing; }

    private String text(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        if (item instanceof Integer) return String.format("%02d", (Integer) item);
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f + textXOffset;
        float top = cy - h / 2, bottom = cy + h / 2;
        // CIRCLE falls back to the same full-width lines as FILL in this stub, unlike WheelView,
        // which draws a circle around the centre item.
        float l = dividerType == DividerType.WRAP ? cx - centerPaint.measureText(text(current)) : 0, r = dividerType == DividerType.WRAP ? cx + centerPaint.measureText(text(current)) : getWidth();
        canvas.drawLine(l, top, r, top, dividerPaint);
        canvas.drawLine(l, bottom, r, bottom, dividerPaint);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = current + i;
            if (cyclic) index = ((index % n) + n) % n; else if (index < 0 || index >= n) continue;
            float y = cy + i * h + offset;
            Paint p = Math.abs(y - cy) < h / 2 ? centerPaint : outPaint;
            String t = text(index) + (p == centerPaint && label != null ? label : "");
            canvas.drawText(t, cx, y - (p.ascent() + p.descent()) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int n = count();
        if (n == 0) return false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += e.getY() - lastY;
                lastY = e.getY();
                float h = itemHeight();
                while (offset > h / 2 && (cyclic || current > 0)) { current = cyclic ? (current - 1 + n) % n : current - 1; offset -= h; }
                while (offset < -h / 2 && (cyclic || current < n - 1)) { current = cyclic ? (current + 1) % n : current + 1; offset += h; }
                invalidate();
                return true;
            // Lifting the finger snaps straight to the nearest item with no fling, unlike
            // WheelView, which keeps scrolling with inertia before it settles and reports.
            default:
                offset = 0;
                invalidate();
                if (listener != null) listener.onItemSelected(current);
                return true;
        }
    }
}
