/*
 * Keeps the layout square by measuring itself and its children with the same exact size on both
 * axes, and passes each size change to one optional listener.
 */
package com.dravator.ydrm.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 正方形，宽和高是相同
 */
public class SquareFrameLayout extends FrameLayout implements SizeChangeNotifier {

    private OnSizeChangedListener listener;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 宽和高一样 **/
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getSize ignores the mode, so any non-zero hint counts, even under UNSPECIFIED.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽高都为0时，先按原规则测量，再取测量结果中较小的一边
        if (widthSize == 0 && heightSize == 0) {
            // Both hints 0: measure normally, then shrink to the smaller measured side, e.g. 300 ×
            // 200 becomes 200 × 200.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minSize, minSize);
            return ;
        }

        // 宽高都不为0时取较小值，否则取不为0的一边
        int maxSize = widthSize != 0 && heightSize != 0 ? Math.min(widthSize, heightSize)
                : Math.max(widthSize, heightSize);

        // Example: 1080 wide and 800 high gives 800; 1080 wide with height 0 gives 1080. One
        // EXACTLY spec for both axes makes children measure against a square.
        int measureSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
        //调用父组件的测量逻辑
        super.onMeasure(measureSpec, measureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(this, w, h, oldw, oldh);
        }
    }

    /**
     * Holds a single listener; setting another replaces it, and null turns the notices off.
     */
    @Override
    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.listener = listener;
    }
}
