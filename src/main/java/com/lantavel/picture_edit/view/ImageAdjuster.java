/*
 * Builds one colour matrix from the three stored levels and draws the source bitmap through it
 * into a fresh ARGB_8888 bitmap, leaving the source as it was. The setters only store a level and
 * nothing is drawn until adjust is called. setBitmap puts all three levels back to neutral for the
 * new picture.
 */
package com.lantavel.picture_edit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast of a picture, each 0..255 with 127 leaving it unchanged.
 * adjust(which) (0 saturation, 1 brightness, 2 contrast: the one just changed) always applies all
 * three to the original bitmap.
 */
public class ImageAdjuster {
    public static final int NEUTRAL = 127;
    private Bitmap bitmap;
    private int brightness = NEUTRAL, saturation = NEUTRAL, contrast = NEUTRAL;

    public ImageAdjuster(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        brightness = saturation = contrast = NEUTRAL;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public ColorMatrix colorMatrix() {
        ColorMatrix result = new ColorMatrix();
        ColorMatrix sat = new ColorMatrix();
        // The saturation scale is level/127: 0 gives grey, 127 gives 1.0 (no change) and 254 gives
        // about 2.0.
        sat.setSaturation(saturation / (float) NEUTRAL);
        result.postConcat(sat);
        // Contrast scales each channel around 128, and brightness shifts the result. At contrast
        // 254, c ≈ 2 and the offset is 128·(1−2) = −128, so 128 stays 128. Brightness 137 adds a
        // further 10.
        float c = contrast / (float) NEUTRAL, offset = 128 * (1 - c) + (brightness - NEUTRAL);
        result.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, offset,
                0, c, 0, 0, offset,
                0, 0, c, 0, offset,
                0, 0, 0, 1, 0}));
        return result;
    }

    public Bitmap adjust(int which) {
        // Returns null when there is no usable source to draw from.
        if (bitmap == null || bitmap.isRecycled()) return null;
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix()));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}
