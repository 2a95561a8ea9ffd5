/*
 * Converts a screen point to a map position while a map exists. The constructor registers the
 * object with the lifecycle owner, whose created and destroyed callbacks set and clear the held
 * map; before creation or after destruction, getPositionAt logs and returns null.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.graphics.PointF;

import com.fenlerix.coyote.positioning.Position;
import log.LogDelegate;
import map2.MapController;
import app.map.core.MapLifecycleOwner;
import mapposition.PositionListener;

/**
 * Resolves the position of a screen point using the current Here map.
 */
public final class MapPositionResolver implements PositionListener, MapLifecycleOwner.MapLifecycleCallback {

    private MapController hereMap;

    public MapPositionResolver(MapLifecycleOwner mapLifecycleOwner) {
        mapLifecycleOwner.addCallback(this);
    }

    @Override
    public final Position getPositionAt(PointF screenPoint) {
        // Read once so the null check and the call use the same reference.
        MapController map = hereMap;
        if (map == null) {
            LogDelegate.INSTANCE.debug("Map has not yet been set");
            return null;
        }

        return map.toPosition(screenPoint);
    }

    @Override
    public final void onMapCreated(MapController map) {
        this.hereMap = map;
    }

    @Override
    public final void onMapDestroyed() {
        this.hereMap = null;
    }
}
