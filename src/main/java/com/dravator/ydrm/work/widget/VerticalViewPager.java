/*
 * All paging logic stays in ViewPager; this subclass only changes where pages are drawn and how
 * touch coordinates are read, so a vertical swipe reaches ViewPager as a horizontal one.
 */
package com.dravator.ydrm.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages up and down: each page is moved by the transformer so the pages stack
 * vertically, and touch events have x and y swapped before ViewPager reads them.
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels ViewPager's own horizontal offset and moves the page by the same
                // fraction of its height instead: the next page (position 1) sits one height below
                // and the previous one one height above.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float w = getWidth(), h = getHeight();
        if (w > 0 && h > 0) {
            // Maps each axis onto the other, scaled to its length: on a 1080 x 1920 view a touch
            // at (0, 1920) becomes (1080, 0), so a drag up the screen reads as a drag to the left.
            ev.setLocation(ev.getY() / h * w, ev.getX() / w * h);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // When not intercepted, the same event goes on to the children, so its coordinates are
        // swapped back; a second swap restores the original point.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
