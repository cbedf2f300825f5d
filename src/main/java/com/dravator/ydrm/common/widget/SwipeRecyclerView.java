/*
 * A RecyclerView that records touch points and, on ACTION_DOWN, works out the adapter position of
 * the child under the finger; every event still goes to RecyclerView's own handling. The
 * constructor sets up the touch slop, a menu width and a linear-speed Scroller. While the scroller
 * is running, computeScroll scrolls currentMenu by its current x each frame.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {

    private LinearLayout previousMenu;
    private LinearLayout currentMenu;
    private Scroller scroller;
    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    private int scrollBase;
    private int scrollLimit;
    //删除位置监听
    private OnRightClickListener rightClickListener;
    //删除位置
    private int touchedPosition;
    private Context context;
    //是否可以滑动
    private boolean swipeEnabled = true;

    private int touchSlop;

    public interface OnRightClickListener {
        void onRightClick(int position, String direction);
    }

    public void setRightClickListener(OnRightClickListener listener) {
        rightClickListener = listener;
    }

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 180 dp in pixels, rounded: at density 3.0 this is 540.5, truncated to 540.
        menuWidth = (int) (context.getResources().getDisplayMetrics().density * 180 + 0.5f);
        // The linear interpolator keeps the scroll at a constant speed.
        scroller = new Scroller(context, new LinearInterpolator(context, null));
    }

    private int menuWidth;

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            currentMenu.scrollBy(scroller.getCurrX(), 0);
            // Invalidating asks for another frame, so computeScroll runs again until the scroller
            // finishes.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downX = x;
                downY = y;
                //获取当前显示的item布局
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                Rect frame = new Rect();
                //找到被侧滑的布局（可能有header&footer布局，这里找到的不是我们想要的）
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {

                    View child = getChildAt(i);

                    if (child.getVisibility() == View.VISIBLE) {


                        child.getHitRect(frame);
                        // Hit rects are in this view's coordinates, as are the event's x and y;
                        // with first visible position 5 and the third child hit (i = 2),
                        // touchedPosition becomes 7. If no child contains the point, the earlier
                        // value is kept.
                        if (frame.contains(x, y)) {
                            touchedPosition = firstPosition + i;
                            break;
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                moveX = x;
                moveY = y;
                break;
            case MotionEvent.ACTION_UP:

                // On lift, the current menu becomes the previous one.
                previousMenu = currentMenu;
                break;
            default:
                break;
        }
        // Always handing the event on keeps normal scrolling and flinging working.
        return super.onTouchEvent(event);
    }


}
