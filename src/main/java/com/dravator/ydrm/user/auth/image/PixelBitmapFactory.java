/*
 * Contract for building a bitmap from a pixel array of given dimensions.
 */
package com.dravator.ydrm.user.auth.image;

import android.graphics.Bitmap;

public interface PixelBitmapFactory {
    Bitmap createFromPixels(int[] pixels, int width, int height);
}
