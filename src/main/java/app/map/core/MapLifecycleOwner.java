/*
 * Registry of callbacks that are told when a map controller is created and when the map is
 * destroyed.
 */
package app.map.core;

import map2.MapController;

public interface MapLifecycleOwner {
    void addCallback(app.map.core.MapLifecycleOwner.MapLifecycleCallback provider);

    void removeCallback(app.map.core.MapLifecycleOwner.MapLifecycleCallback provider);

    public interface MapLifecycleCallback {
        void onMapCreated(MapController controller);

        void onMapDestroyed();
    }
}
