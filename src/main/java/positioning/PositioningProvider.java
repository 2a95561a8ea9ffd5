package positioning;

import map2.MapController;

/**
 * Tells the map's lifecycle listeners when a map controller comes up for a map view or an
 * off-screen renderer, and when it goes.
 */
public interface PositioningProvider {

    void notifyMapCreated(MapController mapController);

    void notifyMapDestroyed();
}
