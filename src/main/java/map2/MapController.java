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

/**
 * Camera, zoom, overlay, popup, layer and gesture control for one map view.
 */
public interface MapController {
    Position getCenterPosition();

    void addRoute(RouteOverlay routeOverlay);

    /**
     * The float zoom and the integer zoom level have separate setters and getters.
     */
    void setZoom(float zoom);

    void clearRoutes();

    void setRotationEnabled(boolean enabled);

    void moveTo(DynamicMapPosition dynamicMapPosition, float zoom, float orientation);

    void addOverlays(List<MapOverlay> list);

    void configureMapType(boolean enabled, MapConfigurationService.MapType mapType);

    void setTilt(int tilt, boolean animated);

    void setTrafficEnabled(boolean enabled, boolean animated);

    void showPopup(MapPopup mapPopup);

    void addLayer(MapLayer mapLayer);

    void removeLayer(MapLayer mapLayer);

    void setLayersVisible(boolean visible);

    /**
     * Together with getMaxZoomLevel this gives the integer bounds for setZoomLevel.
     */
    int getMinZoomLevel();

    int getMaxZoomLevel();

    void setZoomLevel(int zoomLevel);

    int getZoomLevel();

    /**
     * Start and end are untyped, so the accepted types are up to each implementation.
     */
    void animate(Object start, Object end, MapAnimation mapAnimation);

    void addTransformListener(MapTransformListener mapTransformListener);

    PointF getFocusPoint();

    void setCompassEnabled(boolean enabled);

    void setTiltAngle(int tiltAngle);

    void removePopup(MapPopup mapPopup);

    void clearPopups();

    void setScaleVisible(boolean visible);

    void setFocusPoint(PointF pointF);

    void moveCamera(Position position, MapAnimation mapAnimation, float zoom);

    float getZoom();

    void setModel(MapModel mapModel);

    void setCenter(Position position, boolean animated);

    void removeTransformListener(MapTransformListener mapTransformListener);

    void removeOverlays(List<MapOverlay> list);

    void reset();

    void setTouchEnabled(boolean enabled);

    /**
     * Converts a screen point into a map Position.
     */
    Position toPosition(PointF pointF);
}
