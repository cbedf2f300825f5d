/*
 * Modal confirmation popup with a title, a body and two buttons. Back press and outside touches
 * are turned off, so it closes only when code reacting to a button callback dismisses it. A
 * non-empty body is parsed as HTML, so markup in it shows as styled text. Both buttons route by
 * view id to ConfirmListener, and neither one dismisses the popup.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmTitlePopup extends BasePopupWindow {

    TextView titleView;
    TextView leftView;
    TextView rightView;

    ConfirmListener listener;

    public ConfirmTitlePopup(Context context, String title, String content, String leftText, String rightText, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        // Back press and outside touch are both disabled so that the user must answer through one
        // of the buttons.
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        RelativeLayout rlRoot = findViewById(R.id.root_view);
        rlRoot.setClickable(false);
        TextView contentView = findViewById(R.id.tv_content);
        titleView = findViewById(R.id.tv_title);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        // Only a non-empty body goes through Html.fromHtml; for example, "<b>Note</b>" shows a
        // bold "Note" with no tags. A null or empty body is set as it is.
        if (TextUtils.isEmpty(content)) {
            contentView.setText(content);
        } else {
            contentView.setText(Html.fromHtml(content));
        }
        titleView.setText(title);
        leftView.setText(leftText);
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
     * Callbacks for the left and right buttons; closing the popup is left to the implementer.
     */
    public interface ConfirmListener {
        void onleftClick();

        void onRightClick();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_title);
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
