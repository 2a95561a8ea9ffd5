/*
 * Adapts the app's MapController interface to a HERE Map that every instance shares through a
 * static field. App overlays are unwrapped into HERE map objects, added to the map, and kept in
 * concurrent lookup maps keyed by overlay, so they can be removed later or matched to taps. Each
 * overlay's id is set to its HERE object's hashCode, and onMapObjectsSelected uses that id to turn
 * selected view objects back into overlays. Map scheme and layer changes go through
 * MapLayerController2, and transform-end events are forwarded to registered MapTransformListeners.
 */
package app.map2;

import android.graphics.PointF;

import tasks.TaskRunner;
import com.fenlerix.coyote.services.position.PositionHelper;
import app.map.gestures.MapGestureSource;
import app.map.listener.MapTransformListener;
import app.map.listener2.MapLayerController2;
import app.map.markers2.HereMapMarker;
import mapmodel.MapModel;
import app.mappopup.MapPopup;
import app.overlay.MapOverlay;
import app.route2.RouteOverlay;
import com.cydavo.library.remoteDatabase.couchbase.BooleanArgRunnable;
import com.fenlerix.coyote.maps.here.services.utils.MapAnimationMapper;
import com.fenlerix.coyote.maps.here.views.HereMapPolygon;
import com.fenlerix.coyote.maps.here.views.HereMapPolyline;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapLocalModel;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapPolygon;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapView;
import com.here.android.mpa.mapping.TrafficEvent;

import datasource.TypedDataSource;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import log.LogDelegate;
import map.MapLayer;
import map2.MapComponent;
import map2.MapController;

public final class HereMapController extends MapGesture.OnGestureListener.OnGestureListenerAdapter implements MapController, Map.OnTransformListener {
    /**
     * Static, so every controller drives the same HERE Map; the first constructor call creates it
     * and later instances reuse it.
     */
    private static Map map = null;

    /**
     * Non-empty only while this controller is registered as the map's transform listener; see
     * addTransformListener and removeTransformListener.
     */
    private final SafelyIterableArrayList<MapTransformListener> transformListeners = new SafelyIterableArrayList<>();
    private final ConcurrentHashMap<MapPopup, MapMarker> markers = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<MapLayer, MapPolyline> polylines = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<TypedDataSource, MapPolygon> polygons = new ConcurrentHashMap<>();
    /**
     * Holds every overlay added through addMapObjects, whatever its kind, so removeOverlays can
     * find its HERE object without knowing the type; addMarker and addPolyline do not write here.
     */
    private final ConcurrentHashMap<MapOverlay, MapObject> mapObjects = new ConcurrentHashMap<>();
    private final MapLayerController2 schemeApplier;
    private MapGestureSource gestureListener;
    private MapRoute route;
    private MapLocalModel ccpModel;
    /**
     * Last tilt passed to setTilt, reused by setCenterAnimated; stays 0 until setTilt is called.
     */
    private float tilt;
    // Keep track of current map scheme to make sure we don't set it to same values repeatedly
    private MapSchemeConf mapScheme = null;

    @Override
    public final Position getCenterPosition() {
        GeoCoordinate center = map.getCenter();
        return PositionHelper.createPosition(center.getLatitude(), center.getLongitude());
    }

    @Override
    public final void addRoute(RouteOverlay routeOverlay) {
        // Only the latest route is tracked, so a route added earlier stays on the map after
        // removeRoute removes this one.
        this.route = (MapRoute) routeOverlay.getMapRoute();
        map.addMapObject(this.route);
    }

    @Override
    public final void setTilt(float angleDegrees) {
        map.setTilt(angleDegrees);
        this.tilt = angleDegrees;
    }

    @Override
    public final void removeCcp() {
        if (ccpModel == null) {
            LogDelegate.INSTANCE.debug("Trying to remove a not displayed CCP");
            return;
        }
        map.removeMapObject(ccpModel);
        // Cleared so a second removeCcp logs and returns instead of removing the same model again.
        ccpModel = null;
    }

