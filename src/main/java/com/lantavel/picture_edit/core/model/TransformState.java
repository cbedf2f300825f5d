/*
 * Mutable holder of a translation, a scale factor and a rotation, all set together by the
 * constructor.
 */
package com.lantavel.picture_edit.core.model;

/**
 * A move, scale and rotation worked out by RectUtils.
 */
public class TransformState {
    public float translateX;
    public float translateY;
    public float scale;
    public float rotate;

    public TransformState(float translateX, float translateY, float scale, float rotate) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        this.rotate = rotate;
    }
}
