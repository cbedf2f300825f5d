package com.dravator.ydrm.main;

/**
 * Package name and version of this module.
 */
public final class AppInfo {

    /**
     * A compile-time constant, so callers inline it; changing it means recompiling them.
     */
    public static final String VERSION_NAME = "1.0.0";

    @Deprecated
    public static final String PACKAGE_NAME = "com.dravator.ydrm.main";
}
