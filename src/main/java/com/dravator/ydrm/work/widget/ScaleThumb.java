/*
 * Mutable holder of a single x coordinate; the value is stored and returned unchanged, with no
 * clamping or snapping done here.
 */
package com.dravator.ydrm.work.widget;

/**
 * The thumb of a scale: the x position of its centre, which ScaleDrawer snaps to a tick.
 */
public class ScaleThumb {
    private float centerX;

    public ScaleThumb(float centerX) {
        this.centerX = centerX;
    }

    public float getCenterX() {
        return centerX;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }
}
