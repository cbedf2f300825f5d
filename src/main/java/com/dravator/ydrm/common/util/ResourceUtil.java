/*
 * Resolves mipmap resources by field name through reflection on the generated R.mipmap class,
 * builds android.resource URIs, parses color strings into two-color gradients, and judges whether
 * a color is light from its weighted luminance. Failed name lookups are logged through LogUtils
 * and become null or 0 instead of exceptions.
 */
package com.dravator.ydrm.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.dravator.ydrm.common.R;

public class ResourceUtil {

    /**
     * 通过名字获取Drawable (必须放在mipmap目录下)
     *
     * @param name drawable名字
     */
    public static Drawable getDrawableByName(Context context, String name) {
        int resId = 0;
        try {
            // getField finds the public static field of that name. For a static field, getInt
            // ignores its argument. A missing name throws NoSuchFieldException, which is logged,
            // and null is returned.
            java.lang.reflect.Field field = R.mipmap.class.getField(name);
            resId = field.getInt(name);
            return context.getResources().getDrawable(resId);
        } catch (Exception e) {
            LogUtils.log("ResourceUtil", "getDrawable: not found id:" +
                    name);
        }
        return null;
    }

    /**
     * 根据名字获取资源id
     *
     * @param name drawable名字
     * @return drawable id
     */
    public static int getDrawableId(String name) {
        int resId = 0;
        try {
            java.lang.reflect.Field field = R.mipmap.class.getField(name);
            // The id stays 0 when the name is not found, and 0 is never a valid resource id.
            resId = field.getInt(name);
        } catch (Exception e) {
            LogUtils.log("ResourceUtil", "getDrawableId: not found id:" + name);
        }
        return resId;
    }


    public static Uri getPackageResourceUri(Context context, int resID) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resID);
    }

    /**
     * 解析颜色字符串
     *
     * @param color color value in color
     * @return color int
     */
    public static int parseColor(String color) {
        // Null or empty input throws before Color.parseColor, which throws
        // IllegalArgumentException for formats it doesn't know.
        if (TextUtils.isEmpty(color)) {
            throw new IllegalArgumentException("getColor: color is IllegalArgument");
        }
        return Color.parseColor(color);
    }

    /**
     * 获取Drawable资源
     *
     * @param id id
     */
    public static Drawable getDrawable2(Context context, int id) {
        return context.getResources().getDrawable(id);
    }


    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation oritentation, String startColor, String endColor) {
        // The start color is first in the array, so it sits at the origin side of the orientation.
        return new GradientDrawable(oritentation, new int[]{parseColor(startColor), parseColor(endColor)});
    }

    public static boolean isLightColor(int color) {
        // The weights 0.299, 0.587 and 0.114 are the BT.601 luma weights. White gives darkness 0,
        // which counts as light. Pure red 255 gives 1 - 0.299 = 0.701, which counts as not light.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return true;
        } else {
            return false;
        }
    }


}
