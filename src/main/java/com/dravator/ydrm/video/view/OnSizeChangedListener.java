/*
 * Receives a view's new and previous width and height.
 */
package com.dravator.ydrm.video.view;

import android.view.View;

/**
 * Told of a view's new size.
 */
public interface OnSizeChangedListener {
    void onSizeChanged(View view, int w, int h, int oldw, int oldh);
}
