/*
 * Callbacks PkView invokes after a tap on its positive or negative label.
 */
package com.dravator.xinhuasdk.widget.vote;

public interface PkClickListener {
    void onPositiveClick();

    void onNegativeClick();
}
