/*
 * Draws divider lines for a RecyclerView in two steps. getItemOffsets reserves size pixels after
 * each item that gets a divider, and before the first item when asked. onDraw then paints
 * rectangles into those gaps beside each attached child. The vertical flag moves both the gaps and
 * the lines from bottom and top to right and left; only the VerticalDividerItemDecoration builder
 * sets it. All settings come from Builder and are fixed once built.
 */
package com.dravator.xinhuasdk.widget.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider between list items: horizontal lines under rows, or vertical lines beside
 * columns. The last (and first) divider are drawn only when asked for.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Thickness in pixels, used both as the reserved gap and as the line's width; the default is
     * 1.
     */
    private final int size;
    /**
     * The margins shorten the line at its start and end along the item's side, but leave the
     * reserved gap unchanged.
     */
    private final int marginStart;
    private final int marginEnd;
    private final boolean showFirst;
    private final boolean showLast;
    private final boolean vertical;

    protected DividerDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        showFirst = builder.showFirst;
        showLast = builder.showLast;
        vertical = builder.vertical;
    }

    /**
     * For example, with 5 items, positions 0 to 3 get a divider, and position 4 gets one only with
     * showLast. NO_POSITION, for a view no longer bound to the adapter, gets none.
     */
    private boolean hasDivider(int position, int count) {
        return position != RecyclerView.NO_POSITION && (position < count - 1 || showLast);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int after = hasDivider(position, count) ? size : 0;
        // Only adapter position 0 gets the leading gap, and only with showFirst.
        int before = showFirst && position == 0 ? size : 0;
        if (vertical) {
            // Vertical puts the gaps on the left and right; otherwise they go on the top and
            // bottom.
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        // Only attached children are visited, so lines are drawn just for items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (vertical) {
                if (hasDivider(position, count)) {
                    // Fills the right-hand gap reserved in getItemOffsets, inset from top and
                    // bottom by the margins.
                    c.drawRect(child.getRight(), child.getTop() + marginStart, child.getRight() + size, child.getBottom() - marginEnd, paint);
                }
                if (showFirst && position == 0) {
                    c.drawRect(child.getLeft() - size, child.getTop() + marginStart, child.getLeft(), child.getBottom() - marginEnd, paint);
                }
            } else {
                if (hasDivider(position, count)) {
                    // For example, a child spanning x 0 to 1080 with margins 32 and 16 gets a line
                    // from 32 to 1064, just below its bottom edge.
                    c.drawRect(child.getLeft() + marginStart, child.getBottom(), child.getRight() - marginEnd, child.getBottom() + size, paint);
                }
                if (showFirst && position == 0) {
                    // This line sits above the first item, in the gap that getItemOffsets reserved
                    // as before.
                    c.drawRect(child.getLeft() + marginStart, child.getTop() - size, child.getRight() - marginEnd, child.getTop(), paint);
                }
            }
        }
    }

    public static class Builder {
        protected final Context context;
        /**
         * Opaque default colour, replaced by color or colorResId.
         */
        int color = 0xFFE5E5E5;
        int size = 1;
        int marginStart;
        int marginEnd;
        boolean showFirst;
        boolean showLast;
        boolean vertical;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * The resource is resolved to a colour value at call time, through the builder's context.
         */
        public Builder colorResId(int colorRes) {
            return color(ContextCompat.getColor(context, colorRes));
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder sizeResId(int sizeRes) {
            // The dimension resource is converted to whole pixels before being stored.
            return size(context.getResources().getDimensionPixelSize(sizeRes));
        }

        public Builder margin(int start, int end) {
            this.marginStart = start;
            this.marginEnd = end;
            return this;
        }

        public Builder marginResId(int startRes, int endRes) {
            return margin(context.getResources().getDimensionPixelSize(startRes),
                    context.getResources().getDimensionPixelSize(endRes));
        }

        public Builder bothMarginResId(int marginRes) {
            return marginResId(marginRes, marginRes);
        }

        public Builder showFirstDivider() {
            this.showFirst = true;
            return this;
        }

        public Builder showLastDivider() {
            this.showLast = true;
            return this;
        }

        /**
         * Always returns a plain DividerDecoration, from this builder or the vertical one; the
         * vertical flag carries the orientation.
         */
        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
