/*
 * Adds nothing to StatusCallback except the click listener type; subclasses still supply the
 * layout id.
 */
package com.dravator.xinhuasdk.widget.load.callback;

import android.view.View;

import com.dravator.xinhuasdk.widget.status.callback.StatusCallback;

/**
 * The "no data" state view; its listener is told when a state view is clicked (to reload).
 */
public abstract class EmptyCallback extends StatusCallback {

    public interface OnEmptyClickListener {
        void onEmptyClick(View view);
    }
}
