/*
 * Lets the user drag the activity's content rightwards from the left edge to close it, while the
 * previous activity is drawn beneath at half the offset. attachToActivity moves the window's
 * content view into this FrameLayout, and a ViewDragHelper drives the drags. Its callbacks store
 * the offset in left, top and scrollPercent and request redraws. computeScroll turns scrollPercent
 * into shadowAlpha and advances settling, onLayout keeps the content at the stored offset, and
 * drawChild paints the previous activity, shadow and scrim. A slide that reaches full width
 * finishes the activity, whether it comes from a release or from smoothClose.
 */
package com.dravator.xinhuasdk.base.parallaxbacklayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.dravator.xinhuasdk.R;

public class ParallaxBackLayout extends FrameLayout {
    public interface SideslipCloseListener {
        void onClose();
    }

    /**
     * 拖出阈值30%
     */
    public float scrollThreshold = 0.3f;

    /**
     * Only bit 1 is tested. It is set when a drag starts at the left edge or by smoothClose, and
     * nothing here clears it.
     */
    public int edgeFlags;

    public ParallaxBackHelper helper;

    private boolean gestureEnabled = true;
    /**
     * A view which can be dragged out
     */
    public View contentView;
    public ViewDragHelper dragHelper;

    /**
     * Equals 1 - scrollPercent, refreshed in computeScroll; it scales both the shadow and the
     * scrim.
     */
    private float shadowAlpha;

    public int top;
    public int left;
    /**
     * Offset as a fraction of the content width: 0 when closed, 1 when fully slid out. It is
     * updated only while the left-edge flag is set.
     */
    public float scrollPercent;
    private int scrimColor = -1728053248;
    private Drawable shadowDrawable;
    /**
     * True only while onLayout positions the content, so that requestLayout calls made during that
     * pass are dropped.
     */
    private boolean inLayout;

    public SideslipCloseListener closeListener;

    public ParallaxBackLayout(Context context) {
        this(context, null);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallaxBackLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The callback receives every drag decision; this layout is the parent whose child is
        // dragged.
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        shadowDrawable = getResources().getDrawable(R.drawable.shadow_left);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean drawContent = (child == contentView);
        // helper is set by attachToActivity. The previous activity is painted before each child,
        // so the content then covers all of it except the strip its offset uncovers.
        if (gestureEnabled && helper.hasPrevious()) {
            drawPreviousActivity(canvas, child);
        }
        boolean ret = super.drawChild(canvas, child, drawingTime);

        // Shadow and scrim appear only for the content child, only while the drag helper is not
        // idle (state 0), and only while some opacity remains.
        if (shadowAlpha > 0 && drawContent && dragHelper.getViewDragState() != 0) {
            drawShadow(canvas, child);
            drawScrim(canvas, child);
        }
        return ret;
    }

    private void drawShadow(Canvas canvas, View child) {
        // The shadow fills a strip as wide as the drawable's intrinsic width, directly left of the
        // content's left edge.
        shadowDrawable.setBounds(child.getLeft() - shadowDrawable.getIntrinsicWidth(),
                child.getTop(), child.getLeft(), child.getBottom());
        shadowDrawable.setAlpha((int) (shadowAlpha * 0xFF));
        shadowDrawable.draw(canvas);
    }

    private void drawScrim(Canvas canvas, View child) {
        // The scrim keeps its RGB bits and scales only its alpha byte; with shadowAlpha 0.5 an
        // alpha of A becomes A/2, truncated.
        int baseAlpha = (scrimColor & 0xFF000000) >>> 24;
        int alpha = (int) (baseAlpha * shadowAlpha);
        int color = (alpha << 24) | (scrimColor & 0xFFFFFF);

        if ((edgeFlags & 1) != 0) {
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
        }

        canvas.drawColor(color);
    }

    private void drawPreviousActivity(Canvas canvas, View child) {
        if (child.getLeft() == 0) {
            return;
        }

        int restoreCount = canvas.save();
        // Shifts the previous activity left by half the uncovered width. Example: width 1000 and
        // content left 400 give a translate of -300 and a clip of 0..700, which ends on screen at
        // x = 400, the content's left edge.
        canvas.translate((child.getLeft() - getWidth()) / 2, 0);
        canvas.clipRect(0, 0, (child.getLeft() + getWidth()) / 2, child.getBottom());

        ParallaxBackHelper previousHelper = helper.getPreviousHelper();
        if (previousHelper != null) {
            previousHelper.drawContent(canvas);
        }

        canvas.restoreToCount(restoreCount);
    }

    /**
     * 设置要拖动的view
     */
    public View getContentView() {
        return contentView;
    }