    /**
     * Binds the shared map to the given view and component; the other constructor attaches only
     * the component.
     */
    public HereMapController(MapView mapView, MapComponent mapComponent, MapLayerController2 mapLayerController) {
        schemeApplier = mapLayerController;
        if (map == null) {
            map = new Map();
        }
        mapView.setMap(map);
        mapComponent.attachMap(map);
    }

    public HereMapController(MapComponent mapComponent, MapLayerController2 mapLayerController) {
        schemeApplier = mapLayerController;
        if (map == null) {
            map = new Map();
        }
        mapComponent.attachMap(map);
    }

    @Override
    public final void setNightMode(boolean isNightMode) {
        // Posts work when no scheme has been recorded yet or the night flag changes; when
        // mapScheme is null it stays null, so the next setMapScheme call is not skipped.
        if (mapScheme == null ||
            mapScheme.nightMode != isNightMode) {
            TaskRunner.getInstance().post(new BooleanArgRunnable(this, isNightMode, 1));
        }
        if (mapScheme != null && mapScheme.nightMode != isNightMode) {
            mapScheme.nightMode = isNightMode;
        }
    }

    @Override
    public final void moveCenter(DynamicMapPosition mapPosition, float bearing, float tilt) {
        GeoCoordinate geoCoordinate = new GeoCoordinate(mapPosition.getLatitude(), mapPosition.getLongitude());
        // Per the HERE setCenter signature, 17 is the zoom level, followed by orientation and
        // tilt.
        map.setCenter(geoCoordinate, Map.Animation.BOW, 17, bearing, tilt);
    }

    @Override
    public final void addMapObjects(List<MapOverlay> mapOverlays) {
        List<MapObject> mapObjectsList = new ArrayList<>();
        for (MapOverlay mapOverlay : mapOverlays) {
            // MapPopup is tested first, so an overlay that is also a TypedDataSource or MapLayer
            // is stored only as a marker. Each branch casts to the matching HERE view class, and
            // overlays of any other kind are skipped silently.
            if (mapOverlay instanceof MapPopup) {
                MapMarker mapMarker = ((HereMapMarker) mapOverlay).getMapMarker();
                markers.put((MapPopup) mapOverlay, mapMarker);
                mapObjects.put(mapOverlay, mapMarker);
                // The id is the HERE object's hashCode, which onMapObjectsSelected compares
                // against selected objects to find this overlay again.
                mapOverlay.setId(mapMarker.hashCode());
                mapObjectsList.add(mapMarker);
            } else  if (mapOverlay instanceof TypedDataSource) {
                MapPolygon mapPolygon = ((HereMapPolygon) mapOverlay).getMapPolygon();
                polygons.put((TypedDataSource)mapOverlay, mapPolygon );
                mapObjects.put(mapOverlay, mapPolygon);
                mapOverlay.setId(mapPolygon.hashCode());
                mapObjectsList.add(mapPolygon);
            } else if (mapOverlay instanceof MapLayer) {
                MapPolyline mapPolyline = ((HereMapPolyline) mapOverlay).getMapPolyline();
                polylines.put((MapLayer) mapOverlay, mapPolyline);
                mapObjects.put(mapOverlay, mapPolyline);
                mapOverlay.setId(mapPolyline.hashCode());
                mapObjectsList.add(mapPolyline);
            }
        }
        // All collected objects are added in one call; an input list with no matching overlays
        // passes an empty list.
        map.addMapObjects(mapObjectsList);
    }

    @Override
    public final void setMapScheme(boolean isNightMode, MapConfigurationService.MapType mapType) {
        MapSchemeConf newConf = new MapSchemeConf(isNightMode, mapType);
        // equals(null) is false, so the first call always applies. Calling with (true, a type)
        // twice applies it only once.
        if (!newConf.equals(mapScheme)) {
            mapScheme = newConf;
            schemeApplier.applyMapType(map, isNightMode, mapType);
        }
    }

