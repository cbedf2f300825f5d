/*
 * Confirmation popup with one message line and up to two buttons. The constructor fills in the
 * texts and wires both buttons to one click listener, which calls ConfirmListener's left or right
 * method by view id. Neither click dismisses the popup, so the listener must do it. An empty or
 * null left text hides the left button and its divider, which leaves a single-button prompt.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dravator.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopup extends BasePopupWindow {

    TextView leftView;
    TextView rightView;
    View divider;

    ConfirmListener listener;

    public ConfirmPopup(Context context, String title, String leftText, String rightText, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        TextView contentView = findViewById(R.id.tv_content);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        divider = findViewById(R.id.v_line);
        contentView.setText(title);
        // TextUtils.isEmpty treats both null and "" as empty, so either one removes the left
        // button.
        if (TextUtils.isEmpty(leftText)) {
            leftView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            leftView.setText(leftText);
        }
        // The right button is always shown, even when rightText is empty.
        rightView.setText(rightText);
        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = v.getId();
                if (i == R.id.tv_left) {
                    listener.onleftClick();
                } else if (i == R.id.tv_right) {
                    listener.onRightClick();
                }

            }
        }, leftView,
                rightView);
    }


    /**
     * Callbacks for the two buttons; the popup stays open after either one.
     */
    public interface ConfirmListener {
        void onleftClick();

        void onRightClick();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm);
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
        // The popup is moved left by its own width, and the vertical offset is reset to zero
        // before each show.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(view);
    }
}
