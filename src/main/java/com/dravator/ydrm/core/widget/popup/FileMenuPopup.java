/*
 * Menu popup, wrap-content wide and 85 dp tall, with delete and rename entries. Clicks on both
 * entries go to the caller's listener, which tells them apart by view id. showPopupWindow sets the
 * horizontal offset from the popup's width and the anchor's half-width, and picks the vertical
 * offset from the room left below the anchor.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.aliyun.common.utils.DensityUtil;
import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class FileMenuPopup extends BasePopupWindow {

    private TextView deleteView;
    private TextView renameView;

    View.OnClickListener listener;

    public FileMenuPopup(Context context, View.OnClickListener listener) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(context, 85));
        // Auto-locate lets the library flip the popup to the side of the anchor that has room.
        setAutoLocatePopup(true).setAlignBackground(false);
        this.listener = listener;
        deleteView = findViewById(R.id.delete);
        renameView = findViewById(R.id.rename);
        setViewClickListener(listener, deleteView, renameView);

        setAlignBackground(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_file);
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
        // The X offset is minus the popup width plus half the anchor width. For example, a 300 px
        // popup on a 100 px anchor is moved 250 px left.
        setOffsetX(-(getWidth() - view.getWidth() / 2));
        // The threshold is the popup's own 85 dp height. With more room than that below the
        // anchor's centre, the offset is minus half the anchor height; otherwise it is plus half.
        if (getScreenHeight() - (location[1] + view.getHeight() / 2) > DensityUtil.dip2px(getContext(), 85)) {
            setOffsetY(-view.getHeight() / 2);
        } else {
            setOffsetY(view.getHeight() / 2);
        }
        super.showPopupWindow(view);
    }
}
