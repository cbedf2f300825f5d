// Stand-in for SmartRefreshLayout v1's ClassicsFooter (not served here): arrow, progress and state text, with a "no more data" state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    protected String mTextPulling = "上拉加载更多", mTextRelease = "释放立即加载", mTextLoading = "正在加载...", mTextRefreshing = "正在刷新...",
            mTextFinish = "加载完成", mTextFailed = "加载失败", mTextNothing = "没有更多数据了";
    protected boolean mNoMoreData;

    public ClassicsFooter(Context context) { this(context, null); }

    /**
     * The AttributeSet goes only to the superclass and no styled attributes are read, so only the
     * fixed texts, colors and sizes set below apply, unlike the library's ClassicsFooter, which
     * takes them from XML.
     */
    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float dp = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * dp));
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xFF666666);
        mTitleText.setText(mTextPulling);
        mTitleText.setId(generateViewId());
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(mTitleText, lpTitle);
        mArrowView = new ImageView(context);
        mArrowDrawable = new ArrowDrawable();
        mArrowDrawable.setColor(0xFF666666);
        mArrowView.setImageDrawable(mArrowDrawable);
        mArrowView.setRotation(180);
        mProgressView = new ImageView(context);
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xFF666666);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        for (ImageView v : new ImageView[]{mArrowView, mProgressView}) {
            LayoutParams lp = new LayoutParams((int) (20 * dp), (int) (20 * dp));
            lp.addRule(CENTER_VERTICAL);
            lp.addRule(LEFT_OF, mTitleText.getId());
            lp.rightMargin = (int) (20 * dp);
            addView(v, lp);
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mNoMoreData) return 0;
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        return super.onFinish(layout, success);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? mTextNothing : mTextPulling);
            mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) return;
        switch (newState) {
            case None:
                mArrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                mArrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                mArrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                mArrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
