package cn.galretra.hangzhouwaizhuan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.galretra.hangzhouwaizhuan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.0.8";
  // Fields from build type: release
  public static final String app_global_address = "https://h5.platform.example/api/";
  public static final String app_global_h5cms = "https://h5cms.platform.example/";
  public static final String oss_global_address = "https://oss.platform.example/";
}
