/*
 * Every camera setter goes through transform, which tells the transform listeners start and end,
 * stores the clamped values and runs the redraw hooks that views register; object and scheme
 * changes run the same hooks.
 */
package com.here.android.mpa.mapping;

import android.graphics.PointF;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.customization.CustomizableScheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.Map (not served by any registry);
 * written from the app's calls. It holds no map data and draws nothing itself: it keeps the state
 * the app sets (centre, zoom, tilt, orientation, scheme, layers, the objects added) and reads it
 * back, and tells its transform listeners when the app's calls move it. Pixels and coordinates
 * convert through the Web Mercator projection, 256 pixels a tile.
 */
public class Map {
    private static final double TILE_SIZE = 256.0;
    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 20.0;

    private static boolean maximumFpsLimitEnabled;
    private static int maximumFps = 30;

    public enum Animation { NONE, BOW, LINEAR }

    public enum LayerCategory {
            LABEL_AIRPORT_AREA, LABEL_AMUSEMENT_PARK, LABEL_ANIMAL_PARK, LABEL_BEACH,
            LABEL_BUILDING, LABEL_CEMETERY, LABEL_CITY_CAPITAL, LABEL_CITY_OTHER,
            LABEL_CITY_PARK, LABEL_CITY_STATE_CAPITAL, LABEL_CONTINENT, LABEL_DESERT,
            LABEL_FERRY, LABEL_GLACIER, LABEL_GOLF_COURSE, LABEL_HARBOR_AREA,
            LABEL_HOSPITAL_CAMPUS, LABEL_INDUSTRIAL_COMPLEX, LABEL_ISLAND, LABEL_MAJOR_COUNTRY,
            LABEL_MILITARY_BASE, LABEL_MINOR_COUNTRY, LABEL_MOUNTAIN, LABEL_NATIONAL_PARK,
            LABEL_NATIVE_RESERVATION, LABEL_NEIGHBORHOOD_AREA, LABEL_OCEAN, LABEL_PEDESTRIAN_AREA,
            LABEL_PUBLIC_TRANSIT_LINE, LABEL_PUBLIC_TRANSIT_STATION, LABEL_RAILYARD, LABEL_SEA,
            LABEL_SHOPPING_COMPLEX, LABEL_SPORTS_COMPLEX, LABEL_STATE, LABEL_STATE_ABBREVIATION,
            LABEL_STREET_CATEGORY_0, LABEL_STREET_CATEGORY_1, LABEL_STREET_CATEGORY_2, LABEL_STREET_CATEGORY_3,
            LABEL_STREET_CATEGORY_4, LABEL_STREET_CATEGORY_PEDESTRIAN, LABEL_STREET_CATEGORY_WALKWAY, LABEL_UNIVERSITY_CAMPUS,
            LABEL_WATER_OTHER, LABEL_WOODLAND, POI_LABEL;
    }

    /** Names of the built-in schemes. */
    public static final class Scheme {
        public static final String NORMAL_TRAFFIC_DAY = "normal.traffic.day";
        public static final String NORMAL_TRAFFIC_NIGHT = "normal.traffic.night";
        public static final String DORTATEC_TRAFFIC_DAY = "dortatec.traffic.day";
        public static final String DORTATEC_TRAFFIC_NIGHT = "dortatec.traffic.night";

        private Scheme() {
        }
    }

    public interface OnTransformListener {
        void onMapTransformStart();

        void onMapTransformEnd(MapState mapState);
    }

    public interface OnSchemeChangedListener {
        void onMapSchemeChanged(String scheme);
    }

    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel = MIN_ZOOM;
    private float tilt;
    private float orientation;
    private PointF transformCenter;
    private int width;
    private int height;
    private String mapScheme = Scheme.NORMAL_TRAFFIC_DAY;
    private final HashMap<String, CustomizableScheme> customizableSchemes = new HashMap<>();
    private final EnumSet<LayerCategory> visibleLayers = EnumSet.allOf(LayerCategory.class);
    private final EnumMap<IconCategory, Boolean> cartoMarkersVisible = new EnumMap<>(IconCategory.class);
    private boolean cartoMarkersShown = true;
    private boolean extrudedBuildingsVisible = true;
    private boolean landmarksVisible;
    private boolean streetLevelCoverageVisible;
    private boolean trafficInfoVisible;
    private final MapTrafficLayer mapTrafficLayer = new MapTrafficLayer();
    private final List<MapObject> mapObjects = new CopyOnWriteArrayList<>();
    private final List<OnTransformListener> transformListeners = new CopyOnWriteArrayList<>();
    private final List<OnSchemeChangedListener> schemeChangedListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> redrawHooks = new CopyOnWriteArrayList<>();

    /**
     * The limit and the rate are only stored and nothing reads them, unlike the SDK, where they
     * cap the render rate.
     */
    public static void enableMaximumFpsLimit(boolean enabled) {
        maximumFpsLimitEnabled = enabled;
    }

