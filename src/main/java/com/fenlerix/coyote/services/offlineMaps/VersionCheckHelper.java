package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.Version;

public class VersionCheckHelper {

  private Version maximumVersion;
  private Version minimumVersion;

  private final Version appVersion;

  /**
   * Both bounds start at zero, and a zero minimum skips the minimum check.
   */
  public VersionCheckHelper(Version appVersion) {
    this.appVersion = appVersion;
    minimumVersion = Version.zero();
    maximumVersion = Version.zero();
  }

  /**
   * Both the minimum and maximum conditions must hold for the maps version to be supported.
   */
  public boolean isSupported(Version mapsAppVersion) {
    // Test if minimum is valid, with a comparison against the given maps
    boolean ok = (minimumVersion.isEqualTo(Version.zero()) || minimumVersion.isGreaterThanOrEqualTo(mapsAppVersion));
    // Test that maximum is OK with application version
    ok = ok && maximumVersion.isLessThanOrEqualTo(appVersion);
    return ok;
  }

  public void setMinimumVersion(Version version) {
    minimumVersion = version;
  }

  public void setMaximumVersion(Version version) {
    maximumVersion = version;
  }

}
