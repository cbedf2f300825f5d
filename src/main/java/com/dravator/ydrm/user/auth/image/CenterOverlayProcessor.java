/*
 * Draws an overlay bitmap centred on the source. The overlay is scaled to a fraction of the
 * source's size, and the source is changed in place and returned.
 */
package com.dravator.ydrm.user.auth.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class CenterOverlayProcessor implements BitmapProcessor {

    private final Bitmap overlay;
    private final float scale;

    CenterOverlayProcessor(final Bitmap overlay, final float scale) {
        this.overlay = overlay;
        this.scale = scale;
    }

    @Override
    public Bitmap process(final Bitmap source) {
        // The overlay is stretched to the source's proportions, not its own: scale 0.2 on a
        // 400×300 source gives 80×60.
        final int newWidth = (int) (source.getWidth() * scale);
        final int newHeight = (int) (source.getHeight() * scale);
        final Bitmap scaled = Bitmap.createScaledBitmap(overlay, newWidth, newHeight, true);

        // Centres the overlay: 400 wide with an 80-wide overlay gives left (400 − 80) / 2 = 160.
        final int destLeft = (source.getWidth() - newWidth) / 2;
        final int destTop = (source.getHeight() - newHeight) / 2;

        // Drawing onto the source needs a mutable bitmap; Canvas rejects an immutable one.
        final Canvas canvas = new Canvas(source);
        canvas.drawBitmap(scaled, destLeft, destTop, null);

        return source;
    }
}
