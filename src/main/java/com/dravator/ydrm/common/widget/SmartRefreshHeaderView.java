/*
 * A classic pull-down header whose spinner is the frame animation anim_refresh in place of the
 * stock progress image. Construction swaps in that drawable, applies the static progressTint if it
 * is set, and hides the last-update line. The refresh layout then drives the header through its
 * callbacks: onMoving, onStartAnimator and onStateChanged start the frames and set the hint text,
 * and onFinish or the RefreshFinish state stop them.
 */
package com.dravator.ydrm.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.dravator.ydrm.common.R;

/**
 * @Description 下拉刷新样式
 */
public class SmartRefreshHeaderView extends ClassicsHeader implements RefreshHeader {
    /**
     * Shared by all headers: when nonzero it tints each header created afterwards, while
     * setProgressColor changes only one instance.
     */
    public static int progressTint;
    private AnimationDrawable progressAnimation;
    /**
     * Records whether onMoving has already started the frames for the current pull, so it does not
     * start them again on every move.
     */
    private boolean animating;

    public SmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public SmartRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected void initView(Context context) {
        // The cast requires anim_refresh to be an AnimationDrawable; the same drawable is later
        // tinted, started and stopped.
        mProgressView.setImageResource(R.drawable.anim_refresh);
        progressAnimation = (AnimationDrawable) mProgressView.getDrawable();
        if (progressTint != 0) {
            DrawableCompat.setTint(mProgressView.getDrawable(), progressTint);
        }
        mTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        mEnableLastTime = false;
        mLastUpdateText.setVisibility(GONE);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the frames and clears the pull flag; returning 0 asks the layout for no extra
        // delay before it closes the header.
        if (progressAnimation != null && progressAnimation.isRunning()) {
            progressAnimation.stop();
        }
        animating = false;
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // percent is the pull distance relative to the header height: dropping below 1 re-arms the
        // flag and reaching 1 starts the frames once. The frames keep running if the user pulls
        // back.
        if (percent < 1 && animating) {
            animating = false;
        }
        if (percent >= 1 && !animating) {
            if (!progressAnimation.isRunning()) {
                progressAnimation.start();
            }
            animating = true;
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!progressAnimation.isRunning()) {
            progressAnimation.start();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Each pull or refresh state makes sure the frames run and shows its hint, and only
        // RefreshFinish stops them. ReleaseToTwoLevel reuses the parent's secondary text.
        switch (newState) {
            case PullDownToRefresh:
                if (!progressAnimation.isRunning()) {
                    progressAnimation.start();
                }
                mTitleText.setText(R.string.listview_header_hint_normal);
                break;
            case Refreshing:
                if (!progressAnimation.isRunning()) {
                    progressAnimation.start();
                }
                mTitleText.setText(R.string.refreshing);
                break;
            case ReleaseToRefresh:
                if (!progressAnimation.isRunning()) {
                    progressAnimation.start();
                }
                mTitleText.setText(R.string.listview_header_hint_release);
                break;
            case RefreshFinish:
                if (progressAnimation.isRunning()) {
                    progressAnimation.stop();
                }
                mTitleText.setText(R.string.refresh_done);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                break;
            default:
                break;
        }
    }

    /**
     * Tints whatever drawable the progress view holds now; with no drawable nothing changes.
     */
    public void setProgressColor(@ColorInt int color) {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    public void setStatusTextColor(@ColorInt int color) {
        mTitleText.setTextColor(color);
    }
}
