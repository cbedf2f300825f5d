/*
 * Swipe-back page container that adds nothing to FrameLayout beyond two constructors, one for code
 * and one for XML inflation.
 */
package com.dravator.xinhuasdk.base.swipeback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of a swipe-back page.
 */
public class SwipeBackLayout extends FrameLayout {
    public SwipeBackLayout(Context context) {
        super(context);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
