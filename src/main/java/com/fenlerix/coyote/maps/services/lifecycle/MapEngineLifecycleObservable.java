package com.fenlerix.coyote.maps.services.lifecycle;

import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;

/**
 * This interface define a map engine observable to be notified of initialization step events
 */
public interface MapEngineLifecycleObservable {
    /**
     * Tells if the map engine is already initialized.
     * @return true if the map engine is initialized.
     */
    boolean isInitialized();

    /**
     * Adds a map engine initialization listener.
     *
     * @param mapEngineInitListener listens for map engine initialization.
     */
    void addInitListener(MapEngineInitListener mapEngineInitListener);

    /**
     * Removed a map engine initialization listener method.
     *
     * @param mapEngineInitListener listens for map engine initialization to be removed.
     */
    void removeInitListener(MapEngineInitListener mapEngineInitListener);
}
