package com.jalvivex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvivex.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "universal";
  public static final int VERSION_CODE = 109009000;
  public static final String VERSION_NAME = "1.0.2";
}
