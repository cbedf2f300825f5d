/*
 * Adds a solid-colour frame of borderWidth pixels on every side. It returns a new bitmap and
 * leaves the source untouched.
 */
package com.dravator.ydrm.user.auth.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class BorderProcessor implements BitmapProcessor {

    private final int borderColor;
    private final int borderWidth;

    public BorderProcessor(final int borderWidth, final int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap process(final Bitmap source) {
        // Grows each dimension by twice the border: a 100×80 source with width 5 becomes 110×90.
        final Bitmap bitmap = Bitmap.createBitmap(
                source.getWidth() + borderWidth * 2,
                source.getHeight() + borderWidth * 2,
                source.getConfig()
        );

        final Canvas canvas = new Canvas(bitmap);
        // Fills the whole canvas; the source drawn next covers all but the margin, which keeps the
        // border colour.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(source, borderWidth, borderWidth, null);

        return bitmap;
    }
}
