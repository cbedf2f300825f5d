/*
 * Exposes constant library metadata: a deprecated package name and a version string.
 */
package com.dravator.library;

public final class LibraryInfo {
  @Deprecated
  public static final String packageName = "com.dravator.library";

  public static final String version = "1.0";
}
