/*
 * Lets an editor report a finished bitmap or that editing was cancelled.
 */
package com.lantavel.picture_edit.callback;

import android.graphics.Bitmap;

public interface BitmapEditListener {
    void bitmapEditFinish(Bitmap bitmap);

    void bitmapEditCancel();
}
