/*
 * Puts a gap of one density unit around every grid tile, so two neighbouring tiles end up two
 * units apart.
 */
package com.dravator.ydrm.video.media;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a 1dp gap on every side of a grid tile.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public DividerItemDecoration(Context context) {
        // At a density of 1.5 this rounds to 2 px. The max keeps the gap at least 1 px.
        space = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
