package com.zallatix.wmxt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zallatix.wmxt";
  public static final String BUILD_TYPE = "lintOptions";
  public static final String VERSION_NAME = "v2.5.7";
  public static final int VERSION_CODE = 1921230253;
}
