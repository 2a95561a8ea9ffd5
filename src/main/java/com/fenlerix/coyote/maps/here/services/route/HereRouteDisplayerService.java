/*
 * Draws the current route and a destination marker on the map in response to computed routes, map
 * lifecycle and navigation state events, all subscribed in the constructor. A route that arrives
 * while no map is attached is kept in currentRoute and pendingRoute, and a later hide call passes
 * the pending route, or failing that the current one, back to showRoute. show takes the current
 * route off the map and forgets it, which showRoute relies on to replace an older route before
 * drawing a new one. The marker is dropped when a route is cleared or navigation stops, except
 * after the destination was reached.
 */
package com.fenlerix.coyote.maps.here.services.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.lifecycle.MapLifecycleDispatcherService;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.route.MapRoute;
import com.fenlerix.coyote.maps.services.route.RouteDispatcher;
import com.fenlerix.coyote.maps.services.route.RouteDisplayerService;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.here.android.mpa.routing.Route;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereRouteDisplayerService implements RouteDisplayerService, RouteListener, MapLifecycleDispatcherService.MapLifecycleListener, NavigationStateListener, MapConfigurationService.MapConfigurationListener {

    private final Logger logger=LoggerFactory.getLogger(HereRouteDisplayerService.class);
    private Map map;
    private MapRoute currentRoute;
    private final MapSettingsRepository settingsRepository;
    private MapConfiguration mapConfiguration;
    private MapThemeViewModel themeViewModel;
    private MapMarker routeMarker;
    private MapRoute pendingRoute;
    /**
     * Starts as ERROR so that the first STOPPED event always removes the marker.
     */
    private NavigationState navigationState=NavigationState.ERROR;


    public HereRouteDisplayerService(MapConfigurationService mapConfigurationService,
                                     MapConfiguration mapConfiguration,
                                     MapThemeViewModel themeViewModel,
                                     MapLifecycleDispatcherService mapLifecycleDispatcherService,
                                     RouteDispatcher routeDispatcher,
                                     NavigationStateService navigationService,
                                     MapSettingsRepository settingsRepository) {
        this.settingsRepository=settingsRepository;
        this.mapConfiguration=mapConfiguration;
        this.themeViewModel=themeViewModel;

        routeDispatcher.addListener(this);
        mapLifecycleDispatcherService.addLifecycleListener(this);
        navigationService.addListener(this);
        mapConfigurationService.addListener(this);
    }

    private void showRoute(MapRoute route){

        // Without a map the route cannot be drawn, so it is parked for a later hide call to
        // replay.
        if(map == null){
            currentRoute = route;
            pendingRoute = route;
            logger.error("Map is not set - saving current route for later");
            return;
        }

        // A different route object, including null, first has the old route removed from the map
        // through show.
        if(currentRoute != route) {
            show();
        }

        if(route !=null){
            currentRoute =route;
            MapRoute displayRoute = currentRoute;

            final Boolean casing = (Boolean) settingsRepository.getRouteSettings().getRouteCasing().get();
            if(casing!=null) {
                casing.booleanValue();
            }
            displayRoute.setTrafficEnabled(false);
            int routeWidth = themeViewModel.getTextSize();
            currentRoute.setColor(routeWidth);

            currentRoute.setWidth(routeWidth);
            currentRoute.setVisible(true);

            map.addRoute(currentRoute);

            removeRouteMarker();

            byte[] imageBytes = themeViewModel.getCityIcon();
            // decodeByteArray returns null for bytes it cannot decode, which ends the method after
            // the route is drawn but with no marker.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            if (bitmap != null) {
                // Scales the icon to 60% on each side, e.g. 100x80 pixels becomes 60x48.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth()*0.6f), (int) (bitmap.getHeight()*0.6f), true);
            }
            if (bitmap == null) {
                logger.error("Route marker icon could not be decoded");
                return;
            }
            routeMarker = new HereMapMarker();
            routeMarker.setPosition(route.getDestination());
            routeMarker.setImage(bitmap);
            // The anchor sits at the horizontal centre and 95% of the height, e.g. (30, 45.6) for
            // a 60x48 icon.
            routeMarker.setAnchor(new PointF(bitmap.getWidth()/2.0f, bitmap.getHeight()*0.95f));
            routeMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);

            map.addMarker(routeMarker);
        }
    }

    @Override
    public void removeRouteMarker() {
        // With no map the marker reference is kept, so a call after a map is set can still remove
        // it.
        if(routeMarker != null) {
            if(map != null) {
                map.removeMarker(routeMarker);
                routeMarker = null;
            }
        }
    }

    @Override
    public void onRouteComputed(Object result) {
        // The result must be a HERE Route or null; null passes through showRoute, which, with a
        // map present, removes any drawn route and draws nothing in its place.
        Route hereRoute = (Route)result;
        // When route display is disabled in the configuration, computed routes are ignored
        // entirely.
        if(mapConfiguration.isRouteDisplayEnabled()) {
            showRoute(hereRoute != null ? new HereMapRoute(hereRoute) : null);
        }
    }

    @Override
    public void onRouteCleared() {
        removeRouteMarker();
    }

    @Override
    public void show() {
        if(map == null){
            logger.error("Map is not set");
            return;
        }
        if(currentRoute != null){
            map.removeRoute(currentRoute);
            currentRoute.setVisible(false);
            currentRoute = null;
        }
    }

    @Override
    public void hide() {
        if(currentRoute != null || pendingRoute != null){
            // A parked route takes priority and is cleared before the replay, so it is replayed
            // only once.
            MapRoute available = pendingRoute != null ? pendingRoute : currentRoute;
            pendingRoute = null;
            showRoute(available);
        }
    }


    @Override
    public void setDisplayColor(int color) {
        if(currentRoute != null) {
            currentRoute.setColor(color);
            currentRoute.setWidth(color);
        }
    }

    @Override
    public void onMapCreated(Map pMap) {
        this.map = pMap;
    }

    @Override
    public void onMapDestroyed() {
        this.map = null;
    }


    @Override
    public void onNavigationStateChanged(NavigationState newNavigationState) {
        // Skips removal when the previous state was DESTINATION_REACHED, leaving the marker in
        // place after arrival.
        if(navigationState!=NavigationState.DESTINATION_REACHED && newNavigationState==NavigationState.STOPPED){
            removeRouteMarker();
        }
        navigationState=newNavigationState;
    }
}
