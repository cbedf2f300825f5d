/*
 * Shows and hides one shared progress dialog kept in a static field. Every show method either
 * updates the dialog already on screen or builds and shows a new one, and dismissProgress closes
 * it. Exceptions while showing or dismissing, such as from a context that can no longer host a
 * window, are caught and printed or logged rather than reaching the caller.
 */
package com.dravator.ydrm.common.util;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogHelper {
    /**
     * Holds the current dialog and is set to null by dismissProgress. A dialog closed some other
     * way stays referenced, but it is replaced on the next show call because it is no longer
     * showing.
     */
    private static ProgressDialog progressDialog;


    /**
     * 更精确控制进度对话框行为的方法
     */
    public static void showProgressWithOptions(Context context, String msg, boolean canceledOnTouchOutside, boolean cancelable) {
        try {
            // While a dialog is visible, its text and both cancel settings are changed in place,
            // and the passed context is not used.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            } else {
                // The context must be able to show a dialog, normally a running Activity.
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建带标题的进度对话框
     */
    public static void showProgressWithTitle(Context context, String title, String msg) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                progressDialog.setTitle(title);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setTitle(title);
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgressWithTitleAndCancelable(Context context, String title, String msg,boolean cancelable) {
        try {
            // Reusing a visible dialog updates only the outside-touch setting. Back-key
            // cancelability is applied only when a new dialog is created.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                progressDialog.setTitle(title);
                progressDialog.setCanceledOnTouchOutside(cancelable);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setTitle(title);
                progressDialog.setMessage(msg);
                progressDialog.setCancelable(cancelable);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示进度对话框，并设置点击外部是否可取消
     */
    public static void showProgressCancelable(Context context, String msg,boolean cancelable) {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
                progressDialog.setCanceledOnTouchOutside(cancelable);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(msg);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showProgress(Context context, String msg) {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.setMessage(msg);
            } else {
                progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
                progressDialog.setMessage(msg);
                progressDialog.show();
            }
        } catch (Exception ex) {
            // Unlike the other show methods, failures here go through LogUtils and keep only the
            // exception message.
            LogUtils.error(ex.getMessage());
        }

    }


    public static void dismissProgress() {

        try {
            // Does nothing if no dialog is showing, so a second call has no further effect.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
