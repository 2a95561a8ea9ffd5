/*
 * Declares one map contract covering the camera (center, zoom, tilt, orientation, transform
 * center), added content (a route, markers, polylines, overlays and the object handled by addCcp
 * and removeCcp), layer and scheme switches, frame-rate limits, and conversion from a PointF to a
 * Position. Most additions have a remove counterpart that takes the same object, except
 * removeRoute and removeCcp, which take none.
 */
package map2;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import java.util.List;

import app.map.listener.MapTransformListener;
import app.mappopup.MapPopup;
import app.overlay.MapOverlay;
import app.route2.RouteOverlay;
import mapmodel.MapModel;
import map.MapLayer;

public interface MapController {
    Position getCenterPosition();

    void addRoute(RouteOverlay routeOverlay);

    /**
     * The tilt angle, in degrees.
     */
    void setTilt(float tilt);

    /**
     * Takes no argument, unlike addRoute, so it cannot select among routes.
     */
    void removeRoute();

    void setNightMode(boolean nightMode);

    void moveCenter(DynamicMapPosition dynamicMapPosition, float orientation, float tilt);

    void addMapObjects(List<MapOverlay> list);

    /**
     * Sets night mode and map type together; setNightMode changes only the first.
     */
    void setMapScheme(boolean nightMode, MapConfigurationService.MapType mapType);

    /**
     * Overload with an explicit animation flag; the one-argument overload below leaves that choice
     * to the implementation.
     */
    void setZoomLevel(int zoomLevel, boolean animated);

    /**
     * Sets both layers in one call; setTrafficVisible and setLandmarksVisible each change one.
     */
    void applyLayers(boolean displayTraffic, boolean displayLandmarks);

    void addMarker(MapPopup mapPopup);

    void addPolyline(MapLayer mapLayer);

    void removePolyline(MapLayer mapLayer);

    void setCartoMarkersVisible(boolean visible);

    /**
     * The size of the map view, in pixels.
     */
    int getViewHeight();

    int getViewWidth();

    void setZoomLevel(int zoomLevel);

    int getZoomLevel();

    /**
     * Box and view rectangle are untyped, so the accepted types are up to each implementation.
     */
    void zoomToBox(Object boundingBox, Object viewRect, MapAnimation mapAnimation);

    void addTransformListener(MapTransformListener mapTransformListener);

    PointF getTransformCenter();

    void enableFpsLimit(boolean enabled);

    void setMaxFps(int fps);

    void removeMarker(MapPopup mapPopup);

    void removeCcp();

    void setTrafficVisible(boolean visible);

    void setTransformCenter(PointF pointF);

    /**
     * Unlike setCenter, animates with a MapAnimation and also sets orientation.
     */
    void setCenterAnimated(Position position, MapAnimation mapAnimation, float orientation);

    float getOrientation();

    void addCcp(MapModel mapModel);

    void setCenter(Position position, boolean animated);

    void removeTransformListener(MapTransformListener mapTransformListener);

    void removeOverlays(List<MapOverlay> list);

    void hideExtrudedBuildings();

    void setLandmarksVisible(boolean visible);

    Position toPosition(PointF pointF);
}
