/*
 * Shows alternative routes on a HERE map while a route is being chosen: computed polylines are
 * coloured and layered, a flag marks the destination, and the camera zooms onto the selected
 * route. computePolylines starts a HerePolylineComputer that reports back through
 * onPolylinesComputed, which stores the map and polylines and refreshes the view; showRoute then
 * recolours the polylines and re-zooms for the selected index. The map is unset until bindMap or
 * onPolylinesComputed runs, so the flag marker only exists once a map is bound, and polylines only
 * exist once the computer has delivered them. attach and detach put these objects on or off the
 * map and register or unregister for theme changes, so they are meant to be called in pairs.
 */
package com.fenlerix.android.jump.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.service.here.listener.PolylineComputingListener;
import com.fenlerix.android.jump.service.here.utils.HerePolylineComputer;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class, displays a route on a here map during configuration phase, i.e. to compare
 * alternative routes.
 *
 */

public class HereMapDetailDisplayer implements PolylineComputingListener, UIResourceManager.IThemeChangedListener {

    /**
     * Source of theme colours and images, and the object this displayer registers with for theme
     * changes between attach and detach.
     */
    private UIResourceManager resourceManager;

    private CoyoteHereMapView mapView;
    /**
     * Null until bindMap or onPolylinesComputed; every path that reaches map from a marker or a
     * non-empty polyline list runs after one of these has set it.
     */
    private Map map;
    private View container;
    Destination destination;
    /**
     * Position j in this list is read as route index j by showRoute and findRouteIndex.
     */
    private List<MapPolyline> polylines;
    // current route choice
    private Route route = null;
    /**
     * -1 means no route has been selected yet.
     */
    private int routeIndex = -1;

    // flag marker
    private MapMarker flagMarker;

    /**
     * The view is switched to the ROUTE_CHOICE map type. Its default POI z-index of 15 lies
     * between the selected polyline (10) and the flag marker (45).
     */
    public  HereMapDetailDisplayer(UIResourceManager resourceManager, CoyoteHereMapView hereMapView, View container, Destination currentDestination){
        this.resourceManager = resourceManager;
        this.polylines = new ArrayList<MapPolyline>();
        this.container = container;
        mapView = hereMapView;

        mapView.setMapType(MapHereConfiguration.MapType.ROUTE_CHOICE);
        mapView.setDefaultPoiZIndex(15);
        destination = currentDestination;

    }

    public final void showRoute(Route route, int i) {

        // update associated polyline
        UIResourceManager uiResourceManager = CoyoteApplication.getInstance().getUIResourceManager();
        // Colours are read from the application-wide UIResourceManager, not from the
        // resourceManager field.
        int nonSelectedPolylineColor = uiResourceManager.getColor("ItineraryAlternativeColor");
        int selectedPolylineColor = uiResourceManager.getColor("ItineraryColor");
        // Only polyline i gets the selected colour and z-index 10. For example, with three
        // polylines and i = 1, polyline 1 is highlighted and polylines 0 and 2 get the alternative
        // colour at z-index 0; an out-of-range i leaves every polyline unselected.
        for (int j = 0 ; j < polylines.size() ; j++) {
            MapPolyline mapPolyline = polylines.get(j);
            // polyline update
            mapPolyline.setLineColor((j==i)? selectedPolylineColor: nonSelectedPolylineColor);
            // highlight selected zIndex == 10
            mapPolyline.setZIndex((j==i)?10:0);
            mapPolyline.setOverlayType(MapOverlayType.ROAD_OVERLAY);
        }
        // route selection
        this.route = route;
        // Stored so that findRouteIndex can prefer the current choice when a tap hits overlapping
        // polylines.
        this.routeIndex = i;

        // display
        refreshGuidance();
    }

    /**
     * Zooms only when both a map and a route exist, but always hands the route (possibly null) to
     * the view's guidance display.
     */
    private void refreshGuidance() {
        if (map != null && this.route != null) {
            zoomToBox(this.route.getBoundingBox());
        }
        mapView.setGuidanceRoute(this.route);
    }

    // perform zoom to route
    public final void zoomToBox(GeoBoundingBox boundingBox)
    {
        // offset of the container inside the map view
        float mapXOffset = container.getX() - mapView.getX();
        // The container's offset from the map view; the zoom targets the visible container area
        // rather than the whole map view.
        float mapYOffset = container.getY() - mapView.getY();

        int mapTouchWidth = container.getWidth();
        int mapTouchHeight = container.getHeight();
        // Half sizes are computed with integer division before being added: a container at x = 100
        // with the map view at x = 0 and width 401 gives 100 + 200 = 300.
        float controlX = mapXOffset+mapTouchWidth / 2;
        float controlY = mapYOffset +mapTouchHeight / 2;

        String.format("MapCenter: %f, %f",controlX, controlY);
        // The transform centre is set on every call, even when the zoom below is skipped.
        map.setTransformCenter(new PointF(controlX, controlY));

        String.format("MapBoundingBox: %d, %d, %d, %d",(int) mapXOffset, (int) mapYOffset, container.getWidth(), container.getHeight());
        // The zoom rectangle is the container's area in map-view pixels, so the route box fits
        // inside the container.
        ViewRect boundingZone = new ViewRect(
                (int) mapXOffset,
                (int) mapYOffset,
                (int) container.getWidth(),
                (int) container.getHeight());
        // only zoom once the map has a size
        if (map.getHeight() > 0) {
            // A zero duration makes the zoom immediate, with no visible animation.
            map.zoomTo(boundingBox, boundingZone, Map.Animation.LINEAR, 0.0F);
        }
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager){ //UI theme change
        // Before a map is bound there is nothing to redraw; bindMap creates the marker later if
        // the theme is loaded by then.
        if (map != null ) {
            updateFlagMarker(uiResourceManager, map);
        }
    }