    @Override
    public final void setCenter(Position center, boolean animated) {
        GeoCoordinate geoCoordinate = new GeoCoordinate(center.getLatitude(), center.getLongitude());
        map.setCenter(geoCoordinate, animated ? Map.Animation.BOW : Map.Animation.NONE);
    }

    @Override
    public final void setZoomLevel(int zoomLevel) {
        map.setZoomLevel(zoomLevel);
    }

    @Override
    public final int getZoomLevel() {
        // Rounds half up from the map's fractional zoom, so 15.5 gives 16 and 15.49 gives 15.
        return (int)Math.round(map.getZoomLevel());
    }
    
    @Override
    public final void setZoomLevel(int zoomLevel, boolean animated) {
        map.setZoomLevel(zoomLevel, animated ? Map.Animation.BOW : Map.Animation.NONE);
    }

    @Override
    public final void applyLayers(boolean displayTraffic, boolean displayLandmarks) {
        schemeApplier.setTrafficVisible(map, displayTraffic);
        schemeApplier.setLandmarksVisible(map, displayLandmarks);
        // Layer visibility is set first, then onMapCreated runs with the map in that state.
        schemeApplier.onMapCreated(map);
    }

    @Override
    public final void addMarker(MapPopup mapPopup) {
        if (mapPopup == null) {
            return;
        }
        MapMarker mapMarker = (MapMarker) mapPopup.getContent();
        // Same hashCode-as-id scheme as addMapObjects, but the marker is not recorded in
        // mapObjects, so removeOverlays will not find it; use removeMarker.
        int overlayId = mapMarker.hashCode();
        markers.put(mapPopup, mapMarker);
        mapPopup.setId(overlayId);
        map.addMapObject(mapMarker);
    }

    @Override
    public final int getViewHeight() {
        return map.getHeight();
    }

    @Override
    public final int getViewWidth() {
        return map.getWidth();
    }

    @Override
    public final void removePolyline(MapLayer mapLayer) {
        // Removes the object returned by the layer itself rather than the one stored in polylines.
        com.here.android.mpa.mapping.MapPolyline mappolyline = (com.here.android.mpa.mapping.MapPolyline)mapLayer.getMapPolyline();
        map.removeMapObject(mappolyline);
        polylines.remove(mapLayer);
    }

    @Override
    public final void addPolyline(MapLayer mapLayer) {
        com.here.android.mpa.mapping.MapPolyline mapPolyline = (com.here.android.mpa.mapping.MapPolyline)mapLayer.getMapPolyline();
        int overlayId = mapPolyline.hashCode();
        polylines.put(mapLayer, mapPolyline);
        mapLayer.setId(overlayId);
        map.addMapObject(mapPolyline);
    }

    public final void clearMapObjects() {
        if (map != null) {
            // Only the HERE map is emptied; the local lookup maps, route and ccpModel keep their
            // entries.
            map.removeAllMapObjects();
        }
    }

    public final float getTilt() {
        return map.getTilt();
    }

      @Override
      public final void zoomToBox(Object boundingBox, Object viewRect, MapAnimation animation) {
          // Skipped while the map has no size yet, because the map cannot fit a box into a
          // zero-sized view.
          if (map.getWidth() > 0 && map.getHeight() > 0) {
              // Callers must pass a GeoBoundingBox and a ViewRect, or the casts throw
              // ClassCastException.
              map.zoomTo((GeoBoundingBox) boundingBox, (ViewRect) viewRect,
                      MapAnimationMapper.toHereAnimation(animation), 0);
          }
      }

    @Override
    public final void removeTransformListener(MapTransformListener listener) {
        transformListeners.remove(listener);
        // Once the last listener is gone, the controller detaches from the map, so transform
        // events stop arriving until addTransformListener runs again.
        if (transformListeners.isEmpty()) {
            map.removeTransformListener(this);
        }
    }

