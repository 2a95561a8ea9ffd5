/*
 * Follows the lifecycle owner to hold a MapController between map creation and destruction, and
 * passes zoom and animation requests to it. While no controller is held, these requests are only
 * logged. It listens to map transforms, rounds each final zoom, and notifies the registered
 * IntListeners when the rounded level changes. That last rounded level also answers getCurrentZoom
 * while there is no map.
 */
package map.controller;

import app.map.core.MapLifecycleOwner;
import app.map.listener.MapTransformListener;
import app.mapcontrol.MapViewController;
import app.position.speed.PositionService;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import java.util.ArrayList;
import java.util.Iterator;
import log.LogDelegate;
import map2.MapController;

public final class MapViewControllerImpl implements MapViewController, MapTransformListener, MapLifecycleOwner.MapLifecycleCallback {

    private MapController map;
    /**
     * Starts at 16 and is changed only by onMapTransformEnd.
     */
    private int zoomLevel = 16;

    private final ArrayList listeners = new ArrayList<IntListener>();

    private final MapLifecycleOwner updateNotifier;

    private final PositionService positionProvider;

    public MapViewControllerImpl(PositionService positionService, MapLifecycleOwner lifecycleOwner) {
        this.updateNotifier = lifecycleOwner;
        this.positionProvider = positionService;
        updateNotifier.addCallback(this);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        MapController mapController = map;
        if (mapController == null) {
            LogDelegate.INSTANCE.debug("Map is not initialized");
        } else {
            // The zoom is always 18 here, and the flag is passed through as the second argument.
            mapController.setZoomLevel(18, enabled);
        }
    }

    @Override
    public final void addListener(IntListener listener) {
        // Duplicates are rejected by equals, so each listener is called once per zoom change.
        if (listeners.contains(listener)) {
            LogDelegate.INSTANCE.debug("Listener is already added : " + listener);
        } else {
            listeners.add(listener);
        }
    }

    @Override
    public final void setMode(int mode) {
        MapController mapController = map;
        if (mapController == null) {
            LogDelegate.INSTANCE.debug("Map is not initialized");
        } else {
            mapController.setZoomLevel(mode);
        }
    }

    @Override
    public final int getCurrentZoom() {
        MapController mapController = map;
        if (mapController == null) {
            LogDelegate.INSTANCE.debug("Map is not initialized");
            return this.zoomLevel;
        }
        return mapController.getZoomLevel();
    }

    @Override
    public final void destroy() {
        // This detaches from the map first, then stops lifecycle callbacks, then drops listeners
        // so none is called after destroy.
        onMapDestroyed();
        updateNotifier.removeCallback(this);
        listeners.clear();
    }

    @Override
    public final void animateTo(Object latitude, Object longitude, MapAnimation mapAnimation) {
        MapController mapController = map;
        if (mapController == null) {
            LogDelegate.INSTANCE.debug("Map is not initialized");
        } else {
            mapController.zoomToBox(latitude, longitude, mapAnimation);
        }
    }

    @Override
    public final void onMapCreated(MapController map2) {
        this.map = map2;
        map2.addTransformListener(this);
        DynamicMapPosition positionSeen = positionProvider.getRawPosition();
        // This is true only when a raw position exists and is invalid and the last known position
        // is also invalid. A null raw position keeps the current zoom.
        boolean hasNoPositionSeen = positionSeen != null && !positionSeen.isValid() && !positionProvider.getLastKnownPosition().isValid();
        MapController mapController = map;
        // The map field is already set, so getCurrentZoom reads the new controller's own level. In
        // the usual case that level is simply reapplied, and zoom 5 is used only in the
        // no-position case.
        int zoom = hasNoPositionSeen ? 5 : getCurrentZoom();
        mapController.setZoomLevel(zoom, false);
    }

    @Override
    public final void onMapDestroyed() {
        MapController mapController = map;
        if (mapController == null) {
            return;
        }
        mapController.removeTransformListener(this);
        map = null;
    }

    @Override
    public final void onMapTransformEnd(double d) {
        // For example, 15.4 rounds to 15 and 15.5 rounds to 16. Listeners are called only when the
        // rounded value differs from the stored one.
        int currentZoomLevel = (int) Math.round(d);
        if (currentZoomLevel != zoomLevel) {
            zoomLevel = currentZoomLevel;
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((IntListener) iterator.next()).onValueChanged(zoomLevel);
            }
        }
    }

    @Override
    public final void removeListener(IntListener intListener) {
        listeners.remove(intListener);
    }
}
