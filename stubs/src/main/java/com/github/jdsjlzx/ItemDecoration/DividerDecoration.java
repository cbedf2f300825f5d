// Stand-in for LRecyclerView's DividerDecoration (not served here): a line under each list item, none under headers/footers.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height, padding;
    private final Paint paint = new Paint();

    DividerDecoration(int height, int padding, int color) {
        this.height = height;
        this.padding = padding;
        paint.setColor(color);
    }

    private boolean isItem(RecyclerView parent, View child) {
        int pos = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> a = parent.getAdapter();
        return pos != RecyclerView.NO_POSITION && (!(a instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) a).isInnerPosition(pos));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isItem(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isItem(parent, child)) continue;
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(parent.getPaddingLeft() + padding, top, parent.getWidth() - parent.getPaddingRight() - padding, top + height, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int height, padding, color = 0xFFE5E5E5;

        public Builder(Context context) {
            this.context = context;
            height = (int) context.getResources().getDisplayMetrics().density;
        }

        public Builder setHeight(int dimenRes) { height = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setPadding(int dimenRes) { padding = context.getResources().getDimensionPixelSize(dimenRes); return this; }

        public Builder setColorResource(int colorRes) { color = ContextCompat.getColor(context, colorRes); return this; }

        public DividerDecoration build() { return new DividerDecoration(height, padding, color); }
    }
}
