/*
 * Gives one method through which the stroke colour of any implementing view is set.
 */
package com.dravator.ydrm.common.view;

/**
 * A view with rounded corners whose stroke colour follows its state (see RoundCornerHelper).
 */
public interface RoundCornerView {
    void setStrokeColor(int color);
}
