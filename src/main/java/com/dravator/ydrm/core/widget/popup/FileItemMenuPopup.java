/*
 * Small menu popup, 96 by 34 dp, with rename and delete entries. The caller stores the index of
 * the list item it belongs to with setPosition and reads it back with getPosition. Only the
 * two-argument constructor wires the entries: rename calls onleftClick and delete calls
 * onRightClick of ConfirmPopup.ConfirmListener. The one-argument constructor shows the same layout
 * with no click handlers. showPopupWindow centres the popup horizontally on the screen and picks
 * the vertical offset from the room left below the anchor.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.aliyun.common.utils.DensityUtil;
import com.dravator.ydrm.common.util.AppUtils;
import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class FileItemMenuPopup extends BasePopupWindow {

    ConfirmPopup.ConfirmListener listener;


    private int position;

    public FileItemMenuPopup(Context context) {
        super(context, DensityUtil.dip2px(context, 96), DensityUtil.dip2px(context, 34));
        setAlignBackground(false);
        setBackground(0);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_delete);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultAlphaAnimation(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultAlphaAnimation();
    }

    @Override
    public void showPopupWindow(View view) {

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The X offset is half the screen width minus half the 96 dp popup width. On a 1080 px
        // screen at 3x density this is 540 - 144 = 396 px.
        setOffsetX(getScreenWidth() / 2 - DensityUtil.dip2px(AppUtils.getContext(), 96) / 2);
        // If more than 90 dp remains from the anchor's vertical centre to the screen bottom, the
        // offset is minus half the anchor height; otherwise it is plus half. Example: an anchor
        // 100 px tall at y=1700 on a 1920 px screen at 3x density leaves 170 px, which is less
        // than 270 px, so the offset is +50.
        if (getScreenHeight() - (location[1] + view.getHeight() / 2) > DensityUtil.dip2px(getContext(), 90)) {
            setOffsetY(-view.getHeight() / 2);
        } else {
            setOffsetY(view.getHeight() / 2);
        }
        super.showPopupWindow(view);
    }

    public int getPosition() {
        return position;
    }

    /**
     * The position is only stored here; nothing in the popup reads it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public FileItemMenuPopup(Context context, ConfirmPopup.ConfirmListener listener) {
        super(context, DensityUtil.dip2px(context, 96), DensityUtil.dip2px(context, 34));
        setAlignBackground(false);
        this.listener = listener;
        findViewById(R.id.tv_rename).setOnClickListener(view -> {
            listener.onleftClick();
        });
        findViewById(R.id.tv_delete).setOnClickListener(view -> {
            listener.onRightClick();
        });
        setBackground(0);
    }

    private void reset() {
    }

}
