/*
 * Stores each setting as a string under its own key in one private preferences file; the getters
 * give null until the matching setter has run.
 */
package com.aliyun.demo.recorder.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The recording settings chosen on the video settings page (labels as shown there; null = not chosen). */
public class SharedPreferenceUtils {
    private static SharedPreferences prefs(Context context) {
        // The same name always yields the same preferences, so all methods share one store.
        return context.getSharedPreferences("svideo_record_setting", Context.MODE_PRIVATE);
    }

    public static String getVideoQuality(Context context) { return prefs(context).getString("video_quality", null); }
    /**
     * apply updates memory at once and writes to disk later, so a getter called right after sees
     * the new value.
     */
    public static void setVideoQuality(Context context, String value) { prefs(context).edit().putString("video_quality", value).apply(); }
    public static String getVideoResolution(Context context) { return prefs(context).getString("video_resolution", null); }
    public static void setVideoResolution(Context context, String value) { prefs(context).edit().putString("video_resolution", value).apply(); }
    public static String getVideoRatio(Context context) { return prefs(context).getString("video_ratio", null); }
    public static void setVideoRatio(Context context, String value) { prefs(context).edit().putString("video_ratio", value).apply(); }
}
