/*
 * Passes every call on to ToastUtils2, so each overload shows a short toast. Text goes through
 * showShort and a string resource id through showShortRes.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;

/**
 * Short toasts through ToastUtils2.
 */
public class ToastUtils {
    public static void show(CharSequence text) {
        ToastUtils2.showShort(text);
    }

    public static void show(int resId) {
        ToastUtils2.showShortRes(resId);
    }

    public static void show(Context context, CharSequence text) {
        ToastUtils2.showShort(text);
    }

    public static void showShort(CharSequence text) {
        ToastUtils2.showShort(text);
    }
}