    private void updateFlagMarker(UIResourceManager uiResourceManager, Map map) {
        byte[] flagIconBytes = uiResourceManager.getImageData("HereFlagIcon");
        // The theme image bytes are decoded and then shrunk to 60%, so a 100 x 50 icon becomes 60
        // x 30; scaling is skipped if decoding returns null.
        Bitmap flagBitmap = BitmapFactory.decodeByteArray(flagIconBytes, 0, flagIconBytes.length);

        if (flagBitmap != null) {
                flagBitmap = Bitmap.createScaledBitmap(flagBitmap, (int) (flagBitmap.getWidth() * 0.6F), (int) (flagBitmap.getHeight() * 0.6F), true);
        }

        Image image = new Image();
        image.setBitmap(flagBitmap);
        // The marker is created once, at the destination position read at that moment; later calls
        // only swap its icon.
        if (flagMarker == null) {
            flagMarker = new MapMarker(new GeoCoordinate(destination.getPosition().getLatitude(), destination.getPosition().getLongitude()), image);
            // Anchored at the horizontal centre and 95% of the height, so the bottom of the icon
            // sits on the destination point.
            flagMarker.setAnchorPoint(new PointF(image.getWidth() / 2.0f, image.getHeight() * 0.95f));
            flagMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
            // z-index 45 keeps the flag above the polylines (0 and 10) and above the default POI
            // z-index of 15.
            flagMarker.setZIndex(45);
            map.addMapObject(flagMarker);
        } else {
            flagMarker.setIcon(image);
        }
    }


    /**
     * Attach this display to the mapView and put its map objects back on the map.
     *
     */
    public final void attach(CoyoteHereMapView.CenterMapButtonListener centerMapButtonListener) {
        // Objects are re-added only if they already exist; with no marker and an empty list, map
        // is not touched.
        mapView.onDetailDisplayAttached();
        mapView.setCenterMapButtonListener(centerMapButtonListener);
        resourceManager.addThemeChangedListener(this); //register to theme update
        if (flagMarker != null) {
            map.addMapObject(flagMarker);
        }
        if (polylines != null) {
            for (MapPolyline polyline : polylines) {
                map.addMapObject(polyline);
            }
        }
        // The map type is reapplied because another display may have changed it while this one was
        // detached.
        mapView.setMapType(MapHereConfiguration.MapType.ROUTE_CHOICE);
    }


    /**
     * Detach this object from the current MapView.
     */
    public final void detach() {
        // Mirrors attach: removes the same objects, then unregisters from theme updates.
        if (flagMarker != null) {
            map.removeMapObject(flagMarker);
        }
        if (polylines != null) {
            for (MapPolyline polyline : polylines) {
                map.removeMapObject(polyline);
            }
        }
        mapView.onDetailDisplayDetached();
        resourceManager.removeThemeChangedListener(this); //unregister to theme update
    }

    @Override
    public final void onPolylinesComputed(Map map, List<MapPolyline> polylineList) {
        // Called back by the HerePolylineComputer started in computePolylines; the list is stored
        // as given, not copied, and the map is taken from the callback.
        this.polylines = polylineList;
        this.map = map;
        refreshGuidance();
    }

    public final void computePolylines(List<RouteResult> routeResults, com.here.android.mpa.routing.Route route1, int i) {
        // Without a bound map there is nowhere to draw, so nothing is computed and the previous
        // route choice is kept.
        if (map == null) {
            return;
        }
        // Old polylines are removed first so only the new set is on the map; route and index are
        // set before computing starts, so the callback's refresh zooms to this route.
        clearPolylines();
        route = route1;
        routeIndex = i;
        new HerePolylineComputer(resourceManager, map, routeIndex, this).execute(routeResults);
    }

    /**
     * Because the stored list is the instance passed to onPolylinesComputed, clear() empties that
     * same list.
     */
    public final void clearPolylines() {
        for (MapPolyline polyline : polylines) {
            map.removeMapObject(polyline);
        }
        polylines.clear();
        mapView.onPolylinesCleared();
    }

    public final void bindMap(CoyoteHereMapView newMapView) {
        map = newMapView.getMap();
        // The flag is created only on the first bind, and only when theme images are available;
        // otherwise onThemeChanged creates it once a map exists.
        if (flagMarker == null && resourceManager.isThemeLoaded()) {
            updateFlagMarker(resourceManager, map);
        }
    }

    /**
     * Maps a set of hit polylines to a route index, preferring the current choice. With current
     * index 1 and hits [p2, p1], p2 sets 2, then p1 matches 1 and stops the loop, giving 1. Hits
     * [p0, p2] give 2, because the last match wins. With no matches the current index, possibly
     * -1, is returned.
     */
    public final int findRouteIndex(List<MapPolyline> selectedPolylines) {
        int routeIndex = this.routeIndex;
        for (MapPolyline selectedPolyline : selectedPolylines) {
            int index = this.polylines.indexOf(selectedPolyline);
            if (this.routeIndex == index) {
                routeIndex = this.routeIndex;
                break;
            } else if (index != -1) {
                routeIndex = index;
            }
        }
        return routeIndex;
    }
}
