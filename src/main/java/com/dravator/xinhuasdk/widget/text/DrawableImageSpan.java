/*
 * Draws an ImageSpan's drawable centred between the line's top and bottom when built with
 * ALIGN_CENTER; any other alignment draws as the base class does.
 */
package com.dravator.xinhuasdk.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * An image span that can centre its drawable on the text line (ALIGN_CENTER).
 */
public class DrawableImageSpan extends ImageSpan {
    private final int align;

    public DrawableImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
        this.align = verticalAlignment;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (align != DynamicDrawableSpan.ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        canvas.save();
        // The drawable's bounds decide the height. For example, with top 0, bottom 60 and a
        // drawable 40 high, it is shifted down by 10.
        canvas.translate(x, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
