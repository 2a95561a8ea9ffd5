/*
 * Declares everything callers do with a displayed map without depending on the drawing engine:
 * moving the camera, turning screen pixels into positions, adding and removing drawn objects in
 * matching pairs, and switching scheme, layers and frame-rate limits. Camera changes can be
 * followed through transform listeners. The interface holds no state, so each implementation keeps
 * the camera and the drawn objects itself.
 */
package com.fenlerix.coyote.maps.services;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.ccp.LanvaRenModel;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.maps.services.route.MapRoute;
import com.fenlerix.coyote.maps.services.transform.OnTransformListener;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

import java.util.List;

/**
 * A map shown to the user, whatever engine draws it: its camera (centre, zoom, tilt, orientation),
 * the objects drawn on it (markers, polylines, the route, the CCP model) and its look.
 */
public interface Map {

    /**
     * Camera
     */
    Position getCenter();

    /**
     * The flag chooses between an immediate jump and an animated move; animateCenter also sets
     * zoom and orientation in the same move.
     */
    void setCenter(Position position, boolean animation);

    void animateCenter(Position position, MapAnimation animation, float zoomLevel, float orientation);

    void centerOnDynamicPosition(DynamicMapPosition mapPosition, float orientation, float tilt);

    /**
     * Zoom levels are whole numbers here, while animateCenter takes a float zoom.
     */
    int getZoomLevel();

    void setZoomLevel(int level);

    void setZoomLevelAnimated(int level, boolean animate);

    /**
     * Zooms so that the bounding box fits the zoom range, both given in the engine's own types.
     */
    void zoomTo(Object boundingBox, Object zoomRange, MapAnimation animation, float orientation);

    float getTilt();

    void setTilt(float tilt);

    float getOrientation();

    /**
     * Given in view pixels as a PointF, like the input of pixelToPosition.
     */
    PointF getTransformCenter();

    void setTransformCenter(PointF point);

    /**
     * Turns a point of the view, in pixels, into a geographic position; getWidth and getHeight
     * give the pixel bounds of that view.
     */
    Position pixelToPosition(PointF positionInPixels);

    int getWidth();

    int getHeight();

    void addTransformListener(OnTransformListener listener);

    void removeTransformListener(OnTransformListener listener);

    /**
     * Objects drawn on the map
     */
    void addMarker(MapMarker marker);

    void removeMarker(MapMarker marker);

    void addMapPolyline(MapPolyline polyline);

    void removeMapPolyline(MapPolyline mapPolyline);

    /**
     * Takes a whole list, so several objects are added in one call; pass the same objects to
     * removeMapObjects to take them off.
     */
    void addMapObjects(List<MapObject> mapObjects);

    void removeMapObjects(List<MapObject> mapObjects);

    void addRoute(MapRoute mapRoute);

    void removeRoute(MapRoute mapRoute);

    void addCCPModel(LanvaRenModel lanvaRenModel);

    void removeCCPModel(LanvaRenModel lanvaRenModel);

    /**
     * Look
     */
    void applyMapScheme(boolean isNightMode, MapConfigurationService.MapType mapType);

    void setNightMode(boolean isNightMode);

    void configureThemes(boolean isDayVerticalMapDisplayed, boolean isNightVerticalMapDisplayed);

    void setTrafficVisible(boolean enabled);

    void setLandmarksVisible(boolean visible);

    void setExtrudedBuildingsVisible(boolean visible);

    void setCartoMarkersVisible(boolean visible);

    /**
     * The flag only turns the cap on or off; setMaximumFps sets its value.
     */
    void enableMaximumFpsLimit(boolean isLimitEnabled);

    void setMaximumFps(int maximumFps);
}
