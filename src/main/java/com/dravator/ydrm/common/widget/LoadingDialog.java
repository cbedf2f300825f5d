/*
 * Static helpers that show a centered loading Dialog with a message. Each show call inflates a new
 * view, creates a new Dialog and stores it in one static field, which dismissLoading later closes
 * and clears. A dialog shown earlier is no longer reachable through dismissLoading once another
 * show call replaces the field.
 */
package com.dravator.ydrm.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.ydrm.common.R;

/**
 * This is loading progress dialog
 * 进度加载框
 */
public class LoadingDialog {
    /**
     * The most recent dialog shown by either show method, or null after dismissLoading.
     */
    private static Dialog dialog;

    /**
     * The text is set as given, even when empty; back press cancels only when isCancelable is
     * true, and outside touches never do.
     */
    public static Dialog showLoading(Activity activity, String text, boolean isCancelable, DialogInterface.OnDismissListener onDismissListener) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);// 得到加载view
        TextView loadingText = (TextView) v.findViewById(R.id.id_tv_loading_dialog_text);
        loadingText.setText(text);
        dialog = new Dialog(activity, R.style.CustomProgressDialog);// 创建自定义样式dialog
        dialog.setCancelable(isCancelable);   // 设置是否可以按返回键取消
        dialog.setCanceledOnTouchOutside(false);          // 设置点击屏幕是否可以取消
        dialog.setContentView(v, new LinearLayout.LayoutParams(   // 设置布局
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (onDismissListener != null)
            dialog.setOnDismissListener(onDismissListener);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Dims the screen behind the dialog to 0.4; showLoadingWithText leaves the style's own dim
        // value.
        attributes.dimAmount = 0.4f;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(attributes);
        dialog.show();
        return dialog;
    }

    public static Dialog showLoading(Activity activity) {
        // The empty string makes showLoadingWithText fall back to its default label.
        return showLoadingWithText(activity, "");
    }

    public static Dialog showLoadingWithText(Activity activity, String msg) {
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);// 得到加载view
        TextView loadingText = (TextView) v.findViewById(R.id.id_tv_loading_dialog_text);
        // Null or empty messages show the default label.
        if (TextUtils.isEmpty(msg))
            loadingText.setText("加载中...");
        else
            loadingText.setText(msg);
        dialog = new Dialog(activity, R.style.CustomProgressDialog);// 创建自定义样式dialog
        dialog.setCancelable(true);   // 设置是否可以按返回键取消
        dialog.setCanceledOnTouchOutside(false);          // 设置点击屏幕是否可以取消
        dialog.setContentView(v, new LinearLayout.LayoutParams(   // 设置布局
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        return dialog;
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Dialog wraps the context it is given in a ContextWrapper, so the base context
                // here is the activity passed to a show method.
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    // Dismissing while the activity is finishing or destroyed is skipped, but the
                    // field is cleared in either case.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
    }
}
