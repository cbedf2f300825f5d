/*
 * Restyles the inherited classic load-more footer and maps load states onto its title text and
 * arrow. The constructor recolors and pads the title, tints the no-more-data divider lines and
 * swaps the progress image. onStateChanged then updates those same inherited views each time the
 * refresh layout reports a new state.
 */
package com.aliyun.apsaravideo.music.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.aliyun.apsaravideo.music.R;
import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter;
import com.aliyun.svideo.base.widget.beauty.face.BeautyDefaultFaceSettingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ListClassicsFooter extends XHClassicsFooter {

    public ListClassicsFooter(Context context) {
        // Delegates to the two-argument constructor so footers created in code get the same
        // restyling as inflated ones.
        this(context, null);
    }

    public ListClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setTextColor(ContextCompat.getColor(context, R.color.tag_color));
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 30 dp converted to pixels for the screen density; used only as top and bottom padding,
        // leaving the start and end padding at 0.
        int dp = BeautyDefaultFaceSettingView.dp2px(context, 30);
        ViewCompat.setPaddingRelative(mTitleText, 0, dp, 0, dp);
        noMoreDataLineLeft.setBackgroundResource(R.color.gray_dash_80);
        noMoreDataLineRight.setBackgroundResource(R.color.gray_dash_80);
        mProgressView.setImageResource(R.drawable.ic_refresh);
    }

    /**
     * Replaces the parent's state handling without calling super, so only the states listed below
     * change the footer; any other state leaves it as it was.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = mArrowView;
        // Once noMoreData is set, state changes leave the title and arrow untouched.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    // No break here: None shows the arrow and falls through into PullUpToLoad, so
                    // the idle footer shows the pulling text with the arrow rotated to 180
                    // degrees.
                    arrowView.setVisibility(View.VISIBLE);
                case PullUpToLoad:
                    mTitleText.setText(pullingText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(View.GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseText);
                    // Rotating back to 0 turns the arrow away from the 180 degrees used while
                    // pulling.
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
