/*
 * Reads barcode text from a Bitmap or an image file with ZXing. decodeFromPath downsamples large
 * files and hands the bitmap to decodeBitmap. decodeBitmap feeds the ARGB pixels through a hybrid
 * binarizer to MultiFormatReader.
 */
package com.dravator.xinhuasdk.rqcode.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the text of a QR code (or another barcode) in a picture with ZXing; null when there is none.
 */
public class QRCodeDecoder {

    public static String decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One int per pixel in row-major order, as RGBLuminanceSource expects, so memory grows
        // with w*h.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time for better accuracy; UTF-8 is the assumed text encoding.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints).getText();
        } catch (ReaderException e) {
            // ReaderException covers both no code found and checksum or format failures; each
            // gives null.
            return null;
        }
    }

    public static String decodeFromPath(String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeFile(path, o);
        // keep the longer side near 1024 px
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1024);
        // The sample size above divides the longer side by 1024 with integer division: 4000x3000
        // gives 3, and anything up to 2047 px decodes at full size. An unreadable file leaves
        // outWidth at -1, so the size stays 1 and the null bitmap yields null.
        o.inJustDecodeBounds = false;
        return decodeBitmap(BitmapFactory.decodeFile(path, o));
    }
}
