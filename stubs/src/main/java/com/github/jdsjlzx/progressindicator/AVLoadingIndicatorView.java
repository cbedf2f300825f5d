// Stand-in for LRecyclerView's AVLoadingIndicatorView (not served here): a spinning arc in the indicator colour.
package com.github.jdsjlzx.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorId;
    private float angle;

    public AVLoadingIndicatorView(Context context) { this(context, null); }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
    }

    /**
     * The id is stored but never drawn from: every style paints the same arc here, unlike
     * AVLoadingIndicatorView, which draws the chosen indicator animation.
     */
    public void setIndicatorId(int indicatorId) { this.indicatorId = indicatorId; invalidate(); }

    public void setIndicatorColor(int color) { paint.setColor(color); invalidate(); }

    @Override
    protected void onMeasure(int w, int h) {
        int d = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(d, w), resolveSize(d, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = paint.getStrokeWidth();
        canvas.drawArc(new RectF(s, s, getWidth() - s, getHeight() - s), angle, 270, false, paint);
        if (getVisibility() == VISIBLE && isShown()) {
            angle = (angle + 12) % 360;
            postInvalidateDelayed(16);
        }
    }
}
