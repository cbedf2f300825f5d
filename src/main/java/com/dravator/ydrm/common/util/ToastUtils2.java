/*
 * Shows toasts from static calls through a shared application context that setContext must supply
 * before any show method runs. Plain text toasts reuse a single Toast, so a new message replaces
 * the current one instead of queuing behind it. Icon toasts and custom-layout toasts are built
 * fresh on every call. The resource-id variants resolve the text through appContext and then hand
 * off to the matching text method.
 */
package com.dravator.ydrm.common.util;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils2 {
    /**
     * Every show method uses this context, so calling one before setContext fails.
     */
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * The shared toast behind every plain text method; it is created lazily on first use.
     */
    private static Toast toast;

    public static void showShort(CharSequence text) {
        showToast(text, 0, Toast.LENGTH_SHORT);
    }

    public static void showIconToast(int iconResId, CharSequence text) {
        Toast customToast = makeIconToast(iconResId, text);
        customToast.show();
    }

    private static void showToast(CharSequence text, int gravity, int duration) {
        // Null or empty text shows nothing and leaves the shared toast untouched.
        if (TextUtils.isEmpty(text)) return;
        if (toast == null) {
            toast = Toast.makeText(appContext, text, duration);
            // The black background and white text are set only on first creation; later reuse
            // keeps them. From target SDK 30 a text toast has no view, so nothing is styled.
            if (toast.getView() != null) {
                // SRC_ATOP paints the default background black while keeping its shape.
                toast.getView().getBackground().setColorFilter(0xFF000000, PorterDuff.Mode.SRC_ATOP);
                TextView message = toast.getView().findViewById(android.R.id.message);
                message.setTextColor(0xffffffff);
            }
        } else {
            toast.setDuration(duration);
            toast.setText(text);
        }
        // A gravity of 0 selects the default position: centred and moved 200px down.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 200);
        }
        toast.show();
    }

    public static void showWithGravity(int gravity, CharSequence text) {
        showToast(text, gravity, Toast.LENGTH_SHORT);
    }

    public static void showWithDuration(CharSequence text, int duration) {
        showToast(text, 0, duration);
    }

    public static void showLong(CharSequence text) {
        showToast(text, 0, Toast.LENGTH_LONG);
    }

    public static void showIconToastRes(int iconResId, int resId) {
        // The icon variants do not go through showToast, so empty text is not filtered out here.
        showIconToast(iconResId, appContext.getText(resId));
    }

    public static void showShortRes(int resId) {
        showShort(appContext.getText(resId));
    }

    public static void showLongRes(int resId) {
        showLong(appContext.getText(resId));
    }

    public static void showGravityTextRes(int gravity, int resId) {
        showWithGravity(gravity, appContext.getText(resId));
    }

    public static void showIconGravityRes(int iconResId, int gravity,
            int textResId) {
        showIconWithGravity(iconResId, gravity, appContext.getText(textResId));
    }

    public static void showIconWithGravity(int iconResId, int gravity,
            CharSequence text) {
        Toast customToast = makeIconToast(iconResId, text);
        // The offsets are 0; only the gravity given is applied.
        customToast.setGravity(gravity, 0, 0);
        customToast.show();
    }

    private static Toast makeIconToast(int iconResId, CharSequence text) {
        Toast customToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        LinearLayout toastView = (LinearLayout) customToast.getView();
        // From target SDK 30 a text toast has no view, so no icon is added.
        if (toastView != null) {
            ImageView imageCodeProject = new ImageView(appContext);
            imageCodeProject.setImageResource(iconResId);
            // Index 0 puts the icon before the message in the default toast layout.
            toastView.addView(imageCodeProject, 0);
        }
        return customToast;
    }

    public static void showCustomToast(int layoutID, int iconID,
            CharSequence text, int gravity) {
        Toast toast = new Toast(appContext);
        // The layout's root must be a LinearLayout whose child 0 is an ImageView and child 1 a
        // TextView, or the casts below throw.
        LinearLayout toastView = (LinearLayout) LayoutInflater.from(appContext).inflate(layoutID, null);
        // An iconID of 0 or a null text keeps what the layout itself defines.
        if (iconID != 0) {
            ImageView imageCodeProject = (ImageView) toastView.getChildAt(0);
            imageCodeProject.setImageResource(iconID);
        }
        if (text != null) {
            TextView textView = (TextView) toastView.getChildAt(1);
            textView.setText(text);
        }
        // A gravity of 0 leaves the toast at its default position.
        if (gravity != 0) toast.setGravity(gravity, 0, 0);
        toast.setView(toastView);
        toast.show();
    }
}
