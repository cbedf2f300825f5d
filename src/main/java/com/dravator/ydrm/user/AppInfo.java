/*
 * Holds the user module's version name and package name as constants.
 */
package com.dravator.ydrm.user;

public final class AppInfo{

    public static final String versionName = "1.0.0";

    @Deprecated
    public static final String packageName = "com.dravator.ydrm.user";

}
