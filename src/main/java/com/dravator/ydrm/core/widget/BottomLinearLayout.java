/*
 * LinearLayoutManager that caps the height measured for its RecyclerView. The list wraps its
 * content until it reaches the display height minus 150dp.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class BottomLinearLayout extends LinearLayoutManager {
    private int maxMeasuredHeight = ScreenUtil.getDisplayHeight() - ScreenUtil.dip2px(100.0F);
    private Context context;

    public BottomLinearLayout(Context context) {
        super(context);
        this.context=context;
        // This replaces the 100dp margin from the field initializer. For example, a 2000px display
        // at density 3 gives 2000 - 450 = 1550px.
        maxMeasuredHeight = ScreenUtil.getDisplayHeight() - ScreenUtil.dip2px(150.0F);
    }


    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        // Despite its name, this AT_MOST spec goes in as the height spec and replaces hSpec; wSpec
        // passes through unchanged.
        int width = View.MeasureSpec.makeMeasureSpec(maxMeasuredHeight, View.MeasureSpec.AT_MOST);
        super.setMeasuredDimension(childrenBounds, wSpec, width);
    }
}
