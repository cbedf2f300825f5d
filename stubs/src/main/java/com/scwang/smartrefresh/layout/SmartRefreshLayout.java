// Stand-in for SmartRefreshLayout v1 (not served; the served v2 2.0.6/2.1.0 kernels are built on the old android.support classes and can't load here): pull down to refresh, pull up to load more, driving v1 headers/footers.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This layout handles only direct touch drags, with no nested-scrolling support, whereas the
 * library's SmartRefreshLayout also acts as a nested-scrolling parent, so a nested scrolling
 * child's overscroll does not open the header or footer here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;
    private static DefaultRefreshInitializer initializer;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, manualLoadMore, noMoreData, initialized;
    private RefreshState state = RefreshState.None;
    private int spinner, headerHeight, footerHeight;
    private float downY, lastY;
    private final int touchSlop;
    private ValueAnimator animator;
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int color) {
            if (color != 0) internal.getView().setBackgroundColor(color);
            return this;
        }
    };

    public SmartRefreshLayout(Context context) { this(context, null); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (initializer != null) initializer.initialize(context, this);
        if (header == null && headerCreator != null) setRefreshHeader(headerCreator.createRefreshHeader(context, this));
        if (footer == null && footerCreator != null) setRefreshFooter(footerCreator.createRefreshFooter(context, this));
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { headerCreator = creator; }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { footerCreator = creator; }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer init) { initializer = init; }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if ((header == null || v != header.getView()) && (footer == null || v != footer.getView())) return v;
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            boolean edge = c != content();
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), edge ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
        }
        setMeasuredDimension(w, h);
        if (header != null) headerHeight = Math.max(header.getView().getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
        if (footer != null) footerHeight = Math.max(footer.getView().getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        int w = r - l, h = b - t;
        if (content != null) content.layout(0, 0, w, h);
        if (header != null) header.getView().layout(0, -headerHeight, w, 0);
        if (footer != null) footer.getView().layout(0, h, w, h + footerHeight);
        if (!initialized) {
            initialized = true;
            if (header != null) header.onInitialized(kernel, headerHeight, headerHeight * 2);
            if (footer != null) footer.onInitialized(kernel, footerHeight, footerHeight * 2);
        }
        moveSpinner(spinner);
    }

    private void moveSpinner(int value) {
        spinner = value;
        View content = content();
        if (content != null) content.setTranslationY(value);
        if (header != null) {
            // Every header style other than FixedBehind is moved here as if it were Translate,
            // whereas the library also scales the header or keeps it fixed in front for its other
            // spinner styles.
            boolean behind = header.getSpinnerStyle() == SpinnerStyle.FixedBehind;
            header.getView().setTranslationY(behind ? Math.min(headerHeight, Math.max(0, value)) : Math.max(0, value));
            if (value >= 0 && headerHeight > 0) header.onMoving(state.ordinal() <= RefreshState.ReleaseToTwoLevel.ordinal(), value / (float) headerHeight, value, headerHeight, headerHeight * 2);
        }
        if (footer != null) {
            footer.getView().setTranslationY(Math.min(0, value));
            if (value <= 0 && footerHeight > 0) footer.onMoving(false, -value / (float) footerHeight, -value, footerHeight, footerHeight * 2);
        }
    }

    private void animateSpinner(int to, Runnable end) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(spinner, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) { if (end != null) end.run(); }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (state == newState) return;
        RefreshState old = state;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    public RefreshState getState() { return state; }

    private boolean canPullDown() { View c = content(); return enableRefresh && header != null && c != null && !c.canScrollVertically(-1); }

    private boolean canPullUp() { View c = content(); return enableLoadMore && !noMoreData && footer != null && c != null && !c.canScrollVertically(1); }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (state != RefreshState.None) return state == RefreshState.Refreshing || state == RefreshState.Loading ? false : super.onInterceptTouchEvent(e);
        if (e.getAction() == MotionEvent.ACTION_DOWN) { downY = lastY = e.getY(); return false; }
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) { lastY = e.getY(); return true; }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = e.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                int value = (int) (spinner + (e.getY() - lastY) / 2);
                lastY = e.getY();
                if (value > 0 && canPullDown()) setState(value >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                else if (value < 0 && canPullUp()) setState(-value >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                else value = 0;
                moveSpinner(value);
                return true;
            default:
                if (state == RefreshState.ReleaseToRefresh) startRefresh();
                else if (state == RefreshState.ReleaseToLoad) startLoadMore();
                else { setState(RefreshState.None); animateSpinner(0, null); }
                return true;
        }
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        header.onReleased(this, headerHeight, headerHeight * 2);
        animateSpinner(headerHeight, null);
        setState(RefreshState.Refreshing);
        header.onStartAnimator(this, headerHeight, headerHeight * 2);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.LoadReleased);
        footer.onReleased(this, footerHeight, footerHeight * 2);
        animateSpinner(-footerHeight, null);
        setState(RefreshState.Loading);
        footer.onStartAnimator(this, footerHeight, footerHeight * 2);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void finish(boolean refresh, boolean success) {
        if (state != (refresh ? RefreshState.Refreshing : RefreshState.Loading)) return;
        setState(refresh ? RefreshState.RefreshFinish : RefreshState.LoadFinish);
        RefreshInternal part = refresh ? header : footer;
        int delay = part == null ? 0 : part.onFinish(this, success);
        postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), Math.max(0, delay));
    }

    @Override
    public ViewGroup getLayout() { return this; }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) { enableRefresh = enabled; return this; }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; manualLoadMore = true; return this; }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        initialized = false;
        addView(newHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        initialized = false;
        enableLoadMore |= !manualLoadMore;
        addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; enableLoadMore |= !manualLoadMore; return this; }

    @Override
    public RefreshLayout setPrimaryColorsId(int... ids) {
        int[] colors = new int[ids.length];
        for (int i = 0; i < ids.length; i++) colors[i] = ContextCompat.getColor(getContext(), ids[i]);
        if (header != null) header.setPrimaryColors(colors);
        if (footer != null) footer.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        noMoreData = false;
        if (footer != null) footer.setNoMoreData(false);
        finish(true, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() { finish(false, true); return this; }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(false, true);
        noMoreData = true;
        if (footer != null) footer.setNoMoreData(true);
        return this;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        if (state == RefreshState.Refreshing) finishRefresh();
        else if (state == RefreshState.Loading) finishLoadMore();
        else if (spinner != 0) { setState(RefreshState.None); animateSpinner(0, null); }
        return this;
    }

    /** Opens the header and calls the refresh listener as if the user had pulled. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || header == null || !enableRefresh) return false;
        if (headerHeight == 0) headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        setState(RefreshState.PullDownToRefresh);
        startRefresh();
        return true;
    }
}
