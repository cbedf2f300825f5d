// Stand-in for SmartRefreshLayout v1's InternalClassics (not served here): the shared title/arrow/progress parts of the classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends RelativeLayout implements RefreshInternal {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected RefreshKernel mRefreshKernel;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;
    protected int mBackgroundColor;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public T setFinishDuration(int delay) { mFinishDuration = delay; return (T) this; }

    public T setSpinnerStyle(SpinnerStyle style) { mSpinnerStyle = style; return (T) this; }

    public T setPrimaryColor(int primaryColor) {
        mBackgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (mRefreshKernel != null) mRefreshKernel.requestDrawBackgroundFor(this, primaryColor);
        return (T) this;
    }

    public T setAccentColor(int accentColor) {
        if (mTitleText != null) mTitleText.setTextColor(accentColor);
        if (mArrowDrawable != null) mArrowDrawable.setColor(accentColor);
        if (mProgressDrawable != null) mProgressDrawable.setColor(accentColor);
        return (T) this;
    }

    /**
     * Both colors are always applied, so a color set earlier through setPrimaryColor or
     * setAccentColor is replaced. The library's classic views keep colors that were set on them
     * directly.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setPrimaryColor(colors[0]);
        if (colors.length > 1) setAccentColor(colors[1]);
    }

    @Override
    public View getView() { return this; }

    @Override
    public SpinnerStyle getSpinnerStyle() { return mSpinnerStyle; }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        if (mBackgroundColor != 0) kernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) { }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) { onStartAnimator(refreshLayout, height, maxDragHeight); }

    /** Shows the spinning progress in place of the arrow. */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mProgressView == null) return;
        if (mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);
            if (mProgressView.getDrawable() instanceof Animatable) ((Animatable) mProgressView.getDrawable()).start();
            else mProgressView.animate().rotation(36000).setDuration(100000);
        }
    }

    /** Stops the progress; returns how long the finished state stays before the spinner closes. */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressView != null) {
            if (mProgressView.getDrawable() instanceof Animatable) ((Animatable) mProgressView.getDrawable()).stop();
            else mProgressView.animate().rotation(0).setDuration(0);
            mProgressView.setVisibility(GONE);
        }
        return mFinishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) { }

    @Override
    public boolean isSupportHorizontalDrag() { return false; }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) { }
}
