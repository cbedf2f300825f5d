/*
 * TypeEvaluator that moves from start to end along a back-ease-out curve with tension 1.70158,
 * overshooting the end before settling.
 */
package com.dravator.ydrm.common.util;

import android.animation.TypeEvaluator;

public class BackOvershootEvaluator implements TypeEvaluator<Float> {

    float progress;

    private final float tension = 1.70158f;

    public void setProgress(float progress){
        this.progress = progress;
    }

    public Float evaluate(float fraction, Float startValue, Float endValue) {
        fraction = fraction * progress;
        // progress is multiplied in and divided out again, so it must be nonzero; at fraction 0.5
        // the result is start + 1.0877 × (end − start).
        return interpolate(fraction, startValue, endValue - startValue, progress);
    }

    public Float interpolate(float t,float b, float c, float d) {
        return (c*((t=t/d-1)*t*((tension+1)*t + tension) + 1) + b);
    }
}
