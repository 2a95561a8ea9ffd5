/*
 * Callback receiving an available MapPackage through onPackageAvailable, or an
 * OfflineMapsServiceError through onError.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface GetAvailablePackageListener {
    void onPackageAvailable(MapPackage availablePackage);
    void onError(OfflineMapsServiceError error);
}
