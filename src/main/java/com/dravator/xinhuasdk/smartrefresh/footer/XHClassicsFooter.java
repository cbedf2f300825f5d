/*
 * Load-more footer for SmartRefreshLayout that shows an arrow, a progress image and a title, and,
 * once no-more-data is set, hides the arrow and shows a line on each side of the "nothing" text.
 * The constructor inflates the layout, then reads size, drawable, color, duration, spinner-style
 * and text attributes. Each of the seven captions comes from its XML attribute first, then from
 * the matching public static default, then from a string resource. Afterwards the refresh layout
 * drives the footer through onStateChanged, onStartAnimator and onFinish, and all three do nothing
 * while noMoreData is set. setNoMoreData is the only method that flips that flag and the side
 * lines.
 */
package com.dravator.xinhuasdk.smartrefresh.footer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.utils.DisplayUtils;

/**
 * 经典样式刷新尾，没有更多数据时显示两侧分割线
 */
public class XHClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {

    //<editor-fold desc="文本字段">
    // 全局默认文本，为 null 时使用资源中的字符串
    public static String textPulling;
    /**
     * The static defaults are read only in the constructor, so they must be assigned before a
     * footer is created; changing one later does not affect footers that already exist.
     */
    public static String textRelease;
    public static String textLoading;
    public static String textRefreshing;
    public static String textFinish;
    public static String textFailed;
    public static String textNothing;
    //</editor-fold>
    //<editor-fold desc="Field">
    protected View noMoreDataLineLeft, noMoreDataLineRight;
    /**
     * Per-instance captions resolved once in the constructor; the state callbacks and
     * setNoMoreData only choose among them.
     */
    protected String pullingText, releaseText, loadingText, refreshingText, finishText, failedText, nothingText;
    protected boolean noMoreData;//是否全部加载完成
    //</editor-fold>

    public XHClassicsFooter(Context context) {
        this(context, null);
    }

    public XHClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout is inflated with this view as root, so the child views below exist only after
        // this call; a layout without those ids would leave the fields null.
        View.inflate(context, R.layout.srl_xh_classics_footer, this);

        mArrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        mProgressView = (ImageView) findViewById(R.id.srl_classics_progress);
        mTitleText = (TextView) findViewById(R.id.srl_classics_title);
        noMoreDataLineLeft = findViewById(R.id.srl_classics_no_more_data_line_left);
        noMoreDataLineRight = findViewById(R.id.srl_classics_no_more_data_line_right);

        // The side lines start hidden to match noMoreData starting false; after this,
        // setNoMoreData updates them only when the flag actually changes.
        showBottomLine(false);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XHClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // Arrow and progress share one right margin, which defaults to 20dp when the attribute is
        // absent.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, (int) DisplayUtils.dp2px(context, 20.0F));
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is applied after the arrow- and progress-specific sizes, so it wins when
        // both are set; for example, an arrow size of 20dp and a drawable size of 24dp leave the
        // arrow at 24dp.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, lpProgress.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute value is used directly as an index into SpinnerStyle.values, so it must lie within that
        // array. When it is absent, the current style's index is used.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        // A drawable from XML takes precedence; otherwise a gray ArrowDrawable is created only if
        // the inflated layout gave the view no image.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        // The progress view is resolved the same way: an XML drawable first, else a gray
        // ProgressDrawable only when the view has none.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            mProgressDrawable = new com.scwang.smartrefresh.layout.internal.ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(16.0F)));
        }

        // Colors are passed to the base class only when the attribute is present, so an absent
        // attribute leaves the base defaults untouched.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each caption is resolved in this order: XML attribute, then static default, then string
        // resource; the "nothing" caption falls back to this SDK's own srl_xh_footer_nothing
        // string.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullingText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else if (textPulling != null) {
            pullingText = textPulling;
        } else {
            pullingText = context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else if (textRelease != null) {
            releaseText = textRelease;
        } else {
            releaseText = context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else if (textLoading != null) {
            loadingText = textLoading;
        } else {
            loadingText = context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else if (textRefreshing != null) {
            refreshingText = textRefreshing;
        } else {
            refreshingText = context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else if (textFinish != null) {
            finishText = textFinish;
        } else {
            finishText = context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            failedText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else if (textFailed != null) {
            failedText = textFailed;
        } else {
            failedText = context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            nothingText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else if (textNothing != null) {
            nothingText = textNothing;
        } else {
            nothingText = context.getString(R.string.srl_xh_footer_nothing);
        }
        // The TypedArray is recycled after the last attribute read, so no ta call may be added
        // below this line.
        ta.recycle();

        mProgressView.animate().setInterpolator(null);

        // In the layout editor the preview shows the loading look, with the loading text and no
        // arrow; at runtime the footer starts in the pull state with the progress image hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullingText);
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

    }

    /**
     * Once no more data has been set, this returns 0 without touching the text or calling super;
     * otherwise it shows the finish or failed caption and returns the base class's value.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (noMoreData) return 0;
        mTitleText.setText(success ? finishText : failedText);
        return super.onFinish(refreshLayout, success);
    }

    /**
     * The base loading animation is skipped while the footer is in the no-more-data state.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int headHeight, int extendHeight) {
        if (noMoreData) return;
        super.onStartAnimator(refreshLayout, headHeight, extendHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = mArrowView;
        // In the no-more-data state every state change is ignored, so the nothing caption and side
        // lines stay in place.
        if (noMoreData) return;
        switch (newState) {
            // None deliberately falls through into PullUpToLoad: it first restores the arrow that
            // Loading or Refreshing hid, then sets the pull caption and a 180° rotation.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(pullingText);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
            case ReleaseToLoad:
                mTitleText.setText(releaseText);
                // A rotation of 0 here, against 180 for pulling, turns the arrow around when the
                // pull crosses the release threshold.
                arrowView.animate().rotation(0);
                break;
            // The footer also reacts to a header refresh, showing the refreshing caption and
            // hiding its arrow.
            case Refreshing:
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
        }
    }

    //<editor-fold desc="RefreshFooter">
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change updates the text, arrow and side lines; the method returns true in
        // every case, including repeated calls with the same value.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(nothingText);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(pullingText);
                arrowView.setVisibility(VISIBLE);
            }
            showBottomLine(noMoreData);
        }
        return true;
    }

    /**
     * 设置颜色
     *
     * @param primaryColors 背景颜色和强调颜色（Style）
     */
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... primaryColors) {
        SpinnerStyle style = mSpinnerStyle;
        // Colors are applied only for the FixedBehind spinner style and are ignored otherwise.
        if (style == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(primaryColors);
        }
    }

    /**
     * true shows both side lines; false sets both to GONE so they take no space.
     */
    protected void showBottomLine(boolean noMoreData) {
        if (noMoreData) {
            noMoreDataLineLeft.setVisibility(View.VISIBLE);
            noMoreDataLineRight.setVisibility(View.VISIBLE);
            return;
        }
        noMoreDataLineLeft.setVisibility(View.GONE);
        noMoreDataLineRight.setVisibility(View.GONE);
    }
    //</editor-fold>
}
