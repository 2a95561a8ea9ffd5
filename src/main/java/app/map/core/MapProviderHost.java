/*
 * Lets an AlertRouteProvider be attached or detached, and reports whether the map is ready.
 */
package app.map.core;

import mapengine.AlertRouteProvider;

public interface MapProviderHost {
    void attach(AlertRouteProvider provider);

    void detach(AlertRouteProvider provider);

    boolean isMapReady();
}
