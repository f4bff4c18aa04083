package com.midarel.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_MODULE = false;
  public static final boolean IS_DEPLOY_APP = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.midarel.common";
  public static final String BUILD_TYPE = "release";
}
