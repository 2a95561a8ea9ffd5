/*
 * Predicate on a map package tree; HereMapPackageCacheOnlyChecker returns true when no node is
 * installed.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;

public interface MapPackageCacheOnlyChecker {
    boolean isCacheOnly(MapPackage father);
}
