/*
 * Small context menu with one delete entry, sized to its content and shown next to an anchor view.
 * Taps on del_tv go straight to the caller's listener. Showing and dismissing each play a scale
 * anchored at the popup's top-right corner together with a fade.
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

public class DelTopContactPopup extends BasePopupWindow {


    /**
     * Caller's handler for the delete entry; the popup does not dismiss itself when it is tapped.
     */
    View.OnClickListener clickListener;

    public DelTopContactPopup(Context context, View.OnClickListener listener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        clickListener = listener;
        setViewClickListener(clickListener, (TextView) findViewById(R.id.del_tv));
        setAlignBackground(false);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_del_top_contact);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // Passing true makes the set share its decelerate interpolator across the scale and the
        // fade, so both ease out together.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation(false));
        return set;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(getScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F));
        set.addAnimation(getDefaultAlphaAnimation());
        return set;
    }

    @Override
    public void showPopupWindow(View anchor) {
        // Pulls the popup left by its width minus half the anchor width: a 200 px popup with an 80
        // px anchor gives -(200 - 40) = -160. It also raises the popup by a third of the anchor
        // height, so a 90 px anchor gives -30. Both use integer division.
        setOffsetX( -(getWidth() - anchor.getWidth()/2));
        setOffsetY(-anchor.getHeight()/3);
        super.showPopupWindow(anchor);

    }

}
