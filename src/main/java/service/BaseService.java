package service;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

import mapengine.AlertRouteProvider;

/**
 * A piece of work tied to the map engine's life, handed to the engine's MapController.detach: it
 * runs once the engine is ready (at once if it already is) and is told when the engine stops.
 */
public abstract class BaseService implements AlertRouteProvider {

    /**
     * Runs when the map engine is ready.
     */
    public abstract void runTask();

    /**
     * Runs when the map engine stops; nothing by default.
     */
    public void onServiceStopped() {
    }

    @Override
    public final void registerNavigationListener() {
        runTask();
    }

    @Override
    public final void unregister() {
        onServiceStopped();
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
    }
}
