package com.dravator.ydrm.video;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.dravator.ydrm.video";
  public static final String VERSION_NAME = "1.0.0";
}
