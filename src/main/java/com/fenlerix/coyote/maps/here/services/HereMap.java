/*
 * Wraps a HERE SDK map behind the app's Map interface. It creates the native map itself and
 * attaches it either to an on-screen MapView or to an off-screen renderer. App-level markers,
 * polylines, polygons and generic map objects are kept in concurrent maps beside their native
 * counterparts, and each app object's id is set to its native object's hashCode.
 * onMapObjectsSelected uses that id to turn tapped native objects back into app objects for the
 * gesture dispatcher. Transform-end events are forwarded to registered listeners, and the last
 * applied night flag and map type are cached so themes are reapplied only when they change.
 */
package com.fenlerix.coyote.maps.here.services;

import android.graphics.PointF;

import com.cydavo.library.remoteDatabase.couchbase.RetryFunctions;
import com.fenlerix.coyote.maps.here.services.gesture.HereMapGestureListenerDispatcher;
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker;
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService;
import com.fenlerix.coyote.maps.here.services.utils.MapAnimationConverter;
import com.fenlerix.coyote.maps.here.views.HereMapPolygon;
import com.fenlerix.coyote.maps.here.views.HereMapPolyline;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.ccp.LanvaRenModel;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.maps.services.polygon.MapPolygon;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.maps.services.transform.OnTransformListener;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapLocalModel;
import com.here.android.mpa.mapping.MapOffScreenRenderer;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapView;
import com.here.android.mpa.mapping.TrafficEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMap extends MapGesture.OnGestureListener.OnGestureListenerAdapter implements Map, com.here.android.mpa.mapping.Map.OnTransformListener {

    private final Logger logger = LoggerFactory.getLogger(HereMap.class);

    /**
     * Native map created in each constructor; almost every method below delegates to it.
     */
    private final com.here.android.mpa.mapping.Map hereMap;
    /**
     * While this list is non-empty, this object is registered as the native map's transform
     * listener.
     */
    private final List<OnTransformListener> transformListeners = new SafelyIterableArrayList<>();
    /**
     * Null until setGestureListenerDispatcher is called; until then, selections are logged and
     * dropped.
     */
    private HereMapGestureListenerDispatcher gestureListenerDispatcher;

    /**
     * Each typed map pairs an app object with the native object added for it. addMarker and
     * addMapPolyline fill only their typed map, while addMapObjects fills both the typed map and
     * mapObjects. removeMapObjects looks objects up only in mapObjects.
     */
    private final java.util.Map<MapMarker, com.here.android.mpa.mapping.MapMarker> markers = new ConcurrentHashMap<>();
    private final java.util.Map<MapPolyline, com.here.android.mpa.mapping.MapPolyline> polylines = new ConcurrentHashMap<>();
    private final java.util.Map<MapPolygon, com.here.android.mpa.mapping.MapPolygon> polygons = new ConcurrentHashMap<>();
    private final java.util.Map<MapObject, com.here.android.mpa.mapping.MapObject> mapObjects = new ConcurrentHashMap<>();

    /**
     * Only the most recently added model and route are held. removeCCPModel and removeRoute act on
     * these fields alone and ignore their arguments.
     */
    private MapLocalModel localModel;
    private MapRoute route;

    private final MapThemeService themeService;

    /**
     * Last scheme applied through applyMapScheme, and null before the first call. That is why
     * setNightMode and refreshTheme check it for null.
     */
    private MapSchemeConf schemeConf = null;

    /**
     * Last value passed to setTilt, reused by animateCenter; it stays 0 until setTilt is called.
     */
    private float tilt;

    /**
     * The two constructors differ only in where the new native map is attached: a visible MapView
     * here, an off-screen renderer in the second.
     */
    public HereMap(MapView mapView, MapBusinessManager mapBusinessManager, MapThemeService themeService) {
        this.themeService = themeService;
        this.hereMap = new com.here.android.mpa.mapping.Map();
        mapView.setMap(this.hereMap);
        mapBusinessManager.setBusinessData(this.hereMap);
    }

    public HereMap(MapOffScreenRenderer mapOffScreenRenderer, MapBusinessManager mapBusinessManager, MapThemeService themeService) {
        this.themeService = themeService;
        this.hereMap = new com.here.android.mpa.mapping.Map();
        mapOffScreenRenderer.setMap(this.hereMap);
        mapBusinessManager.setBusinessData(this.hereMap);
    }

    /**
     * Reads the native map's current tilt, not the tilt field used by animateCenter.
     */
    public float getTilt() {
        return hereMap.getTilt();
    }

    @Override
    public void setZoomLevel(int level) {
        this.hereMap.setZoomLevel((double) level);
    }

    @Override
    public int getZoomLevel() {
        // The native zoom is fractional and is rounded to the nearest int, so 14.5 gives 15 and
        // 14.49 gives 14.
        return (int) Math.round(this.hereMap.getZoomLevel());
    }

    @Override
    public void setZoomLevelAnimated(int level, boolean animate) {
        this.hereMap.setZoomLevel((double) level,
                animate ? com.here.android.mpa.mapping.Map.Animation.BOW : com.here.android.mpa.mapping.Map.Animation.NONE);
    }

    /**
     * The untyped arguments must be a GeoBoundingBox and a ViewRect, or the casts throw
     * ClassCastException.
     */
    @Override
    public void zoomTo(Object boundingBox, Object zoomRange, MapAnimation animation, float orientation) {
        // While the native map has a zero width or height, the zoom is skipped silently.
        if (this.hereMap.getWidth() > 0 && this.hereMap.getHeight() > 0) {
            this.hereMap.zoomTo((GeoBoundingBox) boundingBox,
                    (ViewRect) zoomRange,
                    MapAnimationConverter.toHereAnimation(animation),
                    orientation);
        }
    }

    @Override
    public void removeMapPolyline(MapPolyline mapPolyline) {
        // The native polyline comes from the wrapper itself, not from the polylines map, so this
        // works even if the polyline was never registered there.
        com.here.android.mpa.mapping.MapPolyline polyline = (com.here.android.mpa.mapping.MapPolyline) mapPolyline.getMapPolyline();
        this.hereMap.removeMapObject(polyline);
        polylines.remove(mapPolyline);
    }

    @Override
    public void addMarker(MapMarker marker) {
        com.here.android.mpa.mapping.MapMarker here = (com.here.android.mpa.mapping.MapMarker) marker.getNativeMarker();
        // The native marker's hashCode becomes the app marker's id. onMapObjectsSelected compares
        // against it to find the app marker for a tapped native marker.
        int id = here.hashCode();
        markers.put(marker, here);
        marker.setId(id);
        this.hereMap.addMapObject(here);
    }

    @Override
    public PointF getTransformCenter() {
        return this.hereMap.getTransformCenter();
    }

    @Override
    public void setLandmarksVisible(boolean visible) {
        hereMap.setLandmarksVisible(visible);
    }

    @Override
    public int getHeight() {
        return this.hereMap.getHeight();
    }

    @Override
    public void setMaximumFps(int millis) {
        // Called on the native Map class rather than on this instance.
        com.here.android.mpa.mapping.Map.setMaximumFps(millis);
    }

    @Override
    public void removeTransformListener(OnTransformListener listener) {
        transformListeners.remove(listener);
        // Once the last listener is removed, this object unregisters from the native map so no
        // more transform callbacks arrive.
        if (transformListeners.isEmpty()) {
            this.hereMap.removeTransformListener(this);
        }
    }

    @Override
    public void setCartoMarkersVisible(boolean visible) {
        this.hereMap.setCartoMarkersVisible(visible);
    }

    @Override
    public void addTransformListener(OnTransformListener listener) {
        // Duplicate listeners are ignored. This object registers with the native map only when the
        // first listener arrives, so it never registers twice.
        if (!transformListeners.contains(listener)) {
            transformListeners.add(listener);
            if (transformListeners.size() == 1) {
                hereMap.addTransformListener(this);
            }
        }
    }

    @Override
    public void setTransformCenter(PointF point) {
        PointF current = hereMap.getTransformCenter();
        // The native call is skipped when the point is unchanged, comparing x and y exactly.
        if (current.x != point.x || current.y != point.y) {
            hereMap.setTransformCenter(point);
        }
    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
        for (OnTransformListener listener : transformListeners) {
            // Listeners receive only the zoom level of the final map state.
            listener.onMapTransformEnd(mapState.getZoomLevel());
        }
    }

    @Override
    public void setExtrudedBuildingsVisible(boolean visible) {
        this.hereMap.setExtrudedBuildingsVisible(visible);
    }

    @Override
    public void removeMarker(MapMarker marker) {
        // A marker that was never added, or was already removed, is ignored.
        com.here.android.mpa.mapping.MapMarker hereMapMarker = markers.get(marker);
        if (hereMapMarker != null) {
            hereMap.removeMapObject(hereMapMarker);
            markers.remove(marker);
        }
    }

    @Override
    public float getOrientation() {
        return hereMap.getOrientation();
    }

    @Override
    public void addMapPolyline(MapPolyline polyline) {
        com.here.android.mpa.mapping.MapPolyline herePolyline = (com.here.android.mpa.mapping.MapPolyline) polyline.getMapPolyline();
        int id = herePolyline.hashCode();
        polylines.put(polyline, herePolyline);
        polyline.setId(id);
        this.hereMap.addMapObject(herePolyline);
    }

    @Override
    public void setCenter(Position position, boolean animation) {
        // Only latitude and longitude are used; altitude is not passed on.
        GeoCoordinate geoCoordinate = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        this.hereMap.setCenter(geoCoordinate,
                animation ? com.here.android.mpa.mapping.Map.Animation.BOW : com.here.android.mpa.mapping.Map.Animation.NONE);
    }

    @Override
    public void removeCCPModel(LanvaRenModel lanvaRenModel) {
        // The argument is unused. Whatever model addCCPModel stored last is removed, and a second
        // call only logs an error.
        if (localModel == null) {
            logger.error("Trying to remove a not displayed CCP");
        } else {
            hereMap.removeMapObject(localModel);
            localModel = null;
        }
    }

    @Override
    public void removeRoute(com.fenlerix.coyote.maps.services.route.MapRoute mapRoute) {
        // The argument is unused. Only the route stored by the last addRoute is removed, and a
        // second call only logs an error.
        if (route == null) {
            logger.error("Trying to remove a not displayed route");
        } else {
            hereMap.removeMapObject(route);
            route = null;
        }
    }

    @Override
    public void animateCenter(Position position, MapAnimation animation, float zoomLevel, float orientation) {
        GeoCoordinate geoCoordinate = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        com.here.android.mpa.mapping.Map.Animation myAnimation = MapAnimationConverter.toHereAnimation(animation);
        // Tilt comes from the tilt field, which holds the last setTilt value or 0, rather than
        // from the native map.
        hereMap.setCenter(geoCoordinate, myAnimation, zoomLevel, orientation, tilt);
    }

    @Override
    public void removeMapObjects(List<MapObject> mapObjectsToRemove) {
        // Native objects are collected and removed in one batch call after the bookkeeping. App
        // objects absent from mapObjects, such as those added through addMarker, are skipped.
        List<com.here.android.mpa.mapping.MapObject> toRemove = new ArrayList<>();
        for (MapObject mapObject : mapObjectsToRemove) {
            com.here.android.mpa.mapping.MapObject hereMapObject = mapObjects.get(mapObject);
            if (hereMapObject != null) {
                mapObjects.remove(mapObject);
                toRemove.add(hereMapObject);
                // The object also leaves its typed map, so selection lookups stop matching it.
                if (mapObject instanceof MapMarker) {
                    markers.remove(mapObject);
                } else if (mapObject instanceof MapPolygon) {
                    polygons.remove(mapObject);
                } else if (mapObject instanceof MapPolyline) {
                    polylines.remove(mapObject);
                }
            }
        }
        hereMap.removeMapObjects(toRemove);
    }

    @Override
    public void setTrafficVisible(boolean enabled) {
        // The HIGH severity filter is set on every call, even when traffic is being hidden.
        this.hereMap.getMapTrafficLayer().setDisplayFilter(TrafficEvent.Severity.HIGH);
        this.hereMap.setTrafficInfoVisible(enabled);
    }

    @Override
    public Position pixelToPosition(PointF positionInPixels) {
        GeoCoordinate geoCoordinate = hereMap.pixelToGeo(positionInPixels);
        // A null native coordinate gives a null Position, so callers must check the result.
        return geoCoordinate == null ? null : PositionHelper.createPosition(geoCoordinate.getLatitude(), geoCoordinate.getLongitude());
    }

    @Override
    public void addRoute(com.fenlerix.coyote.maps.services.route.MapRoute mapRoute) {
        // Only this latest route is remembered for removeRoute.
        this.route = (MapRoute) mapRoute.getRoute();
        hereMap.addMapObject(this.route);
    }

    @Override
    public Position getCenter() {
        GeoCoordinate geoCoordinate = hereMap.getCenter();
        return PositionHelper.createPosition(geoCoordinate.getLatitude(), geoCoordinate.getLongitude());
    }

    @Override
    public void setTilt(float tilt) {
        hereMap.setTilt(tilt);
        this.tilt = tilt;
    }

    @Override
    public int getWidth() {
        return hereMap.getWidth();
    }

    @Override
    public void setNightMode(final boolean isNightMode) {
        // Schedules a RetryFunctions built from this map and the flag on the Android main thread.
        // This happens when no scheme is cached yet or the cached night flag differs; with the
        // same flag, nothing is scheduled.
        if ((schemeConf == null) || (schemeConf.nightMode != isNightMode)) {
            AndroidSchedulers.mainThread().scheduleDirect(new RetryFunctions(this, isNightMode));
        }
        // The cached flag is changed in place, so a later applyMapScheme with this flag and the
        // same map type sees no change. While no scheme is cached, nothing is stored, and every
        // call schedules again.
        if ((schemeConf != null) && (schemeConf.nightMode != isNightMode)) {
            schemeConf.nightMode = isNightMode;
        }
    }

    @Override
    public void centerOnDynamicPosition(DynamicMapPosition mapPosition, float orientation, float tilt) {
        GeoCoordinate geoCoordinate = new GeoCoordinate(mapPosition.getLatitude(), mapPosition.getLongitude());
        // Zoom is fixed at 17 and the animation at BOW; only latitude and longitude are taken from
        // the position.
        hereMap.setCenter(geoCoordinate, com.here.android.mpa.mapping.Map.Animation.BOW, 17, orientation, tilt);
    }

    @Override
    public void addMapObjects(List<MapObject> mapObjectsToAdd) {
        List<com.here.android.mpa.mapping.MapObject> toAdd = new ArrayList<>();
        for (MapObject mapObject :  mapObjectsToAdd) {
            // Each branch casts to the HERE-specific class, so a MapMarker, MapPolygon or
            // MapPolyline of another implementation throws ClassCastException. Objects of any
            // other type are skipped and never added.
            if (mapObject instanceof MapMarker) {
                com.here.android.mpa.mapping.MapMarker hereMarker = ((HereMapMarker)mapObject).getHereMarker();
                markers.put((MapMarker) mapObject, hereMarker);
                mapObjects.put(mapObject, hereMarker);
                // Uses the same hashCode id scheme as addMarker, so these markers can be matched
                // on selection.
                mapObject.setId(hereMarker.hashCode());
                toAdd.add(hereMarker);
            } else if (mapObject instanceof MapPolygon) {
                com.here.android.mpa.mapping.MapPolygon hereMapPolygon = ((HereMapPolygon)mapObject).getMapPolygon();
                polygons.put((MapPolygon) mapObject, hereMapPolygon);
                mapObjects.put(mapObject, hereMapPolygon);
                mapObject.setId(hereMapPolygon.hashCode());
                toAdd.add(hereMapPolygon);
            } else if (mapObject instanceof MapPolyline) {
                com.here.android.mpa.mapping.MapPolyline hereMapPolyline = ((HereMapPolyline)mapObject).getMapPolyline();
                polylines.put((MapPolyline) mapObject, hereMapPolyline);
                mapObjects.put(mapObject, hereMapPolyline);
                mapObject.setId(hereMapPolyline.hashCode());
                toAdd.add(hereMapPolyline);
            }
        }
        // All native objects are added in one batch after the bookkeeping.
        hereMap.addMapObjects(toAdd);
    }

    @Override
    public void applyMapScheme(boolean isNightMode, MapConfigurationService.MapType mapType) {
        MapSchemeConf newSchemeConf = new MapSchemeConf(isNightMode, mapType);
        // The comparison uses MapSchemeConf.equals, and the first call always applies because the
        // cache starts null. For example, (false, X) then (false, X) applies the theme once, and a
        // following (true, X) applies it again.
        if (!newSchemeConf.equals(schemeConf)) {
            schemeConf = newSchemeConf;
            themeService.applyTheme(hereMap, isNightMode, mapType);
        }
    }

    @Override
    public void addCCPModel(LanvaRenModel lanvaRenModel) {
        localModel =  (MapLocalModel) lanvaRenModel.getCCPModel();
        hereMap.addMapObject(localModel);
    }

    @Override
    public void configureThemes(boolean isDayVerticalMapDisplayed, boolean isNightVerticalMapDisplayed) {
        // Sets the day and night themes, then turns automatic theme switching off.
        themeService.setDayTheme(hereMap, isDayVerticalMapDisplayed);
        themeService.setNightTheme(hereMap, isNightVerticalMapDisplayed);
        themeService.setAutoTheme(hereMap, false);
    }

    @Override
    public void enableMaximumFpsLimit(boolean isLimitEnabled) {
        com.here.android.mpa.mapping.Map.enableMaximumFpsLimit(isLimitEnabled);
    }

    @Override
    public void onMapTransformStart() {
        // not managed
    }

    @Override
    public boolean onMapObjectsSelected(List<ViewObject> list) {
        // Without a dispatcher, the selection is logged and nothing is emitted.
        if (gestureListenerDispatcher == null) {
            logger.error("onMapObjectsSelected - Here map gesture listener is null");
            return false;
        }
        List<MapPolyline> filteredPolylines = new ArrayList<>();
        for (ViewObject object : list) {
            if (object instanceof com.here.android.mpa.mapping.MapMarker) {
                com.here.android.mpa.mapping.MapMarker marker = (com.here.android.mpa.mapping.MapMarker) object;
                // Linear search by id. The first app marker whose id equals the native hashCode is
                // emitted and the search stops, so each tapped marker emits at most one app
                // marker.
                for (MapMarker mapMarker : markers.keySet()) {
                    if (mapMarker.getId() == marker.hashCode()) {
                        gestureListenerDispatcher.emitMarker(mapMarker);
                        break;
                    }
                }
            } else if (object instanceof com.here.android.mpa.mapping.MapPolyline) {
                com.here.android.mpa.mapping.MapPolyline polyline = (com.here.android.mpa.mapping.MapPolyline) object;
                // Unlike markers, every polyline with a matching id is collected, and all of them
                // are emitted together after the loop.
                for (MapPolyline mapPolyline : polylines.keySet()) {
                    if (mapPolyline.getId() == polyline.hashCode()) {
                        filteredPolylines.add(mapPolyline);
                    }
                }
            }
        }
        if (!filteredPolylines.isEmpty()) {
            gestureListenerDispatcher.emitPolylines(filteredPolylines);
        }
        // Returns false on every path, including when objects were emitted.
        return false;
    }

    public void setGestureListenerDispatcher(HereMapGestureListenerDispatcher gestureListenerDispatcher) {
        this.gestureListenerDispatcher = gestureListenerDispatcher;
    }

    /**
     * Cache key for the applied scheme. Equality compares the night flag and the map type, and
     * hashCode is built from the same two fields. nightMode is also changed in place by
     * setNightMode.
     */
    private static class MapSchemeConf {
        boolean nightMode;
        MapConfigurationService.MapType mapType;

        public MapSchemeConf(boolean nightMode, MapConfigurationService.MapType mapType) {
            this.nightMode = nightMode;
            this.mapType = mapType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            MapSchemeConf that = (MapSchemeConf) o;
            if (nightMode != that.nightMode) return false;
            return mapType == that.mapType;
        }

        @Override
        public int hashCode() {
            // For example, nightMode true gives 31 + mapType.hashCode(), and false gives
            // mapType.hashCode().
            int result = (nightMode ? 1 : 0);
            result = 31 * result + mapType.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "MapSchemeConf{" +
                    "isNightMode=" + nightMode +
                    ", mapType=" + mapType +
                    '}';
        }
    }

    /**
     * Static helper that reads the instance's private fields and reapplies the theme with flag b.
     * It uses the cached map type, or EXTERNAL when no scheme has been applied yet, and does not
     * update schemeConf.
     */
    static public void refreshTheme(HereMap hereMap, boolean b) {
        MapThemeService tmp = hereMap.themeService;
        com.here.android.mpa.mapping.Map tmpMap = hereMap.hereMap;
        MapSchemeConf schemeConf = hereMap.schemeConf;
        if (schemeConf == null) {
            tmp.applyTheme(tmpMap, b, MapConfigurationService.MapType.EXTERNAL);
        } else {
            tmp.applyTheme(tmpMap, b, schemeConf.mapType);
        }
    }
}
