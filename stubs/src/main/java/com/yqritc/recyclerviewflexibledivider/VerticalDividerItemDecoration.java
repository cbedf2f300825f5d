// Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration (not served here): vertical gaps of a colour between items of a horizontal list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;
    private final boolean showLast;
    private final Paint paint = new Paint();

    VerticalDividerItemDecoration(int size, int color, boolean showLast) {
        this.size = size;
        this.showLast = showLast;
        paint.setColor(color);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return pos != RecyclerView.NO_POSITION && (showLast || pos < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, hasDivider(view, parent) ? size : 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
            c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
        }
    }

    public static class Builder {
        /**
         * With no size or color call, the divider here is a 2 px light grey bar, while the library
         * draws the theme's list divider.
         */
        private int size = 2, color = 0xFFCCCCCC;
        private boolean showLast;

        public Builder(Context context) { }

        public Builder size(int size) { this.size = size; return this; }

        public Builder color(int color) { this.color = color; return this; }

        public Builder showLastDivider() { showLast = true; return this; }

        public VerticalDividerItemDecoration build() { return new VerticalDividerItemDecoration(size, color, showLast); }
    }
}
