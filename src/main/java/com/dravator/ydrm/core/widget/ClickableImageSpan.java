/*
 * An abstract ImageSpan that centers its drawable vertically on the text line and adds an onClick
 * hook. LinkClickMovementMethod finds these spans at the touched offset and calls onClick when the
 * finger lifts. Every constructor passes straight to the matching ImageSpan constructor.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClickableImageSpan extends ImageSpan {


    public ClickableImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public ClickableImageSpan(Context context, Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    public ClickableImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    public ClickableImageSpan(Drawable drawable, String source) {
        super(drawable, source);
    }

    public ClickableImageSpan(Drawable drawable, String source, int verticalAlignment) {
        super(drawable, source, verticalAlignment);
    }

    public ClickableImageSpan(Context context, Uri uri) {
        super(context, uri);
    }

    public ClickableImageSpan(Context context, Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public ClickableImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public ClickableImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable =  getDrawable();
        canvas.save();
        // Center the drawable vertically within the line
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * The width is rect.right. When line metrics are requested, they are set to span exactly the
     * drawable height with its midpoint a quarter font height above the baseline: with a 40 px
     * font and a 60 px drawable, ascent = -(30 + 10) = -40 and descent = 30 - 10 = 20.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2 - fontHeight / 4;
            fontMetricsInt.ascent = -(drHeight / 2 + fontHeight / 4);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        return rect.right;
    }

    @Override
    public String getSource() {
        return super.getSource();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
    }

    /**
     * Called by LinkClickMovementMethod on ACTION_UP over this span.
     */
    public abstract void onClick(View widget);
}
