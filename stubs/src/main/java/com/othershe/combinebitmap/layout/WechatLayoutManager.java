// Stand-in for CombineBitmap's WechatLayoutManager (not served here): lays up to 9 bitmaps in a WeChat-style group-avatar grid.
package com.othershe.combinebitmap.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class WechatLayoutManager {
    /** Draws the bitmaps into a size x size image with the given gap and background colour. */
    public Bitmap combineBitmap(int size, int gap, int gapColor, Bitmap[] bitmaps) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(gapColor);
        int count = Math.min(bitmaps.length, 9);
        if (count == 0) return out;
        int cols = count == 1 ? 1 : count <= 4 ? 2 : 3;
        int rows = (count + cols - 1) / cols;
        int cell = (size - gap * (cols + 1)) / cols;
        int top = (size - rows * cell - (rows - 1) * gap) / 2;
        int first = count - (rows - 1) * cols; // the top row takes the remainder
        for (int i = 0; i < count; i++) {
            int row = i < first ? 0 : 1 + (i - first) / cols, col = i < first ? i : (i - first) % cols, inRow = i < first ? first : cols;
            int left = (size - inRow * cell - (inRow - 1) * gap) / 2 + col * (cell + gap);
            int y = top + row * (cell + gap);
            if (bitmaps[i] != null) canvas.drawBitmap(bitmaps[i], null, new Rect(left, y, left + cell, y + cell), null);
        }
        return out;
    }
}
