package com.dravator.ydrm.core;

public final class BuildConfig {
  public static final String versionName = "1.0.0";
  @Deprecated
  public static final String libraryPackageName = "com.dravator.ydrm.core";
}
