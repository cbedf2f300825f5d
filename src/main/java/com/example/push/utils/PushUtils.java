/*
 * Persists beauty settings through PreferenceUtils: one on/off flag and seven integer levels, each
 * under its own fixed key. Every setter writes the key its matching getter reads, so a key renamed
 * in only one of the pair leaves the saved value unreachable. Unset values read back as false for
 * the switch and 0 for each level.
 */
package com.example.push.utils;

import android.content.Context;

import com.dravator.xinhuasdk.utils.PreferenceUtils;

public class PushUtils {

    public static void setBeautyOn(Context cxt, boolean on) {
        PreferenceUtils.putBoolean(cxt, "beauty_on", on);
    }

    /**
     * Beauty counts as off until setBeautyOn has been called with true.
     */
    public static boolean isBeautyOn(Context cxt) {
        return PreferenceUtils.getBoolean(cxt, "beauty_on", false);
    }

    public static void setBigEye(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "big_eye", value);
    }

    /**
     * Levels are stored exactly as given; no range is enforced here.
     */
    public static int getBigEye(Context cxt) {
        return PreferenceUtils.getInt(cxt, "big_eye", 0);
    }

    public static void setWhiteValue(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "white", value);
    }

    public static int getWhiteValue(Context cxt) {
        return PreferenceUtils.getInt(cxt, "white", 0);
    }

    public static void setBuffing(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "buffing", value);
    }

    public static int getBuffing(Context cxt) {
        return PreferenceUtils.getInt(cxt, "buffing", 0);
    }

    public static void setRuddy(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "ruddy", value);
    }

    public static int getRuddy(Context cxt) {
        return PreferenceUtils.getInt(cxt, "ruddy", 0);
    }

    public static void setShortenFace(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "shorten_face", value);
    }

    public static int getShortenFace(Context cxt) {
        return PreferenceUtils.getInt(cxt, "shorten_face", 0);
    }

    public static void setSlimFace(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "slim_face", value);
    }

    public static int getSlimFace(Context cxt) {
        return PreferenceUtils.getInt(cxt, "slim_face", 0);
    }

    public static void setCheekPink(Context cxt, int value) {
        PreferenceUtils.putInt(cxt, "cheek_pink", value);
    }

    public static int getCheekPink(Context cxt) {
        return PreferenceUtils.getInt(cxt, "cheek_pink", 0);
    }

}
