package com.zenneto.cbbl;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zenneto.cbbl";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final int VERSION_CODE = 53;

  public static final String VERSION_NAME = "4.26";
}
