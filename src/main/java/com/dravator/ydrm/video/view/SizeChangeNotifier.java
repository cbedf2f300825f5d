/*
 * Lets a view accept a single listener for its size changes.
 */
package com.dravator.ydrm.video.view;

/**
 * A view that reports its size changes.
 */
public interface SizeChangeNotifier {
    void setOnSizeChangedListener(OnSizeChangedListener listener);
}
