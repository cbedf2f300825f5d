/*
 * Holds fixed application constants: a package name string and a version name.
 */
package com.dravator.ydrm.im;

public final class AppInfo {
  @Deprecated
  public static final String PACKAGE_NAME = "com.dravator.ydrm.im";

  public static final String VERSION_NAME = "1.0.0";
}
