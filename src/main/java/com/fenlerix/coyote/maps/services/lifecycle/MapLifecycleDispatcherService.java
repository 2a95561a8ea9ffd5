/*
 * Lets callers subscribe to map creation and destruction; onMapCreated hands over the created Map,
 * while onMapDestroyed carries no argument.
 */
package com.fenlerix.coyote.maps.services.lifecycle;

import com.fenlerix.coyote.maps.services.Map;

public interface MapLifecycleDispatcherService {

    /**
     * Listen to Map lifecycle events
     */
    interface MapLifecycleListener {
        void onMapCreated(Map map);
        void onMapDestroyed();
    }

    void addLifecycleListener(MapLifecycleListener mapLifecycleListener);
    void removeLifecycleListener(MapLifecycleListener mapLifecycleListener);
}
