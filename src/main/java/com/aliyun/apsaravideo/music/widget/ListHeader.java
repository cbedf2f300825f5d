/*
 * Pull-to-refresh header: a RelativeLayout that inflates a status text and an icon, keeps the icon
 * spinning and rewrites the text as the layout moves through refresh states. initView builds the
 * view and starts an endless rotation, which onAttachedToWindow restarts and onDetachedFromWindow
 * cancels. The layout hands over its kernel in onInitialized, then calls onStateChanged on each
 * state change and onFinish when a refresh ends. The drag, release and color callbacks are left
 * empty.
 */
package com.aliyun.apsaravideo.music.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.aliyun.apsaravideo.music.R;
import com.aliyun.svideo.base.widget.beauty.face.BeautyDefaultFaceSettingView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * des:下拉刷新header
 */
@SuppressLint("RestrictedApi")
public class ListHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Returned from onFinish as the time the layout keeps the result text shown; nothing in this
     * class assigns it, so it stays 0 unless a subclass sets it.
     */
    protected int mFinishDuration;
    /**
     * These texts are static and not final, so they are shared by every header; reassigning one
     * changes what all headers show on their next state update.
     */
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_LOADING = "正在加载";
    public static String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新";
    public static String REFRESH_HEADER_RELEASE = "释放刷新";
    public static String REFRESH_HEADER_SECONDARY = "释放进入二楼";
    private TextView mHeaderText;
    private ImageView mProgressView;
    /**
     * Set in onInitialized; it is null until the layout calls that method.
     */
    private RefreshKernel mRefreshKernel;
    /**
     * Defaults to false, which makes getSpinnerStyle return Translate.
     */
    private boolean isLeadNewsHeader;

    /**
     * Passed to the kernel as the header background in onInitialized; nothing in this class
     * assigns it, so it holds the int default.
     */
    private int mBackgroundColor;

    /**
     * Kept so the attach and detach callbacks can restart and cancel the same animator that
     * initView created.
     */
    private ObjectAnimator mRotateAnimator;

    /**
     * Each constructor runs initView after super, so every instance gets the same child views and
     * animator.
     */
    public ListHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public ListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(21)
    public ListHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // 70 dp in pixels, the least height the header asks for.
        setMinimumHeight(BeautyDefaultFaceSettingView.dp2px(context, 70));
        // Inflated with a null parent, so the layout's own root params are not applied; the params
        // built below make it full width, wrap its height and center it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_refresh_header, null, false);
        mHeaderText = view.findViewById(R.id.tv_refresh_state);
        mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
        mProgressView = view.findViewById(R.id.iv_refresh_progress);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        addView(view, layoutParams);

        // In the layout editor preview the header shows the refreshing text instead of the
        // pull-down text.
        if (isInEditMode()) {
            mHeaderText.setText(REFRESH_HEADER_REFRESHING);
        }

        //start the animation
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mProgressView, "rotation",
                0, -360f);
        // A linear interpolator keeps the speed constant, so there is no slowdown at each repeat.
        // From 0 to -360 over 2000 ms turns the icon one full counter-clockwise turn every 2
        // seconds, repeated without end.
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setDuration(2000);
        objectAnimator.start();
        mRotateAnimator = objectAnimator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isStarted check avoids starting the animator again from 0 while it is still running,
        // as on the first attach right after initView has started it.
        if (mRotateAnimator != null && !mRotateAnimator.isStarted()) {
            mRotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the endless animator from running while the header is off
        // screen; a later attach starts it again.
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // True pins the header in front of the content (FixedFront); false moves it with the
        // content as it is pulled (Translate).
        return isLeadNewsHeader ? SpinnerStyle.FixedFront : SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mHeaderText.setText(REFRESH_HEADER_FINISH);
        } else {
            mHeaderText.setText(REFRESH_HEADER_FAILED);
        }
        return mFinishDuration;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        // Keeps the kernel, then asks it to draw this header's background in mBackgroundColor.
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, mBackgroundColor);
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None shares the pull-down text, so a header that returns to idle reads correctly for
            // the next pull; states not listed leave the text unchanged.
            case None:
            case PullDownToRefresh:// 下拉刷新
                mHeaderText.setText(REFRESH_HEADER_PULLDOWN);
                break;
            case Refreshing:
            case RefreshReleased:// 正在刷新
                mHeaderText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:// 释放刷新
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                break;
            case ReleaseToTwoLevel:// 释放进入二楼
                mHeaderText.setText(REFRESH_HEADER_SECONDARY);
                break;
            case Loading:
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the flag read by getSpinnerStyle.
     */
    public void setLeadNewsHeader(boolean leadNewsHeader) {
        isLeadNewsHeader = leadNewsHeader;
    }
}
