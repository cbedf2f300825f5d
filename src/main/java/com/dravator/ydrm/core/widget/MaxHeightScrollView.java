/*
 * ScrollView whose height grows with its content up to half the screen height and scrolls beyond
 * that.
 */
package com.dravator.ydrm.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dravator.ydrm.common.util.AppUtil;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = ScreenUtil.dip2px(300.0F);
        // This replaces the 300dp value set on the previous line, so the cap is half the screen
        // height.
        maxHeight=AppUtil.getScreenHeight(context)/2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, so even an exact height set in layout becomes
        // AT_MOST maxHeight. For example, on a 1920px screen the view is at most 960px tall.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
