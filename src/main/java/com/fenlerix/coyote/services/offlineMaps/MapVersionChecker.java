/*
 * Decides whether maps of a given version can be used.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.Version;

public interface MapVersionChecker {
  boolean isCompatible(Version mapsVersion);
}
