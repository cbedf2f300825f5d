/*
 * Holds a version string and a deprecated package-name string as compile-time constants.
 */
package com.dravator.ydrm.common;

public final class CommonConstants {
    public static final String VERSION_NAME = "1.0.0";
    @Deprecated
    public static final String PACKAGE_NAME = "com.dravator.ydrm.common";
}
