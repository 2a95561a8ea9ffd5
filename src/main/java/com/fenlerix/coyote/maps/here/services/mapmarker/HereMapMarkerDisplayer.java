/*
 * Shows at most one marker on the current map. The map itself comes from the lifecycle dispatcher
 * callbacks registered in the constructor. displayMarker builds the marker on its first call and
 * afterwards only moves it. hideAll removes it from the map but keeps the instance for reuse, and
 * destroy unregisters from the dispatcher.
 */
package com.fenlerix.coyote.maps.here.services.mapmarker;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.marker.MapMarkerDisplayer;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapMarkerDisplayer implements MapMarkerDisplayer, MapLifecycleDispatcherService.MapLifecycleListener {

    private Logger logger = LoggerFactory.getLogger(HereMapMarkerDisplayer.class);
    private MapMarker marker;
    private MapLifecycleDispatcherService lifecycleDispatcher;
    private Map map;

    public HereMapMarkerDisplayer(MapLifecycleDispatcherService lifecycleDispatcher) {
        this.lifecycleDispatcher = lifecycleDispatcher;
        // If the dispatcher already holds a map, onMapCreated runs during this call, so map can be
        // set before the constructor returns.
        this.lifecycleDispatcher.addLifecycleListener(this);
    }

    @Override
    public void hideAll() {
        if (marker != null && map != null) {
            map.removeMarker(marker);
        }
    }

    @Override
    public void displayMarker(Position position, Drawable drawable) {
        if (map == null) {
            logger.error("Map is not initialized");
            return;
        }
        // The image and overlay type are applied only when the marker is first created; later
        // calls ignore the drawable and just move the marker.
        if (marker == null) {
            marker = new HereMapMarker();
            marker.setPosition(position);
            // The drawable must be a BitmapDrawable, otherwise this cast throws
            // ClassCastException.
            marker.setImage(((BitmapDrawable) drawable).getBitmap());
            marker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        } else {
            marker.setPosition(position);
        }
        // The marker is added to the map on every call, including after hideAll removed it.
        map.addMarker(marker);
    }

    @Override
    public void destroy() {
        this.lifecycleDispatcher.removeLifecycleListener(this);
    }

    @Override
    public void onMapCreated(Map map) {
        this.map = map;
    }

    @Override
    public void onMapDestroyed() {
        this.map = null;
    }
}
