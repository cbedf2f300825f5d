/*
 * Gives the first item left space and the item at count - 1 right space, keeping the inner items
 * flush; count has to match the adapter size.
 */
package com.aliyun.svideo.editor.editor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the thumbnail strip inside the trim bar's margins: space before the first and after the last cell. */
public class EditSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space, count;

    public EditSpacingItemDecoration(int space, int count) {
        this.space = space;
        this.count = count;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position (-1) gets no space, except when count is 0.
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position == 0 ? space : 0, 0, position == count - 1 ? space : 0, 0);
    }
}
