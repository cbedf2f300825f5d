package com.dravator.blend;

/**
 * 统一管理app版本
 */

public final class AppVersion {
    /**
     * 版本号
     */
    public static final String version = "1.0.0";
}
