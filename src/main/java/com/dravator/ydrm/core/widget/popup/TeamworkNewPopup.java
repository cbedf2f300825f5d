/*
 * Drop-down for creating new items, with a new-task entry and a new-group entry that both report
 * to one caller listener. It sizes to its content and scales in and out from its top-right corner
 * while fading. It is placed relative to an anchor with fixed pixel offsets.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class TeamworkNewPopup extends BasePopupWindow {


    /**
     * Shared handler for both entries; it receives the tapped view, and the popup does not dismiss
     * itself on a tap.
     */
    View.OnClickListener clickListener;

    public TeamworkNewPopup(Context context, View.OnClickListener listener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clickListener = listener;
        setViewClickListener(clickListener, (TextView) findViewById(R.id.new_task), (TextView) findViewById(R.id.new_group));
        setAlignBackground(false);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_teamwork_new);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        // The pivot point (1.0, 0.0) relative to self is the popup's top-right corner.
        set.addAnimation(getScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        // Mirrors the dismiss animation: a scale from 0 to 1 on both axes from the same corner,
        // plus a fade-in.
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }


    @Override
    public void showPopupWindow(View anchor) {
        // Offsets are raw pixels, not dp. A 300 px wide popup gets -(150 - 42) = -108 horizontally
        // and moves down 5 px.
        setOffsetX( -(getWidth()/2 -42));
        setOffsetY(5);
        super.showPopupWindow(anchor);

    }
}
