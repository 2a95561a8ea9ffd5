package app.map.core;

import mapengine.AlertRouteProvider;

/**
 * The map engine as the rest of the app sees it: whether it is ready, and who hears about its
 * lifecycle. attach registers a provider (a ready engine tells it at once, a failed one passes on
 * its error); detach takes it off again.
 */
public interface MapController {
    boolean isMapReady();

    void attach(AlertRouteProvider provider);

    void detach(AlertRouteProvider provider);
}
