/*
 * Shows alternative routes on a HERE map. Itinerary view models are converted to RouteResult lists
 * and handed to a background HerePolylineComputer. Its polylines come back through a(Map, List),
 * where they are stored, zoomed to and redrawn with a destination flag marker. The map reference
 * is set and cleared by lifecycle callbacks, and overlay add, remove and clear return early while
 * it is null. The method that calls mapViewController.onResume subscribes to map gestures and
 * re-adds overlays, and pause undoes this and cancels any pending computation. Taps on polylines
 * are turned into a route index for the itinerary listener.
 */
package com.fenlerix.coyote.maps.here.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.View;

import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.androidCommons.services.theme.UIResourceDispatcher;
import com.fenlerix.coyote.maps.here.model.itinerary.HereItinerary;
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker;
import com.fenlerix.coyote.maps.here.services.utils.HerePolylineComputer;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.alert.MapAlertDisplayer;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;
import com.fenlerix.coyote.maps.services.listeners.PolylineComputingListener;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager;
import com.fenlerix.coyote.maps.views.MapViewController;
import com.fenlerix.coyote.maps.views.detail.MapDetailDisplayer;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.services.destination.Destination;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.ViewRect;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereMapDetailDisplayer implements MapDetailDisplayer, PolylineComputingListener, MapLifecycleDispatcherService.MapLifecycleListener, UIResourceDispatcher.UIResourceChangedListener {
    private Logger log = LoggerFactory.a(HereMapDetailDisplayer.class);
    /**
     * Last route chosen by b or c. refreshRoute zooms to it and passes it to the alert displayer,
     * and it stays null until one of those picks a route.
     */
    private Route route = null;
    /**
     * At most one computation is kept. c, pause, destroy and onMapCreated each cancel the previous
     * one before it can deliver.
     */
    private HerePolylineComputer polylineComputer;
    private Map map;
    private UIResourceDispatcher uiResourceDispatcher;
    /**
     * Positions in this list are compared with route indexes in b and in notifySelectionChanged.
     * The computer's callback replaces the whole list.
     */
    private List<MapPolyline> polylines;
    private MapZoomLevelManager zoomLevelManager;
    private MapMarker flagMarker;
    // The currently selected route index.
    private int selectedIndex = -1;
    private MapDetailDisplayer.ItinerarySelectionChangedOnMapListener itineraryListener;
    private Disposable subscription;
    private CoyoteMapView mapView;
    private MapAlertDisplayer alertDisplayer;
    private MapGestureDispatcher gestureDispatcher;
    private MapLifecycleDispatcherService lifecycleDispatcher;
    /**
     * Its rectangle, taken relative to mapView, is the screen area that zoomToBox centers on and
     * fits routes into.
     */
    private View view;
    private MapViewController mapViewController;
    private Destination destination;

    public HereMapDetailDisplayer(UIResourceDispatcher appearanceService, MapViewController mapViewController, View view, Destination destination, MapLifecycleDispatcherService lifecycleDispatcher,
                                  MapAlertDisplayer alertDisplayer, MapGestureDispatcher gestureDispatcher, MapConfigurationService mapConfigurationService, MapZoomLevelManager zoomLevelManager,
                                  CoyoteMapView mapView) {
        this.uiResourceDispatcher = appearanceService;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.alertDisplayer = alertDisplayer;
        this.gestureDispatcher = gestureDispatcher;
        this.zoomLevelManager = zoomLevelManager;
        this.mapView = mapView;
        polylines = new ArrayList<>();
        this.view = view;
        this.mapViewController = mapViewController;
        mapConfigurationService.a(MapConfigurationService.MapType.ROUTE_CHOICE);
        // 15 puts alert POIs above both route polylines (z 0 and 10) and below the flag marker (z
        // 45).
        alertDisplayer.setDefaultPoiZIndex(15);
        this.destination = destination;
    }

    @Override
    public boolean a(int routeIndex, List<ItineraryViewModel> models) {
        List<RouteResult> list = toRouteResults(models);
        if (list == null || routeIndex < 0 || routeIndex >= list.size() || map == null) {
            return false;
        }
        // Setting NONE keeps NavigationManager from moving the map itself, which could override
        // the zoom that follows.
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        RouteResult routeResult = list.get(routeIndex);
        zoomToBox(routeResult.getRoute().getBoundingBox());
        return true;
    }

    @Override
    public void b(int routeIndex, List<ItineraryViewModel> models) {
        // Get selected routeResult
        List<RouteResult> list = toRouteResults(models);
        RouteResult routeResult = null;
        if (list != null && list.size() > routeIndex) {
            routeResult = list.get(routeIndex);
        }
        if (routeResult != null) {
            Route route = routeResult.getRoute();
            // Update selection
            int unselectedColor = uiResourceDispatcher.k();
            int selectedColor = uiResourceDispatcher.b();
            for (int i=0; i < polylines.size(); ++i) {
                final MapPolyline polyline = polylines.get(i);
                polyline.setLineColor(i == routeIndex ? selectedColor : unselectedColor);
                polyline.setZIndex(i == routeIndex ? 10 : 0);
                polyline.setOverlayType(MapOverlayType.ROAD_OVERLAY);
            }
            this.route = route;
            this.selectedIndex = routeIndex;
            // Rebuilds the map overlays from the restyled polylines and zooms to the newly stored
            // route.
            refreshRoute();
        }
    }

    @Override
    public void c(int selectedIndex, List<ItineraryViewModel> models) {
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        List<RouteResult> list = toRouteResults(models);
        if (list == null || list.size() <= selectedIndex) {
            return;
        }
        RouteResult routeResult = list.get(selectedIndex);
        if (routeResult == null) {
            return;
        }
        Route route = routeResult.getRoute();
        if (map != null) {
            b();
            this.route = route;
            this.selectedIndex = selectedIndex;
            // compute it. Need the route & the index

            if (polylineComputer != null) {
                // Cancelled so that a result built from an earlier route list cannot arrive after
                // this one.
                polylineComputer.cancel(true);
            }
            // The computer gets the selected index and this object as its listener, and its result
            // comes back through a(Map, List).
            polylineComputer = new HerePolylineComputer(uiResourceDispatcher, map, this.selectedIndex, this);
            log.debug("async task : "+ polylineComputer+", this : "+this);
            polylineComputer.execute(list);
        }
    }

    @Override
    public void destroy() {
        if (polylineComputer != null) {
            polylineComputer.cancel(true);
        }
        // With these nulled, later refreshRoute and zoomToBox calls skip the alert displayer and
        // the zoom step.
        alertDisplayer = null;
        zoomLevelManager = null;
    }

    @Override
    public void onMapCreated(Map map) {
        // A computation already running was built against the previous map instance.
        if (polylineComputer != null) {
            polylineComputer.cancel(true);
        }
        this.map = map;
    }

    @Override
    public void onMapDestroyed() {
        this.map = null;
    }

    @Override
    public void pause() {
        if (polylineComputer != null) {
            polylineComputer.cancel(true);
        }
        lifecycleDispatcher.b(this);
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        removeOverlays();
        mapViewController.onPause();
        uiResourceDispatcher.a(this);
    }

    private List<RouteResult> toRouteResults(List<ItineraryViewModel> models) {
        // Returns null for null models. Otherwise it keeps their order, so result index i matches
        // model i. Each model's e() must be a HereItinerary or the cast throws ClassCastException.
        return models != null ? StreamSupport.a(models).a(model -> ((HereItinerary)model.e()).f()).a(Collectors.h()) : null;
    }

    private void zoomToBox(GeoBoundingBox boundingBox) {
        // Works out view's rectangle in mapView coordinates. With view at (0, 200) sized 1080x600
        // and mapView at (0, 0), the rect is (0, 200, 1080, 600) and the center is (540, 500).
        float x = view.getX() - mapView.getX();
        float y = view.getY() - mapView.getY();
        float centerX = x + view.getWidth() / 2.0f;
        float centerY = y + view.getHeight() / 2.0f;
        log.debug(String.format(Locale.US, "MapCenter: %f, %f", centerX, centerY));
        map.a(new PointF(centerX, centerY));
        log.debug(String.format(Locale.US, "MapBoundingBox: %d, %d, %d, %d", (int) x, (int) y, view.getWidth(), view.getHeight()));
        ViewRect viewRect = new ViewRect((int) x, (int) y, view.getWidth(), view.getHeight());
        // Zooming runs only when map.c() and map.k() are both positive and a zoom manager is still
        // held. Callers make sure map is non-null before calling.
        if (map.c() > 0 && map.k() > 0 && this.zoomLevelManager != null) {
            this.zoomLevelManager.a(boundingBox, viewRect, MapAnimation.LINEAR, 0.0F);
        }
    }

    private void refreshRoute() {
        if (map != null && route != null) {
            zoomToBox(route.getBoundingBox());
        }
        // Removing and then adding rebuilds the map's overlays from the current flagMarker and
        // polylines. The route, possibly null, is then handed to the alert displayer.
        removeOverlays();
        addOverlays();
        if (alertDisplayer != null) {
            alertDisplayer.setGuidanceRoute(route);
        }
    }

    private void addOverlays() {
        if (map == null) {
            log.error("Map is not initialized");
            return;
        }
        if (flagMarker != null) {
            map.a(flagMarker);
        }
        if (polylines != null) {
            for (MapPolyline polyline : polylines) {
                map.b(polyline);
            }
        }
    }

    private void removeOverlays() {
        if (map == null) {
            log.error("Map is not initialized");
            return;
        }
        if (flagMarker != null) {
            map.b(flagMarker);
        }
        if (polylines != null) {
            for (MapPolyline polyline : polylines) {
                map.a(polyline);
            }
        }
    }

    @Override
    public void b() {
        if (map == null) {
            log.error("Map is not initialized");
            return;
        }
        for (MapPolyline routePolyline : polylines) {
            map.a(routePolyline);
        }
        polylines.clear();
        alertDisplayer.clearPOIs();
    }

    @Override
    public void a(Map map, List<MapPolyline> list) {
        polylines = list;
        refreshRoute();
    }

    /**
     * The argument holds the polylines hit by a tap. The current selection wins if it was hit;
     * otherwise the last hit polyline found in this.polylines wins. With polylines [P0, P1, P2]
     * and selection 1, taps [P2, P0] give 0 and taps [P2, P1] give 1. If no hit is known, the old
     * index is sent again.
     */
    private void notifySelectionChanged(List<MapPolyline> polylines) {
        // If the listener has not been installed, do nothing.
        if (itineraryListener == null) {
            return;
        }
        int updatedIndex = selectedIndex;
        for (MapPolyline routePolyline : polylines) {
            int index = this.polylines.indexOf(routePolyline);
            if (selectedIndex == index) { // If the selected polyline have been clicked again, just notify again
                updatedIndex = selectedIndex;
                break;
            }
            if (index != -1) { // -1 means that the route has not been clicked
                updatedIndex = index;
            }
        }
        itineraryListener.b(updatedIndex);
    }

    @Override
    public void a(boolean isMetric) {
        if (map != null) {
            updateFlagMarker(map);
        }
    }

    /**
     * Updates the flag marker.
     * @param map the map in which to update the flag marker.
     */
    private void updateFlagMarker(Map map) {
        byte[] imageBytes = uiResourceDispatcher.h();
        // decodeByteArray yields null for bytes it cannot decode, which leads to the error branch
        // below.
        Bitmap flagBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (flagBitmap != null) { // Rescale the flag.
            // Shrinks the flag to 60 percent, so 100x50 becomes 60x30.
            int newWidth = (int) (0.6f * flagBitmap.getWidth());
            int newHeight = (int) (0.6f * flagBitmap.getHeight());
            flagBitmap = Bitmap.createScaledBitmap(flagBitmap, newWidth, newHeight, true);
        }
        if (flagBitmap != null) { // If the flag bitmap could be correctly generated.
            if (flagMarker == null) { // If the flag has not been created yet
                flagMarker = new HereMapMarker();
                flagMarker.a(destination.getPosition());
                // For a 60x30 bitmap the anchor is (30, 28.5): centered horizontally and near the
                // bottom edge.
                flagMarker.a(new PointF((float)flagBitmap.getWidth() / 2f, (float)flagBitmap.getHeight() * 0.95f)); // Last pixel is attached to the GPS point.
                flagMarker.a(flagBitmap);
                // 45 draws the flag above the polylines (0 and 10) and the alert POIs (15).
                flagMarker.setZIndex(45);
                flagMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
                map.a(flagMarker);
            } else { // Just replace the bitmap
                flagMarker.a(flagBitmap);
            }
        } else {
            log.error("Flag bitmap is null, it should not !");
        }
    }

    @Override
    public void a(MapViewController.CenterMapButtonListener listener) {
        lifecycleDispatcher.a(this);
        mapViewController.onResume();
        mapViewController.a(listener);
        if (subscription != null) {
            // Disposing the previous subscription first keeps only one gesture stream feeding
            // notifySelectionChanged.
            subscription.dispose();
        }
        subscription = gestureDispatcher.n().subscribe(this::notifySelectionChanged);
        uiResourceDispatcher.b(this);
        addOverlays();
    }

    @Override
    public void a() {
        if (flagMarker == null) {
            if (map != null && uiResourceDispatcher.j()) {
                updateFlagMarker(map);
            }
        }
    }

    @Override
    public void a(ItinerarySelectionChangedOnMapListener listener) {
        // Passing null turns off selection notifications, because notifySelectionChanged returns
        // early.
        this.itineraryListener = listener;
    }
}
