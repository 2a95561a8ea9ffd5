/*
 * Build-information accessor whose getters each return one fixed constant, covering the version
 * code, number and name, the build type, the environment, the debug flag and the Firebase
 * statistics switch; nothing is computed or read at runtime.
 */
package com.fenlerix.android.mobile;

import com.lordevia.android.BuildConfigAccessor;

public class MobileBuildConfigAccessor implements BuildConfigAccessor {
  /**
   * The version number and version name hold the same string in separate constants, so a version
   * change must edit both.
   */
  private static final String VERSION_NUMBER = "11.3.1562";
  private static final String VERSION_NAME = "11.3.1562";
  private static final String MOBILE_APP_ENVIRONMENT = "production";
  private static final String MOBILE_BUILD_TYPE = "release";
  private static final int MOBILE_VERSION_CODE = 20044170;
  private static final boolean USE_FIREBASE_STATS = true;
  private static final boolean IS_DEBUG = false;

  public MobileBuildConfigAccessor() {
  }

  @Override
  public int getVersionCode() {
    return MOBILE_VERSION_CODE;
  }

  @Override
  public String getVersionNumber() {
    return VERSION_NUMBER;
  }

  @Override
  public String getBuildType() {
    return MOBILE_BUILD_TYPE;
  }

  @Override
  public boolean isDebug() {
    return IS_DEBUG;
  }

  @Override
  public String getEnvironment() {
    return MOBILE_APP_ENVIRONMENT;
  }

  @Override
  public boolean isFirebaseStatsEnabled() {
      return USE_FIREBASE_STATS;
  }

  @Override
  public String getVersionName() {
      return VERSION_NAME;
  }
}
