// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served here): a drawable resource drawn for a marker.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    Drawable drawable(Context context) {
        try {
            return context.getDrawable(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
