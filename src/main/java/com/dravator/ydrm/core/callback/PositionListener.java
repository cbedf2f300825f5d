/*
 * Receives the index of an item the user selected.
 */
package com.dravator.ydrm.core.callback;

public interface PositionListener {
    void onPositionSelected(int position);
}
