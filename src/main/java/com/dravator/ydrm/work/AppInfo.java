package com.dravator.ydrm.work;

/**
 * Package name and version of the work module.
 */
public final class AppInfo {
  /**
   * Deprecated, but still holds the module package name as a constant.
   */
  @Deprecated
  public static final String packageName = "com.dravator.ydrm.work";

  public static final String versionName = "1.0.0";
}
