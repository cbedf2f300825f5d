/*
 * Touch modes of IMGView: DOODLE and MOSAIC draw strokes, while NONE and CLIP pass touches on.
 */
package com.lantavel.picture_edit.core;

/**
 * What a touch on IMGView does.
 */
public enum EditMode {
    NONE, DOODLE, MOSAIC, CLIP
}
