/*
 * Horizontal scroll view that reports its scroll offsets and the end of each touch to one optional
 * listener, with fling momentum turned off. Callers register through setScrollViewListener;
 * onScrollChanged forwards every offset change, and onTouchEvent calls onScrollStop on ACTION_UP
 * or ACTION_CANCEL.
 */
package com.aliyun.apsaravideo.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MusicHorizontalScrollView extends HorizontalScrollView {

    private ScrollViewListener scrollViewListener;

    public MusicHorizontalScrollView(Context context) {
        super(context);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The gesture's velocity is discarded and 0 is passed on, so no momentum scroll starts after
     * the finger lifts.
     */
    @Override
    public void fling(int velocityY) {
        // 禁用惯性滚动
        super.fling(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null)
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The listener hears onScrollStop before the superclass handles the up or cancel event;
        // touches still go to super whether or not a listener is set.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (null != scrollViewListener) {
                scrollViewListener.onScrollStop();
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Only one listener is kept; a new call replaces the previous one, and null stops all
     * callbacks.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);

        void onScrollStop();
    }
}
