/*
 * Callback for map engine start, readiness and failure, with the failure carrying a
 * MapEngineError.
 */
package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

public interface MapEngineInitListener {
    void onEngineStarted();
    void onEngineReady();
    void onEngineError(MapEngineError error);
}
