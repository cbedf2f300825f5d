/*
 * Makes a floating child of a RelativeLayout follow the finger, keeps it inside its parent, and
 * slides it to the nearer side edge on release. During a drag, layoutParams rewrites the left and
 * top margins. On release, a move beyond touch slop starts a timed slide through anchorToSide and
 * AnchorAnimRunnable, and a tap calls the MoveViewClick listener. The view and parent sizes
 * recorded in onSizeChanged drive both the clamping and the slide, and isAnchoring blocks touch
 * handling until the slide ends.
 */
package com.ixbero.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FingerMoveViewContainer extends FrameLayout {

    // 记录当前按下的坐标
    private int xInView;
    //相对屏幕的坐标
    private float xInScreen;
    // 记录当前按下的坐标
    private int yInView;
    //相对屏幕的坐标
    private float yInScreen;

    /**
     * Finger position inside the view at ACTION_DOWN. Because the view follows the finger, each
     * move's offset from this point is the step to apply.
     */
    private int lastX;
    private int lastY;

    /**
     * Raw screen position at ACTION_DOWN, compared on release with the latest raw position to tell
     * a drag from a tap.
     */
    private float xDownInScreen;


    private float yDownInScreen;


    private RelativeLayout.LayoutParams mLayoutParams;
    private int mParentWidth;
    private int mParentHeight;
    public int mWidth;
    public int mHeight;
    /**
     * True while a slide runs; onTouchEvent consumes every event until AnchorAnimRunnable clears
     * it.
     */
    public boolean isAnchoring;

    /**
     * Lets onSizeChanged record sizes only the first time; later size changes are ignored.
     */
    private boolean alreadySize;

    public FingerMoveViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public FingerMoveViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FingerMoveViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
    }

    /**
     * Picks the side by the view's center and keeps a 15 dp gap. Example with a 1080 px parent, a
     * 300 px view and density 3 (margin 45): left 700 gives center 850, so the right side, a
     * distance of 1080 - 1000 - 45 = 35 and a time of 35/300*600 = 70 ms. Left 100 gives a
     * distance of 45 - 100 = -55 and a time of 110 ms once the absolute value is taken.
     */
    private void anchorToSide() {
        int left = getLeft();
        int right = getRight();
        isAnchoring = true;
        int xDistance = 0;
        int halfParentWidth = mParentWidth / 2;
        int centerX = left + mWidth / 2;
        int margin = dp2px(15);
        if (centerX > halfParentWidth) {
            //移动到右侧 离右边边距15
            xDistance = mParentWidth - right - margin;

        } else {
            xDistance = margin - left;
        }

        Log.e("FingerMoveViewContainer", "xDistance  " + xDistance);

        int animTime = (int) ((xDistance / (float) mWidth * 600f));
        post(new AnchorAnimRunnable(Math.abs(animTime), xDistance, System.currentTimeMillis()));
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 2.0 gives 30.5, which the cast truncates to
     * 30.
     */
    public int dp2px(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    private class AnchorAnimRunnable implements Runnable {
        private int animTime;

        private long currentStartTime;
        private Interpolator interpolator;
        private int startX;
        private int startY;
        private int xDistance;


        /**
         * The start position is read here, so every frame offsets from where the slide began.
         */
        public AnchorAnimRunnable(int animTime, int xDistance, long currentStartTime) {
            this.animTime = animTime;
            this.currentStartTime = currentStartTime;
            interpolator = new AccelerateDecelerateInterpolator();
            this.xDistance = xDistance;
            this.startX = getLeft();
            this.startY = getTop();
        }

        @Override
        public void run() {
            // Past the duration the runnable stops reposting itself; with a zero duration it ends
            // on its first run.
            if (System.currentTimeMillis() >= currentStartTime + animTime) {
                //动画结束 恢复状态
                isAnchoring = false;
                return;
            }
            float elapsed = System.currentTimeMillis() - currentStartTime;
            float factor = elapsed / animTime;
            // Eases the 0..1 fraction so the slide speeds up and then slows; the truncated offset
            // is added to the start position.
            float delta = interpolator.getInterpolation(factor);
            int xMoveDistance = (int) (xDistance * delta);
            Log.e("FingerMoveViewContainer", "delta:  " + delta + "  xMoveDistance  " + xMoveDistance);

            layoutParams(startX + xMoveDistance, startY, startX + mWidth + xMoveDistance, startY + mHeight);

            postDelayed(this, 16);
        }
    }

    /**
     * Only left and top are applied, as margins; right and bottom are not read, and the width is
     * set to mWidth. The right-align rule and right margin are cleared so the left margin alone
     * places the view. The parent must give RelativeLayout params, or the cast fails.
     */
    public void layoutParams(int left, int top, int right, int bottom) {
        mLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        mLayoutParams.rightMargin = 0;
        mLayoutParams.leftMargin = left;
        mLayoutParams.topMargin = top;
        mLayoutParams.width = mWidth;
        setLayoutParams(mLayoutParams);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!alreadySize) {
            mWidth = getWidth();
            mHeight = getHeight();
            ViewGroup parent = (ViewGroup) getParent();

            if (parent != null) {
                mParentWidth = parent.getWidth();
                mParentHeight = parent.getHeight();
            }
            alreadySize = true;
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isAnchoring) return true;

        xInView = (int) event.getX();
        yInView = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = xInView;
                lastY = yInView;
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();

                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                int dx = xInView - lastX;
                int dy = yInView - lastY;
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                // Each overflowing edge is pinned inside the parent, using the sizes recorded in
                // onSizeChanged.
                if (left <= 0) {
                    left = 0;
                    right = mWidth;
                }
                if (top <= 0) {
                    top = 0;
                    bottom = mHeight;
                }
                if (left >= mParentWidth - mWidth) {
                    left = mParentWidth - mWidth;
                    right = mParentWidth;
                }

                if (top >= mParentHeight - mHeight) {
                    top = mParentHeight - mHeight;
                    bottom = mParentHeight;
                }
                layoutParams(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                // A raw move beyond touch slop on either axis counts as a drag. With no move
                // event, xInScreen still equals the down point, so the release counts as a tap.
                if (Math.abs(xDownInScreen - xInScreen) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(yDownInScreen - yInScreen) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {//拖动事件
                    anchorToSide();
                } else {
                    if (moveViewClick != null) {
                        moveViewClick.onClick(this);
                    }
                    // After a tap the event is reported as not consumed.
                    return false;
                }
                break;
        }
        return true;
    }

    private MoveViewClick moveViewClick;

    public void setMoveViewClick(MoveViewClick moveViewClick) {
        this.moveViewClick = moveViewClick;
    }

    public MoveViewClick getMoveViewClick() {
        return moveViewClick;
    }

    public interface MoveViewClick {
        void onClick(View moveView);
    }
}
