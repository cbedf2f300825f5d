/*
 * Receives the adapter position of a tapped file picker row.
 */
package com.dravator.ydrm.core.filechoose;

public interface OnFileClickListener {
    void onItemClick(int position);
}
