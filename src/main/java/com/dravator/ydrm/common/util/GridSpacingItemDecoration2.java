/*
 * Adds spacing between the cells of a RecyclerView grid by returning per-item offsets rather than
 * drawing anything. Each cell gets half the spacing on its inner left and right sides, and the
 * full spacing above it from the second row on. This keeps the outer edges of the grid flush.
 */
package com.dravator.ydrm.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private int spacing;//间距
    private Paint paint;
    private int color;//间距颜色

    public GridSpacingItemDecoration2() {
        this(1);
    }

    public GridSpacingItemDecoration2(int spacing) {
        this(spacing, 0);
    }


    public GridSpacingItemDecoration2(int spacing,int color) {
        this.spacing = spacing;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(spacing);
    }
//给每个Item设置间距(偏移量)
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager; any other manager throws
        // ClassCastException.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        // Integer halving: spacing 10 gives 5 per side, so two neighbours add up to 10. An odd
        // spacing of 5 gives 2 each, totalling 4.
        int halfSpace = spacing / 2;
        int itemPosition = parent.getChildAdapterPosition(view);
        // The first row is the positions below the span count. The column is position modulo span
        // count, which matches the grid only while every item spans one column. With 3 spans and
        // spacing 10: position 0 gets (0,0,5,0), position 1 gets (5,0,5,0) and position 4 gets
        // (5,10,5,0).
        if (itemPosition< spanCount) {
            //第一行Item处理左右间距
            int spanIndex = itemPosition % spanCount;
            if (spanIndex == 0) {
                //第一个元素
                outRect.set(0, 0, halfSpace, 0);
            } else if (spanIndex == spanCount - 1) {
                //最后一个元素
                outRect.set(halfSpace, 0, 0, 0);
            } else {
                //中间元素
                outRect.set(halfSpace, 0, halfSpace, 0);
            }
        } else {
            //非第一行Item处理左右间距及顶部间距
            int spanIndex = itemPosition % spanCount;
            if (spanIndex == 0) {
                //第一个元素
                outRect.set(0, spacing, halfSpace, 0);
            } else if (spanIndex == spanCount - 1) {
                //最后一个元素
                outRect.set(halfSpace, spacing, 0, 0);
            } else {
                //中间元素
                outRect.set(halfSpace, spacing, halfSpace, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }




}
