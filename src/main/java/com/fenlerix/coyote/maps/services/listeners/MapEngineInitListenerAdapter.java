/*
 * Implements every MapEngineInitListener callback as a no-op, so subclasses override only the
 * events they need.
 */
package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

public class MapEngineInitListenerAdapter implements MapEngineInitListener {
    @Override
    public void onEngineStarted() {
        // nop
    }

    @Override
    public void onEngineReady() {
        // nop
    }

    @Override
    public void onEngineError(MapEngineError error) {
        // nop
    }
}
