package mapengine;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

/**
 * Hears when the map engine becomes usable, stops, or fails to start. The map controller tells each
 * provider registered with it (MapController.detach) and forgets it on MapController.attach.
 */
public interface AlertRouteProvider {
    /**
     * The engine is ready: navigation listeners may now be registered on it.
     */
    void registerNavigationListener();

    /**
     * The engine is paused: whatever was registered on it is taken off.
     */
    void unregister();

    void onMapEngineError(MapEngineError error);
}
