/*
 * Shows a modal two-button confirmation dialog with a title and an HTML-capable body, and forwards
 * button taps to a listener supplied by the caller. The constructor fills the views from the
 * inflated layout, wires one click handler for both buttons and turns off closing by back key or
 * outside tap. The click handler does not dismiss either, so closing is left to the listener or
 * the caller.
 */
package com.dravator.ydrm.core.widget.popup;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.ydrm.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopup2 extends BasePopupWindow {

    /**
     * Both buttons call this directly, so it must be non-null.
     */
    ConfirmClickListener listener;
    TextView titleView;
    TextView leftView, rightView;

    public ConfirmPopup2(Context context, String titleStr, String contentStr, String okText, String cancelText, ConfirmClickListener listener) {
        super(context);
        this.listener = listener;
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        ((RelativeLayout) findViewById(R.id.root_view)).setClickable(false);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        leftView = (TextView) findViewById(R.id.tv_left);
        rightView = (TextView) findViewById(R.id.tv_right);

        // Empty or null content is set as it is. Anything else is parsed as HTML, so markup such
        // as <b> in contentStr renders styled.
        if(TextUtils.isEmpty(contentStr)){
            contentView.setText(contentStr);
        }else {
            contentView.setText(Html.fromHtml(contentStr));
        }


        titleView.setText(titleStr);
        leftView.setText(okText);
        // The left button carries the ok text and disappears when that text is empty, while the
        // right button is always shown.
        leftView.setVisibility(TextUtils.isEmpty(okText) ? View.GONE : View.VISIBLE);
        rightView.setText(cancelText);

        bindView();
        setAlignBackground(false);
    }

    private void bindView() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes by view id: tv_left goes to onleftClick and tv_right goes to
                // onRightClick.
                int id = v.getId();
                if (id == R.id.tv_left) {
                    listener.onleftClick();
                } else if (id == R.id.tv_right) {
                    listener.onRightClick();
                }
            }
        };
        setViewClickListener(clickListener, leftView, rightView);
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_confirm_title);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }

    @Override
    public void showPopupWindow(View view) {

        // Shifts the popup left by its own width, so a 300 px wide popup gets an offset of -300.
        // The vertical offset is reset to 0 before each show.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(view);
    }

    public interface ConfirmClickListener {
        public void onleftClick();
        public void onRightClick();
    }
}
