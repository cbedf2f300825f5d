/*
 * Shows a fixed-layout popup that ignores back presses and outside taps, so the user has to press
 * one of its two buttons. Each press is only forwarded to the listener, which decides what happens
 * next.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * Permission popup with a title, a message and two buttons; neither button dismisses it, the listener does.
 */
public class SelectConfirmPopTitleView extends BasePopupWindow {

    public SelectConfirmPopTitleView(Context context, String title, String content, String leftText, String rightText, OnConfirmClickListener listener) {
        super(context);
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView left = findViewById(R.id.tv_left), right = findViewById(R.id.tv_right);
        left.setText(leftText);
        right.setText(rightText);
        // The listener must be non-null: it is called without a check when either button is
        // pressed.
        left.setOnClickListener(v -> listener.onleftClick());
        right.setOnClickListener(v -> listener.onRightClick());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_title);
    }

    public interface OnConfirmClickListener {
        void onleftClick();

        void onRightClick();
    }
}
