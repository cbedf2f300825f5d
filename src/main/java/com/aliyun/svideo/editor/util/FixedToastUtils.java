/*
 * Shows a short toast through the application context rather than the caller's context.
 */
package com.aliyun.svideo.editor.util;

import android.content.Context;
import android.widget.Toast;

public class FixedToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
