/*
 * Menu for a recent session that offers delete and pin or unpin, laid out as a strip 34 dp high
 * and as wide as its content. Both entries report to one caller listener, which receives the
 * tapped view. Callers switch the pin label from outside through updateTopText. It fades in and
 * out and is placed above the anchor.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class RecentSessionPopup extends BasePopupWindow {

    private TextView delSessionView;
    private TextView topSessionView;
    View.OnClickListener clickListener;

    public RecentSessionPopup(Context context, View.OnClickListener listener) {
        // The 34 dp height is converted to pixels with the supplied context, for example 102 px at
        // density 3.
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 34.0F));
        setAutoLocatePopup(true).setAlignBackground(false);
        clickListener = listener;
        delSessionView = (TextView) findViewById(R.id.del_session);
        topSessionView = (TextView) findViewById(R.id.top_session);
        setViewClickListener(clickListener, delSessionView, topSessionView);
        setAlignBackground(false);
    }

    public void updateTopText(boolean isTop){
        // Shows the unpin label when the session is already pinned and the pin label otherwise.
        topSessionView.setText(isTop?"取消置顶":"置顶");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_recent_session);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    public void showPopupWindow(View anchor) {
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        // centered horizontally on screen, placed above the anchor
        setOffsetX(getScreenWidth()/2 - DensityUtil.dip2px(AppUtils.getContext(),100.0F)/2);
        // Moves the popup up by the anchor height plus 30 dp: a 150 px anchor at density 3 gives
        // -(150 + 90) = -240. On a 1080 px screen at the same density, the horizontal offset above
        // works out to 540 - 300/2 = 390.
        setOffsetY((-anchor.getHeight() - DensityUtil.dip2px(AppUtils.getContext(),30.0F)));
        super.showPopupWindow(anchor);
    }

}
