/*
 * A confirm-and-cancel popup built on BasePopupWindow from a fixed layout. The constructor looks
 * up the title, content and button views and wires each button to call its listener and then
 * dismiss. Back press and outside touch are turned off, so it closes only through the buttons or a
 * direct dismiss() call. The setters return this for chaining.
 */
package com.dravator.ydrm.common.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.ydrm.common.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:自定义对话框
 * <p>
 */

public class CommonDialog extends BasePopupWindow {
    private TextView titleView;
    private TextView contentView;

    private TextView cancelView;
    private TextView confirmView;
    private View middleDivider;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnDismissListener {
        void onDismiss();
    }


    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private OnDismissListener dismissListener;


    private Activity activity;

    public CommonDialog(Context context) {
        super(context);
        // Back press and touches outside the popup do not close it.
        setBackPressEnable(false);
        setAllowDismissWhenTouchOutside(false);
        RelativeLayout rootView = findViewById(R.id.root_view);
        rootView.setClickable(false);//外层点击事件（false不拦截向下传递）
        titleView = findViewById(R.id.dialog_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        contentView = findViewById(R.id.dialog_content);
        middleDivider = findViewById(R.id.v_middle);


        // Whether or not a listener is set, the popup is dismissed after the click.
        cancelView.setOnClickListener(view -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });


        confirmView.setOnClickListener(view -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        // The views looked up in the constructor by id must exist in this layout.
        return createPopupById(R.layout.item_dialog_common);
    }

    /**
     * 设置对话框内容
     *
     * @param content 内容
     */
    public CommonDialog setContent(String content) {
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content))
            contentView.setText(content);
        return this;
    }


    /**
     * 设置对话框标题
     *
     * @param title 标题
     */
    public CommonDialog setTitle(String title) {
        // Null or empty titles are ignored, so the layout's own title stays.
        if (!TextUtils.isEmpty(title)) {
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        return this;
    }

    /**
     * 设置按钮是否可见
     */
    public CommonDialog setButtonsVisible(int visible) {
        // visible is a View visibility constant such as View.GONE; it hides or shows the cancel
        // button and middle divider together, while the confirm button stays as it is.
        if (cancelView != null) {
            cancelView.setVisibility(visible);
            middleDivider.setVisibility(visible);
        }
        return this;
    }

    public CommonDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
        return this;
    }

    public CommonDialog setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        // Each call registers a new adapter with the base popup; it reads the field, so the most
        // recently set listener is the one called.
        super.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) dismissListener.onDismiss();
            }
        });
        return this;
    }

    /**
     * Called only from the cancel button, never on other ways of dismissing.
     */
    public CommonDialog setOnCancelListener(OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
        return this;
    }
}