    public static void setMaximumFps(int fps) {
        maximumFps = fps;
    }

    // --- view geometry, set by the view or renderer that shows this map

    void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PointF getTransformCenter() {
        return transformCenter != null ? new PointF(transformCenter.x, transformCenter.y) : new PointF(width / 2f, height / 2f);
    }

    public void setTransformCenter(PointF point) {
        transformCenter = new PointF(point.x, point.y);
    }

    // --- camera

    public GeoCoordinate getCenter() {
        return new GeoCoordinate(center);
    }

    /**
     * The animation argument is ignored here, in the other camera setters and in zoomTo: each move
     * is applied at once and both transform events fire within the same call, unlike the SDK,
     * which can animate over several frames.
     */
    public void setCenter(GeoCoordinate center, Animation animation) {
        transform(center, zoomLevel, orientation, tilt);
    }

    public void setCenter(GeoCoordinate center, Animation animation, double zoomLevel, float orientation, float tilt) {
        transform(center, zoomLevel, orientation, tilt);
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public double getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public double getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public void setZoomLevel(double zoomLevel) {
        transform(center, zoomLevel, orientation, tilt);
    }

    public void setZoomLevel(double zoomLevel, Animation animation) {
        transform(center, zoomLevel, orientation, tilt);
    }

    public float getTilt() {
        return tilt;
    }

    public void setTilt(float tilt) {
        transform(center, zoomLevel, orientation, tilt);
    }

    public float getOrientation() {
        return orientation;
    }

    /** Centres the box in the view rectangle at the largest zoom that shows all of it. */
    public void zoomTo(GeoBoundingBox box, ViewRect viewRect, Animation animation, float orientation) {
        double x1 = worldX(box.getTopLeft().getLongitude(), 0), x2 = worldX(box.getBottomRight().getLongitude(), 0);
        double y1 = worldY(box.getTopLeft().getLatitude(), 0), y2 = worldY(box.getBottomRight().getLatitude(), 0);
        double spanX = Math.max(Math.abs(x2 - x1), 1e-9), spanY = Math.max(Math.abs(y2 - y1), 1e-9);
        double zoom = Math.min(log2(Math.max(1, viewRect.getWidth()) / spanX), log2(Math.max(1, viewRect.getHeight()) / spanY));
        zoom = clampZoom(zoom);
        // The box centre goes to the centre of the view rectangle, so the map centre is shifted by
        // the offset between that rectangle and the transform centre.
        PointF tc = getTransformCenter();
        double dx = viewRect.getX() + viewRect.getWidth() / 2.0 - tc.x;
        double dy = viewRect.getY() + viewRect.getHeight() / 2.0 - tc.y;
        double cx = (x1 + x2) / 2 * Math.pow(2, zoom) - dx;
        double cy = (y1 + y2) / 2 * Math.pow(2, zoom) - dy;
        transform(new GeoCoordinate(latitude(cy, zoom), longitude(cx, zoom)), zoom, orientation, tilt);
    }

    /** The pixel of the view that shows a coordinate (the inverse of pixelToGeo). */
    PointF geoToPixel(GeoCoordinate coordinate) {
        double dx = worldX(coordinate.getLongitude(), zoomLevel) - worldX(center.getLongitude(), zoomLevel);
        double dy = worldY(coordinate.getLatitude(), zoomLevel) - worldY(center.getLatitude(), zoomLevel);
        double rad = Math.toRadians(-orientation);
        PointF tc = getTransformCenter();
        return new PointF((float) (tc.x + dx * Math.cos(rad) - dy * Math.sin(rad)),
                (float) (tc.y + dx * Math.sin(rad) + dy * Math.cos(rad)));
    }

    /** The coordinate shown at a pixel of the view, or null outside the world. */
    public GeoCoordinate pixelToGeo(PointF point) {
        PointF tc = getTransformCenter();
        double dx = point.x - tc.x, dy = point.y - tc.y;
        double rad = Math.toRadians(orientation);
        double rx = dx * Math.cos(rad) - dy * Math.sin(rad);
        double ry = dx * Math.sin(rad) + dy * Math.cos(rad);
        double x = worldX(center.getLongitude(), zoomLevel) + rx;
        double y = worldY(center.getLatitude(), zoomLevel) + ry;
        double size = TILE_SIZE * Math.pow(2, zoomLevel);
        if (y < 0 || y > size) {
            return null;
        }
        return new GeoCoordinate(latitude(y, zoomLevel), longitude(x, zoomLevel));
    }

    private void transform(GeoCoordinate newCenter, double newZoom, float newOrientation, float newTilt) {
        for (OnTransformListener listener : transformListeners) {
            listener.onMapTransformStart();
        }
        center = new GeoCoordinate(newCenter);
        zoomLevel = clampZoom(newZoom);
        orientation = newOrientation;
        tilt = newTilt;
        MapState state = new MapState(zoomLevel);
        for (OnTransformListener listener : transformListeners) {
            listener.onMapTransformEnd(state);
        }
        redraw();
    }

    /** Views and renderers showing this map redraw it when it changes. */
    void addRedrawHook(Runnable hook) {
        redrawHooks.add(hook);
    }

    void removeRedrawHook(Runnable hook) {
        redrawHooks.remove(hook);
    }

    private void redraw() {
        for (Runnable hook : redrawHooks) {
            hook.run();
        }
    }

    private static double clampZoom(double zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    private static double worldX(double longitude, double zoom) {
        return (longitude + 180.0) / 360.0 * TILE_SIZE * Math.pow(2, zoom);
    }

    private static double worldY(double latitude, double zoom) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * TILE_SIZE * Math.pow(2, zoom);
    }

    private static double longitude(double x, double zoom) {
        double lon = x / (TILE_SIZE * Math.pow(2, zoom)) * 360.0 - 180.0;
        return ((lon + 540.0) % 360.0) - 180.0;
    }

    private static double latitude(double y, double zoom) {
        double n = Math.PI - 2 * Math.PI * y / (TILE_SIZE * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public void addTransformListener(OnTransformListener listener) {
        if (!transformListeners.contains(listener)) {
            transformListeners.add(listener);
        }
    }

    public void removeTransformListener(OnTransformListener listener) {
        transformListeners.remove(listener);
    }

    // --- objects

    public boolean addMapObject(MapObject object) {
        if (object == null || mapObjects.contains(object)) {
            return false;
        }
        mapObjects.add(object);
        redraw();
        return true;
    }

    public boolean addMapObjects(List<MapObject> objects) {
        boolean added = false;
        for (MapObject object : objects) {
            added |= addMapObject(object);
        }
        return added;
    }

    public boolean removeMapObject(MapObject object) {
        boolean removed = mapObjects.remove(object);
        redraw();
        return removed;
    }

    public boolean removeMapObjects(List<MapObject> objects) {
        boolean removed = mapObjects.removeAll(objects);
        redraw();
        return removed;
    }

    public boolean removeAllMapObjects() {
        boolean any = !mapObjects.isEmpty();
        mapObjects.clear();
        redraw();
        return any;
    }

    /** The objects on the map, in the order they were added. */
    List<MapObject> getMapObjects() {
        return new ArrayList<>(mapObjects);
    }

    // --- look

    public void setMapScheme(String scheme) {
        mapScheme = scheme;
        redraw();
        for (OnSchemeChangedListener listener : schemeChangedListeners) {
            listener.onMapSchemeChanged(scheme);
        }
    }

    public void setMapScheme(CustomizableScheme scheme) {
        setMapScheme(scheme.getName());
    }

    public CustomizableScheme createCustomizableScheme(String name, String baseScheme) {
        if (customizableSchemes.containsKey(name)) {
            return null;
        }
        CustomizableScheme scheme = new CustomizableScheme(name, baseScheme);
        customizableSchemes.put(name, scheme);
        return scheme;
    }

    public CustomizableScheme getCustomizableScheme(String name) {
        return customizableSchemes.get(name);
    }

    public void addSchemeChangedListener(OnSchemeChangedListener listener) {
        if (!schemeChangedListeners.contains(listener)) {
            schemeChangedListeners.add(listener);
        }
    }

    public void removeSchemeChangedListener(OnSchemeChangedListener listener) {
        schemeChangedListeners.remove(listener);
    }

    /** A copy: changes reach the map through setVisibleLayers. */
    public EnumSet<LayerCategory> getVisibleLayers() {
        return EnumSet.copyOf(visibleLayers);
    }

    /**
     * Layer and marker visibility set here and in the setters below changes no drawing and runs no
     * redraw hook, unlike the SDK, which hides or shows those map features.
     */
    public void setVisibleLayers(EnumSet<LayerCategory> layers, boolean visible) {
        if (visible) {
            visibleLayers.addAll(layers);
        } else {
            visibleLayers.removeAll(layers);
        }
    }

    public void setCartoMarkersVisible(boolean visible) {
        cartoMarkersShown = visible;
        cartoMarkersVisible.clear();
    }

    public void setCartoMarkersVisible(IconCategory category, boolean visible) {
        if (category == IconCategory.ALL) {
            setCartoMarkersVisible(visible);
        } else {
            cartoMarkersVisible.put(category, visible);
        }
    }

    public void setExtrudedBuildingsVisible(boolean visible) {
        extrudedBuildingsVisible = visible;
    }

    public void setLandmarksVisible(boolean visible) {
        landmarksVisible = visible;
    }

    public void setStreetLevelCoverageVisible(boolean visible) {
        streetLevelCoverageVisible = visible;
    }

    public void setTrafficInfoVisible(boolean visible) {
        trafficInfoVisible = visible;
    }

    public MapTrafficLayer getMapTrafficLayer() {
        return mapTrafficLayer;
    }
}
