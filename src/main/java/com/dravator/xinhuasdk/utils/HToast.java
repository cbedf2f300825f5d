/*
 * Static helpers that show toasts either through the plain system Toast.makeText or through a
 * custom view inflated from layout_toast. The custom view has a rounded GradientDrawable
 * background, an optional compound icon and HTML-parsed text. The overloads fill in defaults
 * (init's color and radius, START icon position, short duration, gravity 0) and funnel into two
 * paths. dispatchToast creates a fresh Toast and cancels the previous one held in lastToast, while
 * the showReusable family reuses the single customToast and replaces its view. init must run
 * before any call, because every path reads appContext, and only the reusable path checks whether
 * notifications are enabled.
 */
package com.dravator.xinhuasdk.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dravator.xinhuasdk.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 提示信息工具类
 */
public class HToast {

    /**
     * Application context kept statically; it is null until init runs, and every method in this
     * class depends on it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Single Toast reused by showCachedToast; it is created lazily on the first reusable call and
     * gets a new view each time.
     */
    private static Toast customToast;
    /**
     * Most recent toast from createAndShowToast; it is cancelled when the next one is created, so
     * at most one of these toasts is pending.
     */
    private static Toast lastToast;
    /**
     * Holds the toast service once showSystemToast has run; a non-null value means the proxy is
     * already in place, so the setup is not repeated.
     */
    public static Object notificationService;
    /**
     * Default corner radius and background color, set by init and used by every overload without
     * explicit style arguments.
     */
    private static int cornerRadius;
    private static int backgroundColor;

