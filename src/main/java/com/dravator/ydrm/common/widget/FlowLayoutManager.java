/*
 * Scraps and re-adds every item on each layout pass and places them with the same wrapping walk as
 * FlowLayout, shifted up by scrollY. contentHeight is recorded afterwards, so scrollVerticallyBy
 * can keep the offset between 0 and contentHeight minus the view height.
 */
package com.dravator.ydrm.common.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView layout that places items left to right and wraps them into lines; all items are
 * laid out (tag lists are short), and the list scrolls vertically.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int max = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child), h = getDecoratedMeasuredHeight(child);
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - scrollY, x + w, y - scrollY + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        contentHeight = y + lineHeight + getPaddingBottom();
        // If the content has shrunk below the scrolled position, scrollY is pulled back into range
        // and the children shift down. Example: scrollY 200, content 500 and height 400 give
        // clamped 100 and an offset of +100.
        int clamped = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(scrollY - clamped);
        scrollY = clamped;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int range = Math.max(0, contentHeight - getHeight());
        // dy is limited to the room that is left. At scrollY 50 with a range of 100, dy 80 moves
        // 50 and dy -80 moves -50. Returning the amount moved tells RecyclerView where the edge
        // was hit.
        int moved = Math.max(-scrollY, Math.min(dy, range - scrollY));
        scrollY += moved;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