    private void setContentView(View contentView) {
        this.contentView = contentView;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean hasDragged = false;

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // 滑动时视窗偏移的百分比
            if ((edgeFlags & 1) != 0) {
                // Example: left 300 with content width 1000 gives 0.3, exactly the default
                // threshold.
                scrollPercent = Math.abs((float) left / (contentView.getWidth()));
            }
            // 记录内容视图的位置
            ParallaxBackLayout.this.left = left;
            ParallaxBackLayout.this.top = top;
            // 使视窗重绘
            invalidate();

            if (scrollPercent < scrollThreshold && !hasDragged) {
                hasDragged = true;
            }
            // The isFinishing check makes the listener and finish run once, even though further
            // position changes follow while settling.
            if(scrollPercent >= 1f&& !helper.getActivity().isFinishing()){
                if(closeListener!=null){
                    closeListener.onClose();
                }
                helper.getActivity().finish();
                helper.getActivity().overridePendingTransition(0, R.anim.mate10_fade_out);
            }
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {

            // Capture needs the touch to have started at the left edge (edge flag 1); the & with
            // the vertical slop test (direction 2) rejects pointers already moving vertically.
            boolean ret = dragHelper.isEdgeTouched(1, pointerId);
            if (ret) {
                edgeFlags = 1;
                hasDragged = true;
            }

            return ret & !dragHelper.checkTouchSlop(2, pointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int childWidth = releasedChild.getWidth();
            int left = 0;
            if ((edgeFlags & 1) != 0) {
                // Any rightward fling slides the content out. With no velocity, it slides out only
                // above the threshold. Example: width 1000, left 350, so 0.35 > 0.3 and it slides
                // to 1000. A leftward fling always returns to 0.
                left = xvel > 0 || xvel == 0 && scrollPercent > scrollThreshold ? childWidth : 0;
            }
            dragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int ret = 0;
            if ((edgeFlags & 1) != 0) {
                // The content stays within 0..width; with width 1000, -20 becomes 0 and 1200
                // becomes 1000. Without the left-edge flag it cannot move.
                ret = Math.min(child.getWidth(), Math.max(left, 0));
            }
            return ret;

        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Any nonzero range lets ViewDragHelper treat the child as horizontally draggable when
            // deciding whether to intercept.
            return 1;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return 0;
        }
    }

    @Override
    public void computeScroll() {
        // Called on every draw pass, so shadowAlpha follows scrollPercent both during a drag and
        // while settling.
        shadowAlpha = 1 - scrollPercent;
        // continueSettling moves the content one animation step; reposting keeps the steps going
        // until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        // Uses the stored offset instead of 0, so a relayout during a drag or settle does not snap
        // the content back.
        if (contentView != null)
            contentView.layout(left, top, left + contentView.getMeasuredWidth(), top
                    + contentView.getMeasuredHeight());
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        // Stops a child's layout request made inside onLayout from scheduling yet another pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        }
        boolean ret = false;
        try {
            // An ArrayIndexOutOfBoundsException from the drag helper is treated as not
            // intercepting.
            ret = dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled) {
            return false;
        }
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
        }
        // Returning true even when processing throws keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    /**
     * 设置回调方法
     */
    public void setCallGestureSideslipClose(SideslipCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * 获取回调方法
     */
    public SideslipCloseListener getCallGestureSideslipClose() {
        return closeListener;
    }

    /**
     * 是否允许滑动
     */
    public void setEnableGesture(boolean isForbid) {
        gestureEnabled = isForbid;
    }

    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    /**
     * Set the threshold value of scrolling offsets, if exceeded,
     * close the Activity.
     */
    public void setScrollThresHold(float threshold) {
        // Only values strictly between 0 and 1 are accepted; 0 and 1 themselves throw.
        if (threshold >= 1.0f || threshold <= 0) {
            throw new IllegalArgumentException("Threshold value should be between 0 and 1.0");
        }
        scrollThreshold = threshold;
    }

    public void attachToActivity(ParallaxBackHelper helper) {
        this.helper = helper;
        ViewGroup decor = (ViewGroup) helper.getActivity().getWindow().getDecorView();
        // Takes the decor view's first child, the window's content, and wraps it. This must run
        // after the activity's content exists, which is why the helper calls it from onPostCreate.
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        setContentView(decorChild);
        decor.addView(this);
    }

    /**
     * 平滑结束Activity
     */
    public void smoothClose() {
        // With gestures off, the activity finishes at once, with no slide and no close listener
        // call.
        if (!gestureEnabled) {
            helper.getActivity().finish();
            return;
        }

        int len = contentView.getWidth();
        edgeFlags = 1;
        // Sets the left-edge flag so the callbacks track this slide. Settling to full width brings
        // scrollPercent to 1, which then finishes the activity in onViewPositionChanged.
        dragHelper.smoothSlideViewTo(contentView, len, 0);
        invalidate();
    }
}
