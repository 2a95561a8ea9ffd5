/*
 * Two install states for a map package: installed or not installed.
 */
package com.fenlerix.coyote.services.offlineMaps;

public enum MapPackageStatus {
    NOT_INSTALLED,
    INSTALLED
}
