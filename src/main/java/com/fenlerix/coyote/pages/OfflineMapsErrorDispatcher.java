/*
 * Routes offline maps errors for a package to whichever displayer is registered, with register and
 * unregister to manage it.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

public interface OfflineMapsErrorDispatcher {
    void unregisterDisplayer(OfflineMapsErrorDisplayer displayer);

    void dispatchError(OfflineMapsServiceError error, MapPackage mapPackage);

    void registerDisplayer(OfflineMapsErrorDisplayer displayer);
}
