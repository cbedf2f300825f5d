/*
 * Builds an ARGB_8888 bitmap from a packed pixel array, with a row stride equal to the width.
 */
package com.dravator.ydrm.user.auth.image;

import android.graphics.Bitmap;

public class ArgbPixelBitmapFactory implements PixelBitmapFactory {

    @Override
    public Bitmap createFromPixels(final int[] pixels, final int width, final int height) {
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // pixels must hold at least width × height values, or setPixels throws.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
