/*
 * Popup with two orientation choices, horizontal and vertical, plus confirm and close buttons. A
 * single click listener routes by view id. Picking either choice restyles both labels so that one
 * looks pressed and one normal, and records the pick in checked. Confirm passes checked to
 * ConfirmLiveListener and leaves the popup open. Close dismisses it. checked starts false, so
 * confirming before any tap reports false.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.ydrm.common.R;
import com.dravator.ydrm.common.util.AppUtils;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmLiveTypePopup extends BasePopupWindow {

    TextView horizontalView;
    TextView verticalView;
    TextView confirmView;
    ImageView closeView;
    boolean checked;

    ConfirmLiveListener listener;

    public ConfirmLiveTypePopup(Context context, ConfirmLiveListener listener) {
        super(context);
        this.listener = listener;
        horizontalView = findViewById(R.id.tv_horizontal);
        verticalView = findViewById(R.id.tv_vertical);
        confirmView = findViewById(R.id.btn_confirm);
        closeView = findViewById(R.id.iv_close);
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.tv_horizontal) {
                    applyPressStyle(horizontalView);
                    applyNormalStyle(verticalView);
                    // false stands for the horizontal choice and true for the vertical one; this
                    // flag is all the listener receives.
                    checked = false;

                } else if (i == R.id.tv_vertical) {
                    applyPressStyle(verticalView);
                    applyNormalStyle(horizontalView);
                    checked = true;

                } else if (i == R.id.btn_confirm) {
                    // Confirm does not dismiss, so the listener decides whether to close the
                    // popup.
                    listener.onConfirm(checked);

                } else if (i == R.id.iv_close) {
                    dismiss();
                }

            }
        }, horizontalView,
                verticalView,
                confirmView,
                closeView);
    }

    /**
     * Colours are resolved through the app-wide context from AppUtils, not the popup's own
     * context.
     */
    public void applyNormalStyle(TextView v) {
        v.setTextColor(AppUtils.getContext().getResources().getColor(R.color.color_2976C6));
        v.setBackgroundResource(R.drawable.shape_btn_normal);
    }

    public void applyPressStyle(TextView v) {

        v.setTextColor(AppUtils.getContext().getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.user_shape_btn_press);
    }

    /**
     * Callback for the confirm button; it gets true when the vertical label was the last one
     * tapped.
     */
    public interface ConfirmLiveListener {
        void onConfirm(boolean checked);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_live);
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public void showPopupWindow(View view) {
        // A negative X offset equal to the popup's own width moves it left by that width from
        // where the library would place it against the anchor.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(view);
    }
}
