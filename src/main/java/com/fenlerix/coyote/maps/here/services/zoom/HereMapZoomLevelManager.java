/*
 * Sits between callers, the live map and zoom listeners, and keeps a cached integer zoom level in
 * sync with the map. The constructor registers with the lifecycle dispatcher. onMapCreated
 * attaches the map and subscribes to its transform events, and onMapDestroyed detaches it again.
 * The zoom commands reach the map only while one is attached; otherwise they log an error and
 * return. onMapTransformEnd rounds each finished transform into the cache and notifies listeners
 * on change, and getZoomLevel falls back to that cache when no map is attached.
 */
package com.fenlerix.coyote.maps.here.services.zoom;

import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;
import com.fenlerix.coyote.maps.services.transform.OnTransformListener;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapZoomLevelManager implements MapZoomLevelManager, OnTransformListener, MapLifecycleDispatcherService.MapLifecycleListener {
    private final Logger logger = LoggerFactory.getLogger(HereMapZoomLevelManager.class);
    /**
     * Cached level, returned by getZoomLevel only while no map is attached; it is also the
     * baseline that onMapTransformEnd compares against. It starts at 16 until a transform first
     * ends.
     */
    private int zoomLevel = 16;
    private Map map;
    private final MapLifecycleDispatcherService lifecycleDispatcher;
    private final PositioningService positioningService;
    private final List<ZoomLevelChangedListener> zoomLevelListeners;

    public HereMapZoomLevelManager(PositioningService positioningService, MapLifecycleDispatcherService lifecycleDispatcher) {
        this.zoomLevelListeners = new ArrayList<>();
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.positioningService = positioningService;
        this.lifecycleDispatcher.addLifecycleListener(this);
    }

    @Override
    public void setZoomLevel(int zoomLevel) {
        if (map == null) {
            logger.error("Map is not initialized");
            return;
        }
        map.setZoomLevel(zoomLevel);
    }

    @Override
    public int getZoomLevel() {
        if (map == null) {
            logger.error("Map is not initialized");
            // Without a map, this is the last rounded level seen in onMapTransformEnd, or the
            // initial 16.
            return this.zoomLevel;
        }
        return map.getZoomLevel();
    }

    @Override
    public void zoomToLevel(int zoomLevel, boolean animated) {
        if (map == null) {
            logger.error("Map is not initialized");
            return;
        }
        map.setZoomLevelAnimated(zoomLevel, animated);
    }

    @Override
    public void zoomWithAnimation(Object object1,
                                  Object object2,
                                  MapAnimation animation,
                                  float percentage) {
        if (map == null) {
            logger.error("Map is not initialized");
            return;
        }
        map.zoomTo(object1, object2, animation, percentage);
    }

    @Override
    public void destroy() {
        // onMapDestroyed returns early when no map is attached, so destroy can be called before
        // any map exists or after it is gone.
        onMapDestroyed();
        this.lifecycleDispatcher.removeLifecycleListener(this);
        this.zoomLevelListeners.clear();
    }

    @Override
    public void removeZoomLevelListener(ZoomLevelChangedListener listener) {
        this.zoomLevelListeners.remove(listener);
    }

    @Override
    public void addZoomLevelListener(ZoomLevelChangedListener listener) {
        // Duplicates are refused, so each listener gets at most one call per zoom change.
        if (this.zoomLevelListeners.contains(listener)) {
            logger.error("Listener is already added : " + listener);
            return;
        }
        this.zoomLevelListeners.add(listener);
    }

    @Override
    public void onMapCreated(Map map) {
        this.map = map;
        // This subscription is what lets onMapTransformEnd keep the cached level current;
        // onMapDestroyed removes it.
        this.map.addTransformListener(this);

        // special case if we cannot get our position at start, zoom world view
        DynamicMapPosition currentPosition = positioningService.getCurrentPosition();
        // World view applies only when a current position exists but is invalid and the last known
        // position is invalid too. A null current position counts as not world view, and the &&
        // short-circuit means getLastKnownPosition is called only after the first two checks pass.
        boolean lastTimeWorldView = currentPosition != null && !currentPosition.isValid() && !positioningService.getLastKnownPosition().isValid();
        // The map is already assigned here, so getZoomLevel reads the map's own level rather than
        // the cache. The non world-view case reapplies that level without animation, while world
        // view forces level 5.
        this.map.setZoomLevelAnimated(lastTimeWorldView ? 5 : getZoomLevel(), false);
    }

    @Override
    public void onMapDestroyed() {
        if (map == null) {
            return;
        }
        map.removeTransformListener(this);
        this.map = null;
    }

    @Override
    public void onMapTransformEnd(double transform) {
        // Math.round takes 14.5 to 15 and 14.4 to 14. A transform ending at 15.2 and then one at
        // 14.8 both round to 15, so listeners hear only the first.
        int newZoomLevel = (int) Math.round(transform);
        if (newZoomLevel != zoomLevel) {
            zoomLevel = newZoomLevel;
            for (ZoomLevelChangedListener zoomLevelListener : zoomLevelListeners) {
                zoomLevelListener.onZoomLevelChanged(zoomLevel);
            }
        }
    }
}
