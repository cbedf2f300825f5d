/*
 * Single-method callback asking the implementer to reset itself.
 */
package com.lantavel.picture_edit.callback;

public interface ImageEditCallback {
    void reset();
}
