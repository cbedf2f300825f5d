/*
 * A ViewPager whose swiping can be switched off: while scrollable is false, both touch hooks
 * return false, so swipes neither change pages nor get taken from child views. Pages can still be
 * changed from code, and setCurrentItem(int) uses the smoothScroll flag to animate or jump.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * @Description 是否能够滑动ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * 滑动时是否平滑
     */
    private boolean smoothScroll;
    /**
     * 能否滑动
     */
    private boolean scrollable;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Both flags start false, so a new pager ignores swipes and jumps without animation until
        // the setters are called.
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }
}
