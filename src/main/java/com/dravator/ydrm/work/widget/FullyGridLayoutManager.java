/*
 * Only vertical scrolling is changed; horizontal scrolling and span handling stay as
 * GridLayoutManager provides them.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that does not scroll by itself, so inside a scrolling page it measures to its full height
 * and shows every cell.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false stops the RecyclerView from taking vertical drags, so they go to the
        // enclosing scroll container.
        return false;
    }
}