    public final Map getMap() {
        return map;
    }

    public final void setGestureListener(MapGestureSource mapGestureSource) {
        this.gestureListener = mapGestureSource;
    }

    @Override
    public final void removeMarker(MapPopup mapPopup) {
        MapMarker mapMarker = markers.get(mapPopup);
        if (mapMarker != null) {
            map.removeMapObject(mapMarker);
            markers.remove(mapPopup);
        }
    }

    @Override
    public final void setCartoMarkersVisible(boolean visible) {
        map.setCartoMarkersVisible(visible);
    }

    @Override
    public final void enableFpsLimit(boolean enabled) {
        Map.enableMaximumFpsLimit(enabled);
    }

    @Override
    public final void onMapTransformStart() {

    }

    @Override
    public final void removeRoute() {
        if (route == null) {
            LogDelegate.INSTANCE.debug("Trying to remove a not displayed route");
            return;
        }
        map.removeMapObject(route);
        route = null;
    }

    @Override
    public final void setTransformCenter(PointF pointF) {
        PointF transformCenter = map.getTransformCenter();
        // Exact float comparison; the map is updated only when either coordinate differs.
        if (transformCenter.x != pointF.x || transformCenter.y != pointF.y) {
            map.setTransformCenter(pointF);
        }
    }

    @Override
    public final PointF getTransformCenter() {
        return map.getTransformCenter();
    }

    @Override
    public final float getOrientation() {
        return map.getOrientation();
    }

    @Override
    public final void setCenterAnimated(Position center, MapAnimation animation, float bearing) {
        // Uses zoom level 16 and the tilt stored by setTilt, unlike moveCenter, which takes both
        // zoom and tilt as arguments.
        map.setCenter(
                new GeoCoordinate(center.getLatitude(), center.getLongitude()),
                MapAnimationMapper.toHereAnimation(animation),
                16,
                bearing,
                this.tilt);
    }