    /**
     * 初始化，建议在Application中调用
     */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
        cornerRadius = (int) DisplayUtils.dp2px(application, 25.0F);
        backgroundColor = ContextCompat.getColor(application, R.color.black_alpha_160);
    }

    /**
     * 显示自定义样式的短提示
     */
    public static void showDefault(CharSequence message, int color, int radius) {
        // Gravity 0 selects the default bottom position; Gravity.START is only the icon position,
        // and icon id 0 means no icon is drawn.
        dispatchToast(0, message, Toast.LENGTH_SHORT, 0, color, radius, Gravity.START);
    }

    /**
     * 资源ID显示长提示
     */
    public static void showLongRes(int messageResId) {
        showLong(appContext.getText(messageResId));
    }

    /**
     * 资源ID显示系统短提示
     */
    public static void showShortRes(int messageResId) {
        // The showShort variants use a plain system toast, so they skip the custom view and are
        // never cancelled through lastToast.
        Toast.makeText(appContext, messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 资源ID显示默认样式提示
     */
    public static void showDefaultRes(int messageResId) {
        showDefault(appContext.getText(messageResId));
    }

    /**
     * 通知权限关闭时，通过代理通知服务以系统包名显示提示
     */
    @Keep
    private static void showSystemToast() {
        // This runs only below Android P; any reflection failure is printed and swallowed, and the
        // toast is then shown as usual.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                if (notificationService == null) {
                    Method method = Toast.class.getDeclaredMethod("getService");
                    method.setAccessible(true);
                    notificationService = method.invoke(null);

                    Class<?> iface = Class.forName("android.app.INotificationManager");
                    // customToast's class loader is used here, so this must only be reached after
                    // customToast exists, which showCachedToast ensures.
                    Object proxy = Proxy.newProxyInstance(customToast.getClass().getClassLoader(), new Class[]{iface}, new InvocationHandler() {
                        @Override
                        public Object invoke(Object target, Method method, Object[] args) throws Throwable {
                            // Only the two enqueue calls have their first argument replaced; every
                            // other call is forwarded unchanged to the saved service.
                            if ("enqueueToast".equals(method.getName()) || "enqueueToastEx".equals(method.getName())) {
                                args[0] = "android";
                            }
                            return method.invoke(HToast.notificationService, args);
                        }
                    });

                    // Toast's static sService is replaced, so the proxy affects every toast
                    // created afterwards in the process, not only this class's toasts.
                    Field field = Toast.class.getDeclaredField("sService");
                    field.setAccessible(true);
                    field.set(null, proxy);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 在指定位置显示短提示
     */
    public static void showAtGravity(int gravity, CharSequence message) {
        showAtGravity(gravity, message, backgroundColor, cornerRadius);
    }

    /**
     * 显示长提示
     */
    public static void showLong(CharSequence message) {
        showLong(message, backgroundColor, cornerRadius);
    }

    /**
     * 显示系统短提示
     */
    public static void showShort(CharSequence message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示默认样式提示
     */
    public static void showDefault(CharSequence message) {
        showDefault(message, backgroundColor, cornerRadius);
    }

    /**
     * 资源ID显示带图标提示
     */
    public static void showWithIconRes(int iconResId, int messageResId) {
        showWithIcon(iconResId, appContext.getText(messageResId));
    }

    /**
     * 显示带图标的短提示
     */
    public static void showWithIcon(int iconResId, CharSequence message) {
        showWithIcon(iconResId, message, backgroundColor, cornerRadius);
    }

    /**
     * 资源ID显示提示
     */
    public static void showRes(int messageResId) {
        show(appContext.getText(messageResId));
    }

    public static void showWithIcon(int iconResId, CharSequence message, int color, int radius) {
        showWithIcon(iconResId, Gravity.START, message, color, radius);
    }

    /**
     * Every non-reusable custom toast passes through here on its way to createAndShowToast.
     */
    private static void dispatchToast(int iconResId, CharSequence message, int duration, int gravity, int color, int radius, int iconGravity) {
        createAndShowToast(iconResId, message, duration, gravity, color, radius, iconGravity);
    }

    /**
     * 显示默认样式提示
     */
    public static void show(CharSequence message) {
        showDefault(message);
    }

    public static void showWithIcon(int iconResId, int iconGravity, CharSequence message, int color, int radius) {
        dispatchToast(iconResId, message, Toast.LENGTH_SHORT, 0, color, radius, iconGravity);
    }

    /**
     * 显示自定义样式的长提示
     */
    public static void showLong(CharSequence message, int color, int radius) {
        dispatchToast(0, message, Toast.LENGTH_LONG, 0, color, radius, Gravity.START);
    }

    /**
     * 资源ID使用复用的提示显示
     */
    public static void showReusableRes(int messageResId) {
        showReusable(appContext.getText(messageResId));
    }

    /**
     * 资源ID在指定位置显示短提示
     */
    public static void showAtGravityRes(int gravity, int messageResId) {
        showAtGravity(gravity, appContext.getText(messageResId));
    }

    /**
     * 使用复用的提示显示
     */
    public static void showReusable(CharSequence message) {
        showReusable(message, Toast.LENGTH_SHORT);
    }

    public static void showAtGravity(int gravity, CharSequence message, int color, int radius) {
        dispatchToast(0, message, Toast.LENGTH_SHORT, gravity, color, radius, Gravity.START);
    }

    private static void showCachedToast(int iconResId, CharSequence message, int duration, int gravity, int color, int radius, int iconGravity) {
        if (customToast == null) {
            customToast = new Toast(appContext);
        }

        // The view is rebuilt on every call, so a reused toast always shows the latest message,
        // icon and style.
        customToast.setView(createToastView(iconResId, message, color, radius, iconGravity));
        customToast.setDuration(duration);

        // Same placement rule as createAndShowToast: gravity 0 means unset.
        if (gravity != 0) {
            customToast.setGravity(gravity, 0, 0);
        } else {
            customToast.setGravity(Gravity.BOTTOM, 0, 200);
        }

        // Nothing is cancelled on this path; the same Toast object is shown again with its new
        // view.
        showCurrentToast();
    }

    public static void showWithIconRes(int iconResId, int iconGravity, int messageResId) {
        showWithIcon(iconResId, iconGravity, appContext.getText(messageResId));
    }

    public static void showWithIcon(int iconResId, int iconGravity, CharSequence message) {
        showWithIcon(iconResId, iconGravity, message, backgroundColor, cornerRadius);
    }

    public static void showReusable(CharSequence message, int duration) {
        showReusable(message, duration, backgroundColor, cornerRadius);
    }

    public static void showReusable(CharSequence message, int duration, int color, int radius) {
        showReusable(0, Gravity.START, message, duration, 0, color, radius);
    }

    public static void showReusable(int iconResId, CharSequence message) {
        showReusable(iconResId, Gravity.START, message, Toast.LENGTH_SHORT);
    }

    public static void showReusable(int iconResId, int iconGravity, CharSequence message, int duration) {
        showReusable(iconResId, iconGravity, message, duration, 0);
    }

    public static void showReusable(int iconResId, int iconGravity, CharSequence message, int duration, int gravity) {
        showReusable(iconResId, iconGravity, message, duration, gravity, backgroundColor, cornerRadius);
    }

    public static void showReusable(int iconResId, int iconGravity, CharSequence message, int duration, int gravity, int color, int radius) {
        showCachedToast(iconResId, message, duration, gravity, color, radius, iconGravity);
    }

    private static void createAndShowToast(int iconResId, CharSequence message, int duration, int gravity, int color, int radius, int iconGravity) {
        Toast toast = new Toast(appContext);
        toast.setView(createToastView(iconResId, message, color, radius, iconGravity));
        toast.setDuration(duration);

        // Gravity 0 puts the toast at the bottom, 200 pixels up; any other value is used as given
        // with no offset.
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        } else {
            toast.setGravity(Gravity.BOTTOM, 0, 200);
        }

        // The previous toast is cancelled before the new one is shown, so rapid calls replace each
        // other instead of queuing.
        if (lastToast != null) {
            lastToast.cancel();
        }

        lastToast = toast;
        toast.show();
    }

    @NonNull
    private static View createToastView(int iconResId, CharSequence message, int color, int radius, int iconGravity) {
        // The layout is inflated with no parent, so layout_ parameters on its root element are not
        // applied.
        View layout = LayoutInflater.from(appContext).inflate(R.layout.layout_toast, null);
        LinearLayout container = layout.findViewById(R.id.ll_toast_container);
        TextView textView = layout.findViewById(R.id.tv_toast_text);

        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is treated as dp and converted here; for example, a radius of 8 gives the
        // pixel size of 8dp.
        background.setCornerRadius(DisplayUtils.dp2px(appContext, (float) radius));
        container.setBackground(background);

        if (iconResId != 0) {
            Drawable drawable = ContextCompat.getDrawable(appContext, iconResId);
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's bounds, so they are set to its minimum
                // size; if the id does not resolve, null is passed and no icon appears.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }

            // TOP, BOTTOM and END place the icon there; any other value, including START and LEFT,
            // puts it before the text.
            switch (iconGravity) {
                case Gravity.TOP:
                    textView.setCompoundDrawables(null, drawable, null, null);
                    break;
                case Gravity.BOTTOM:
                    textView.setCompoundDrawables(null, null, null, drawable);
                    break;
                case Gravity.END:
                    textView.setCompoundDrawables(null, null, drawable, null);
                    break;
                default:
                    textView.setCompoundDrawables(drawable, null, null, null);
                    break;
            }
        }

        // The message is parsed as HTML, so markup such as <b> renders and a literal '<' or '&'
        // may be interpreted; a null message throws here.
        textView.setText(Html.fromHtml(message.toString()));
        return layout;
    }

    private static void showCurrentToast() {
        // The notification check runs on every reusable show, but showSystemToast does its setup
        // at most once.
        if (!areNotificationsEnabled(appContext)) {
            showSystemToast();
        }
        customToast.show();
    }

    private static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
