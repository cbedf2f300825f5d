/*
 * Draws a horizontal scale: a baseline from startX to startX + length, plus a tick-coloured
 * segment from startX to an absolute x called extent. It also snaps a ScaleThumb's centre to the
 * nearest of the evenly spaced stops, where divisions counts stops rather than intervals.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import com.dravator.ydrm.work.R;

public class ScaleDrawer {
    private final float startX;
    private final float endX;
    private final float baseY;
    private final float tickTop;
    private final float tickBottom;
    private final Paint basePaint;
    private final Paint tickPaint;
    private final float tickSize;
    private int divisions;
    private float step;
    private float extent;

    ScaleDrawer(Context context, float startX, float baseY,
             float length, int divisions, float tickSize, float linWidth, int color) {
        this.startX = startX;
        this.endX = startX + length;
        this.baseY = baseY;
        // There are divisions - 1 intervals between stops; length 300 with 4 stops gives 3
        // intervals and a step of 100, while a single stop makes the float step infinite.
        this.divisions = divisions - 1;
        this.step = length / this.divisions;
        // tickSize is given in dp and converted to pixels; ticks rise from the baseline up to
        // tickTop.
        this.tickSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                tickSize, context.getResources().getDisplayMetrics());
        tickTop = baseY - this.tickSize;
        tickBottom = baseY;

        basePaint = new Paint();
        basePaint.setColor(color);
        basePaint.setStrokeWidth(linWidth);
        basePaint.setAntiAlias(true);

        tickPaint = new Paint();
        // The tick and extent colour comes from R.color.blue, not from the color argument, which
        // only colours the baseline.
        tickPaint.setColor(context.getResources().getColor(R.color.blue));
        tickPaint.setStrokeWidth(linWidth);
        tickPaint.setAntiAlias(true);
    }

    void drawBaseLine(Canvas canvas) {
        float startX = this.startX;
        float endX = this.endX;
        canvas.drawLine(startX, baseY, endX, baseY, basePaint);
        // The extent segment is drawn after the baseline so it paints over it.
        drawExtentLine(canvas);
    }

    public float getExtent() {
        return extent;
    }

    float getEndX() {
        return endX;
    }

    private void drawEndTick(Canvas canvas) {
        float endX = this.endX;
        canvas.drawLine(endX, tickTop, endX, tickBottom, tickPaint);
    }

    int snapToIndex(ScaleThumb position) {
        float offset = position.getCenterX() - startX;
        // Rounds to the nearest stop by adding half a step and truncating: with step 100 and the
        // centre 160 px past startX, (160 + 50) / 100 gives index 2.
        return (int) ((offset + (step / 2)) / step);
    }

    private void drawExtentLine(Canvas canvas) {
        float startX = this.startX;
        // extent is an absolute x coordinate, not a length measured from startX.
        canvas.drawLine(startX, baseY, extent, baseY, tickPaint);
    }

    float getStartX() {
        return startX;
    }

    public void setExtent(float extent) {
        this.extent = extent;
    }

    /**
     * Gives the x of the snapped stop: index 2 with step 100 lands at startX + 200.
     */
    float positionOf(ScaleThumb position) {
        int index = snapToIndex(position);
        return startX + index * step;
    }

    /**
     * Recomputes the step over the same length, so callers need not rebuild the drawer when the
     * stop count changes.
     */
    void setDivisions(int divisions) {
        this.divisions = divisions - 1;
        step = (endX - startX) / this.divisions;
    }
}
