// Stand-in for SmartRefreshLayout v1's ClassicsHeader (not served here): arrow, progress, state text and last-update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    protected TextView mLastUpdateText;
    protected boolean mEnableLastTime = true;
    protected String mTextPulling = "下拉可以刷新", mTextRefreshing = "正在刷新...", mTextLoading = "正在加载...", mTextRelease = "释放立即刷新",
            mTextFinish = "刷新完成", mTextFailed = "刷新失败", mTextUpdate = "上次更新 M-d HH:mm", mTextSecondary = "释放进入二楼";

    public ClassicsHeader(Context context) { this(context, null); }

    /**
     * No styled attributes are read from attrs, so XML cannot change the texts, colors or sizes
     * here, unlike the library's ClassicsHeader.
     */
    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float dp = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * dp));
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xFF666666);
        mTitleText.setText(mTextPulling);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(0xFF7C7C7C);
        mLastUpdateText.setTextSize(12);
        center.addView(mTitleText);
        center.addView(mLastUpdateText);
        LayoutParams lpCenter = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        center.setId(generateViewId());
        addView(center, lpCenter);
        mArrowView = new ImageView(context);
        mArrowDrawable = new ArrowDrawable();
        mArrowDrawable.setColor(0xFF666666);
        mArrowView.setImageDrawable(mArrowDrawable);
        mProgressView = new ImageView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xFF666666);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        for (ImageView v : new ImageView[]{mArrowView, mProgressView}) {
            LayoutParams lp = new LayoutParams((int) (20 * dp), (int) (20 * dp));
            lp.addRule(CENTER_VERTICAL);
            lp.addRule(LEFT_OF, center.getId());
            lp.rightMargin = (int) (20 * dp);
            addView(v, lp);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        // The prefix is cut from the pattern, so only month-day and 24-hour time are shown, and
        // the time is never saved. The line stays empty until this view's first successful
        // refresh, unlike the library's header, which shows the prefix and restores the last time.
        if (success && mEnableLastTime) mLastUpdateText.setText(new SimpleDateFormat(mTextUpdate.replace("上次更新 ", ""), Locale.getDefault()).format(new Date()));
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mLastUpdateText.setVisibility(mEnableLastTime && newState != RefreshState.TwoLevel ? VISIBLE : GONE);
        switch (newState) {
            case None:
                mArrowView.setVisibility(VISIBLE);
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                mArrowView.setVisibility(VISIBLE);
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(mTextRefreshing);
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                mArrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(mTextSecondary);
                mArrowView.animate().rotation(0);
                break;
            case Loading:
                mArrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            default:
                break;
        }
    }
}