    @Override
    public final void onMapTransformEnd(MapState state) {
        // Each listener receives only the zoom level of the final map state.
        Iterator<MapTransformListener> iterator = transformListeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onMapTransformEnd(state.getZoomLevel());
        }
    }

    @Override
    public final boolean onMapObjectsSelected(List<ViewObject> selectedObjects) {
        // Without a gesture listener no selection is reported, and the event is still not
        // consumed.
        if (gestureListener == null) {
            LogDelegate.INSTANCE.debug("onMapObjectsSelected - Here map gesture listener is null");
            return false;
        }
        List<MapLayer> overlays = new ArrayList<>();
        for (ViewObject mapObject : selectedObjects) {
                // For a marker, only the first popup whose id equals the marker's hashCode is
                // published, one publish per marker.
                if (mapObject instanceof MapMarker) {
                MapMarker mapMarker = (MapMarker) mapObject;
                for (MapPopup curOverlay : markers.keySet()) {
                    if (curOverlay.getId() == mapMarker.hashCode()) {
                        gestureListener.publishMapPopup(curOverlay);
                        break;
                    }
                }
            } else if (mapObject instanceof MapPolyline) {
                MapPolyline mapPolyline = (MapPolyline) mapObject;
                // For a polyline, every layer whose id matches is collected, and all of them are
                // published together after the loop.
                for (MapLayer curOverlay : polylines.keySet()) {
                    if (curOverlay.getId() == mapPolyline.hashCode()) {
                        overlays.add(curOverlay);
                    }
                }
            }
        }
        if (!overlays.isEmpty()) {
            gestureListener.publishRouteList(overlays);
        }
        // Always returns false, whether or not anything was published.
        return false;
    }

    @Override
    public final void setTrafficVisible(boolean visible) {
        // The HIGH-severity display filter is reapplied on every call, including when traffic is
        // being hidden.
        map.getMapTrafficLayer().setDisplayFilter(TrafficEvent.Severity.HIGH);
        map.setTrafficInfoVisible(visible);
    }

    @Override
    public final void addCcp(MapModel mapModel) {
        ccpModel = (MapLocalModel) mapModel.getCCPModel();
        map.addMapObject(ccpModel);
    }

    @Override
    public final void setLandmarksVisible(boolean displayLandmarks) {
        map.setLandmarksVisible(displayLandmarks);
    }

    @Override
    public final void setMaxFps(int fps) {
        Map.setMaximumFps(fps);
    }

    @Override
    public final void removeOverlays(List<MapOverlay> mapOverlays) {
        List<com.here.android.mpa.mapping.MapObject> mapObjects = new ArrayList<>();
        for (MapOverlay mapOverlay : mapOverlays) {
            // Only overlays added through addMapObjects are found here; unknown ones are skipped,
            // and the local list shadows the field of the same name.
            com.here.android.mpa.mapping.MapObject mapObject = this.mapObjects.get(mapOverlay);
            if (mapObject != null) {
                this.mapObjects.remove(mapOverlay);
                mapObjects.add(mapObject);
                // Still need to check the overlay type and remove it from the local storage too
                if (mapOverlay instanceof MapPopup) {
                    markers.remove(mapOverlay);
                } else if (mapOverlay instanceof TypedDataSource) {
                    polygons.remove(mapOverlay);
                } else if (mapOverlay instanceof MapLayer) {
                    polylines.remove(mapOverlay);
                }
            }
        }
        // All matched objects are removed in one call.
        map.removeMapObjects(mapObjects);
    }

    /**
     * Holds the last night mode and map type applied through setMapScheme, so an unchanged request
     * can be detected with equals.
     */
    private static final class MapSchemeConf {
        boolean nightMode;
        MapConfigurationService.MapType mapType;

        public MapSchemeConf(boolean isNightMode, MapConfigurationService.MapType mapType) {
            this.nightMode = isNightMode;
            this.mapType = mapType;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MapSchemeConf that = (MapSchemeConf) o;

            return nightMode == that.nightMode &&
                    mapType == that.mapType;
        }

        @Override
        public final int hashCode() {
            int result = (nightMode ? 1 : 0);
            // Example: night mode true gives 31 * 1 + mapType.hashCode().
            result = 31 * result + mapType.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            return "MapSchemeConf{" +
                    "isNightMode=" + nightMode +
                    ", mapType=" + mapType +
                    '}';
        }
    }

    @Override
    public final Position toPosition(PointF pointF) {
        GeoCoordinate geoCoordinate = map.pixelToGeo(pointF);
        // pixelToGeo can return null for a point it cannot map, and then this method returns null
        // as well.
        return geoCoordinate == null
                ? null
                : PositionHelper.createPosition(
                        geoCoordinate.getLatitude(),
                        geoCoordinate.getLongitude());
    }

    @Override
    public final void addTransformListener(MapTransformListener listener) {
        // Duplicates are ignored. Going from zero to one listener registers this controller with
        // the map exactly once.
        if (!transformListeners.contains(listener)) {
            transformListeners.add(listener);
            if (transformListeners.size() == 1) {
                map.addTransformListener(this);
            }
        }
    }

    @Override
    public final void hideExtrudedBuildings() {
        map.setExtrudedBuildingsVisible(false);
    }

    public static void reapplyMapType(HereMapController hereMapController, boolean isNightMode) {
        // Falls back to MapType.EXTERNAL when no scheme is recorded, and does not update
        // mapScheme, so the next setMapScheme comparison still uses the old value.
        hereMapController.schemeApplier.applyMapType(map, isNightMode, hereMapController.mapScheme == null ? MapConfigurationService.MapType.EXTERNAL : hereMapController.mapScheme.mapType);
    }
}
