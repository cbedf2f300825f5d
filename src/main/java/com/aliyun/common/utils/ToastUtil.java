/*
 * Shows short toasts through the application context of the given context; a null text, like an
 * empty one, is skipped.
 */
package com.aliyun.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    /** An empty text shows nothing. */
    public static void showToast(Context context, String text) {
        if (!TextUtils.isEmpty(text)) Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
