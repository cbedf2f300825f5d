/*
 * Builds preconfigured dialog objects without showing them. These are AppCompat
 * AlertDialog.Builder instances for confirm, message, list, single-choice, custom-view and
 * text-input dialogs, plus ProgressDialog instances for loading indicators. Every builder starts
 * from newDialogBuilder and every progress dialog from newProgressDialog, so a change there
 * reaches all variants. Most overloads only fill in defaults and delegate, mainly to the
 * eight-argument createDualButtonDialog and createEditTextDialog, with sure and cancel labels
 * taken from string resources. Callers still call create() or show() on the returned builder, or
 * show() on the progress dialog.
 */
package com.dravator.xinhuasdk.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.xinhuasdk.R;

/**
 * Dialog对话框
 */
public final class DialogUtils {


    /**
     * Returns a fresh builder on each call. The context must be able to host a dialog window.
     */
    public static AlertDialog.Builder newDialogBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 通用确认弹窗
     */
    public static AlertDialog.Builder createConfirmDialog(Context context, String title, String msg, boolean isCancel) {
        // The positive button has no listener, so tapping it only dismisses the dialog. isCancel
        // decides whether the dialog can be cancelled with the back key.
        return newDialogBuilder(context)
                .setCancelable(isCancel)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.sure, null);
    }

    /**
     * 通用加载进度弹窗
     */
    public static ProgressDialog createProgressDialog(Context context, String title, String msg, boolean isCancel) {
        // Sets title, message and cancelability on a new, unshown ProgressDialog, leaving its
        // style at the default.
        ProgressDialog mProgressDialog = newProgressDialog(context);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setTitle(title);
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    /**
     * 只是提示信息的弹窗
     */
    public static AlertDialog.Builder createMessageDialog(Context context, String msg) {
        // Delegates with an empty title and cancelable false, so the user must tap the sure button
        // to close it.
        return createConfirmDialog(context, "", msg, false);
    }

    /**
     * 单个按钮的弹窗，不可取消
     */
    public static AlertDialog.Builder createSingleButtonDialog(Context context, String title, String msg, String buttonText) {
        // Like createConfirmDialog, but the button text comes from the caller and cancelability is
        // always off.
        return newDialogBuilder(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(buttonText, null);
    }

    /**
     * 标题消息弹窗
     */
    public static AlertDialog.Builder createTitledMessageDialog(Context context, String title, String msg) {
        // Same as createConfirmDialog with cancelability fixed to false.
        return createConfirmDialog(context, title, msg, false);
    }

    /**
     * 加载进度弹窗
     */
    public static ProgressDialog newProgressDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * 带有自定义View的确认取消弹窗
     */
    public static AlertDialog.Builder createViewDialog(Context context, String title, View view, DialogInterface.OnClickListener listener) {
        // Only the positive button carries the listener; cancel just dismisses. The view is added
        // to the dialog's own layout, so it must not already have a parent.
        return newDialogBuilder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.sure, listener)
                .setNegativeButton(R.string.cancel, null);
    }

    /**
     * 加载进度弹窗
     */
    public static ProgressDialog createProgressDialogWithMessage(Context context, String msg) {
        // Cancelability stays at the ProgressDialog default, and no title is set.
        ProgressDialog mProgressDialog = newProgressDialog(context);
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    /**
     * 确认取消弹窗
     */
    public static AlertDialog.Builder createDualButtonDialog(Context context, String title, String msg, String positiveContent, String negativeContent, boolean isCancel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        return newDialogBuilder(context)
                .setCancelable(isCancel)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveContent, positiveListener)
                .setNegativeButton(negativeContent, negativeListener);
    }

    /**
     * 确认取消弹窗，按钮文字使用默认值
     */
    public static AlertDialog.Builder createOkCancelDialog(Context context, String msg,
                                             DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // No title is set and cancelability stays at the builder default. Button labels come from
        // R.string.sure and R.string.cancel.
        return newDialogBuilder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.sure, positiveListener)
                .setNegativeButton(R.string.cancel, negativeListener);
    }

    /**
     * 单选弹窗
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String title, String[] items, int checkedItem, DialogInterface.OnClickListener onClickListener) {
        // checkedItem is the index selected at first, or -1 for none. The listener receives the
        // tapped index, and the dialog stays open after a selection.
        AlertDialog.Builder builder = newDialogBuilder(context);
        builder.setSingleChoiceItems(items, checkedItem, onClickListener);
        // A null or empty title is skipped, so no title is set on the builder.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setNegativeButton(R.string.cancel, null);
        return builder;
    }

    /**
     * 确认取消弹窗
     */
    public static AlertDialog.Builder createLocalizedDialog(Context context, String title, String content, String positiveStr, String cancel, boolean record, DialogInterface.OnClickListener positiveListener) {
        // record is passed through as the cancelable flag. The cancel button gets no listener.
        return createDualButtonDialog(context, title, content, positiveStr, cancel, record, positiveListener, null);
    }

    /**
     * 有确定和取消按钮的弹窗
     */
    public static AlertDialog.Builder createOkCancelDialogWithMessage(Context context, String title, String msg,
                                                        String positiveContent, String negativeContent, DialogInterface.OnClickListener positiveListener) {
        // Cancelability is fixed to false and the negative button has no listener.
        return createDualButtonDialog(context, title, msg, positiveContent, negativeContent, false, positiveListener, null);
    }

    /**
     * 确认取消弹窗，按钮无点击回调
     */
    public static AlertDialog.Builder createDualButtonDialog(Context context, String title, String msg, String positiveContent, String negativeContent, boolean isCancel) {
        // Both buttons only dismiss the dialog.
        return createDualButtonDialog(context, title, msg, positiveContent, negativeContent, isCancel, null, null);
    }

    /**
     * 给的title为空的弹窗
     */
    public static AlertDialog.Builder createDialogWithEmptyTitle(Context context, String msg, String btn1Content, String btn2Content, boolean isCancel) {
        // The title is empty. btn1Content labels the positive button and btn2Content the negative
        // one.
        return createDualButtonDialog(context, "", msg, btn1Content, btn2Content, isCancel, null, null);
    }

    /**
     * 确认取消弹窗
     */
    public static AlertDialog.Builder createDefaultButtonDialog(Context context, String title, String msg, boolean isCancel) {
        // Resource labels for both buttons, no listeners, and cancelability chosen by the caller.
        return createDualButtonDialog(context, title, msg, context.getString(R.string.sure), context.getString(R.string.cancel), isCancel, null, null);
    }

    /**
     * 可设置是否可取消的确认取消弹窗
     */
    public static AlertDialog.Builder createCancelableDialog(Context context, String msg, boolean cancelable, DialogInterface.OnClickListener mCancelListener) {
        // mCancelListener is attached to the positive (sure) button, not to cancel; the negative
        // button only dismisses.
        return createDualButtonDialog(context, "", msg, context.getString(R.string.sure), context.getString(R.string.cancel), cancelable, mCancelListener, null);
    }

    /**
     * 默认的确定和取消弹窗
     */
    public static AlertDialog.Builder createDefaultOkCancelDialog(Context context, String msg, DialogInterface.OnClickListener mCancelListener) {
        // Not cancelable, and mCancelListener again runs on the positive button.
        return createOkCancelDialogWithMessage(context, "", msg, context.getString(R.string.sure), context.getString(R.string.cancel), mCancelListener);
    }

    /**
     * 有确定和取消按钮弹窗
     */
    public static AlertDialog.Builder createDefaultDialog(Context context, String title, String msg) {
        // Both buttons only dismiss, and the dialog cannot be cancelled.
        return createDualButtonDialog(context, title, msg, context.getString(R.string.sure), context.getString(R.string.cancel),
                false, null, null);
    }

    /**
     * 带输入框的确认取消弹窗
     */
    public static AlertDialog.Builder createEditTextDialog(Context context, String title, AppCompatEditText content, String positiveStr, String cancel, boolean record, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // The edit text fills the content area and record is used as the cancelable flag.
        // Listeners receive only the dialog and button index, so callers read the entered text
        // from content themselves.
        return newDialogBuilder(context)
                .setCancelable(record)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positiveStr, positiveListener)
                .setNegativeButton(cancel, negativeListener);
    }

    /**
     * 带输入框的确认取消弹窗，取消按钮无回调
     */
    public static AlertDialog.Builder createEditTextDialog(Context context, String title, AppCompatEditText content, String positiveStr, String cancel, boolean record, DialogInterface.OnClickListener positiveListener) {
        // The negative button only dismisses.
        return createEditTextDialog(context, title, content, positiveStr, cancel, record, positiveListener, null);
    }

    /**
     * 带输入框的确认取消弹窗，使用默认按钮文字，取消按钮无回调
     */
    public static AlertDialog.Builder createEditTextDialog(Context context, String title, AppCompatEditText content, boolean record, DialogInterface.OnClickListener positiveListener) {
        // Both labels come from resources and the negative button only dismisses.
        return createEditTextDialog(context, title, content, context.getString(R.string.sure), context.getString(R.string.cancel), record, positiveListener, null);
    }

    /**
     * 带输入框的确认取消弹窗，取消按钮使用默认文字
     */
    public static AlertDialog.Builder createEditTextDialog(Context context, String title, AppCompatEditText content, String positiveStr, boolean record, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Only the cancel label is taken from resources; both listeners are kept.
        return createEditTextDialog(context, title, content, positiveStr, context.getString(R.string.cancel), record, positiveListener, negativeListener);
    }

    /**
     * 带输入框的确认取消弹窗，使用默认按钮文字
     */
    public static AlertDialog.Builder createEditTextDialog(Context context, String title, AppCompatEditText content, boolean record, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Both labels come from resources; both listeners are kept.
        return createEditTextDialog(context, title, content, context.getString(R.string.sure), context.getString(R.string.cancel), record, positiveListener, negativeListener);
    }

    /**
     * 加载进度弹窗
     */
    public static ProgressDialog createProgressDialog(Context context, boolean isCancel) {
        // Neither title nor message is set.
        ProgressDialog mProgressDialog = newProgressDialog(context);
        mProgressDialog.setCancelable(isCancel);
        return mProgressDialog;
    }

    /**
     * 带提示信息的加载进度弹窗
     */
    public static ProgressDialog createProgressDialog(Context context, String msg, boolean isCancel) {
        // Sets message and cancelability only, with no title.
        ProgressDialog mProgressDialog = newProgressDialog(context);
        mProgressDialog.setCancelable(isCancel);
        mProgressDialog.setMessage(msg);
        return mProgressDialog;
    }

    /**
     * 列表弹窗
     */
    public static AlertDialog.Builder createListDialog(Context context, String title, String[] text, String rightText, DialogInterface.OnClickListener mClickListener) {
        // Tapping an item calls mClickListener with that item's index and dismisses the dialog.
        // The rightText button has no listener.
        return newDialogBuilder(context).setTitle(title).setItems(text, mClickListener).setPositiveButton(rightText, null);
    }

    /**
     * 无标题的列表弹窗
     */
    public static AlertDialog.Builder createListDialogWithNegative(Context context, String[] text, String rightText, DialogInterface.OnClickListener mClickListener) {
        // The same list without a title. The rightText button is added as the positive button and
        // has no listener.
        return newDialogBuilder(context).setItems(text, mClickListener).setPositiveButton(rightText, null);
    }

    /**
     * 带有view的弹窗
     */
    public static AlertDialog.Builder createViewDialogWithNegative(Context context, View content, String rightText, DialogInterface.OnClickListener mClickListener) {
        // content fills the dialog and rightText is its only button, passing clicks to
        // mClickListener. Cancelability stays at the builder default.
        return newDialogBuilder(context).setView(content).setPositiveButton(rightText, mClickListener);
    }
}
