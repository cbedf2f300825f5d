/*
 * Holds constant identifying strings for the dao package.
 */
package com.dravator.ydrm.dao;

public final class DaoMeta {

    public static final String version = "1.0.0";

    @Deprecated
    public static final String packageName = "com.dravator.ydrm.dao";
}
