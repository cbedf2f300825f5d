/*
 * Each public switch reads its own AppConfig key through flag on every call, with nothing cached,
 * so a result reflects whatever AppConfig holds at that moment. ContextUtils.init loads AppConfig,
 * so switches read before that see what AppConfig gives for an unloaded config.
 */
package com.dravator.ydrm.common.util;

/**
 * Feature switches, read from the app config (AppConfig keys named after the methods, "true" or
 * "false"); an absent key gives the default.
 */
public class ConfigUtils {
    private static boolean flag(String key, boolean def) {
        String v = AppConfig.getValue(key);
        // Only "true" in any letter case, after trimming, gives true: " TRUE " is true, while
        // "yes", "1" or an empty string is false and does not fall back to the default.
        return v == null ? def : Boolean.parseBoolean(v.trim());
    }

    public static boolean needVerifyCode() { return flag("needVerifyCode", false); }
    public static boolean isPictureEditEnabled() { return flag("isPictureEditEnabled", true); }
    public static boolean isFeatureEnabled() { return flag("isFeatureEnabled", true); }
    public static boolean hidePhotoEntry() { return flag("hidePhotoEntry", false); }
    public static boolean isWorkPlanEnabled() { return flag("isWorkPlanEnabled", true); }
    public static boolean isSearchEnabled() { return flag("isSearchEnabled", true); }
    public static boolean isRmcb() { return flag("isRmcb", false); }
    public static boolean isHxrm() { return flag("isHxrm", false); }
    public static boolean isPaperReturnEnabled() { return flag("isPaperReturnEnabled", true); }
    public static boolean isPaperDateEnabled() { return flag("isPaperDateEnabled", true); }
    public static boolean isOnlineStatusEnabled() { return flag("isOnlineStatusEnabled", true); }
    public static boolean isLiveEnabled() { return flag("isLiveEnabled", true); }
    public static boolean isFeedbackEnabled() { return flag("isFeedbackEnabled", true); }
    public static boolean isEditMode() { return flag("isEditMode", false); }
    public static boolean isDeleteEnabled() { return flag("isDeleteEnabled", true); }
    public static boolean isCollapseOnSelect() { return flag("isCollapseOnSelect", false); }
}
