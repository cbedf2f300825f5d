/*
 * Maps five named playback speeds to their float multipliers, from 0.5 to 2.0.
 */
package com.dravator.ydrm.video.enums;

public enum PlaybackSpeed {
    VERY_FLOW(0.5f), FLOW(0.75f), STANDARD(1.0f), FAST(1.5f), VERY_FAST(2.0f);

    PlaybackSpeed(float speed) {
        this.speed = speed;
    }

    private float speed;

    public float getSpeed() {
        return speed;
    }
}
