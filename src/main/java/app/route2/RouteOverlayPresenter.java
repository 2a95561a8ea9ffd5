/*
 * Shows the selected route and a destination marker on the map and keeps them in step with the map
 * and navigation lifecycles. The constructor registers the presenter with its route,
 * map-lifecycle, navigation-state and configuration sources. The map controller exists only
 * between onMapCreated and onMapDestroyed. A route that arrives while there is no map is stored in
 * currentRoute and pendingRoute and drawn later by onStop. showRoute uses onStart to take the
 * previous route off the map before it adds a new one.
 */
package app.route2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.map.core.MapLifecycleOwner;
import app.routes.listeners.LifecycleListener;
import app.routes.listeners.RouteListener;
import app.map.markers2.HereMapMarker;
import app.guidance.icons.GuidanceIconSet;
import map2.MapController;
import log.LogDelegate;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.here.android.mpa.routing.Route;

import maplisteners.RouteSelectionListener;

/**
 * Displays active route on the map.
 */

public final class RouteOverlayPresenter implements LifecycleListener, RouteSelectionListener, MapLifecycleOwner.MapLifecycleCallback, NavigationStateListener, MapConfigurationService.MapConfigurationListener {

    private final MapSettingsRepository mapSettingsRepository;
    private MapController map;
    /**
     * The route drawn on the map, or the route saved while no map was set.
     */
    private RouteOverlay currentRoute;
    /**
     * Set only when showRoute runs without a map, and cleared by onStop.
     */
    private RouteOverlay pendingRoute;
    private HereMapMarker marker;
    private MapConfiguration mapConfiguration;
    private GuidanceIconSet preferences;
    /**
     * Starts as ERROR, so the first STOPPED state removes the marker.
     */
    private NavigationState navigationState = NavigationState.ERROR;

    public RouteOverlayPresenter(MapConfigurationService mapConfigurationService,
                                 MapConfiguration mapConfiguration,
                                 GuidanceIconSet userPreferences,
                                 MapLifecycleOwner mapLifecycleOwner,
                                 RouteListener routeListener,
                                 NavigationStateProvider navigationStateProvider,
                                 MapSettingsRepository mapSettingsRepository) {
        this.mapSettingsRepository = mapSettingsRepository;
        this.mapConfiguration = mapConfiguration;
        this.preferences = userPreferences;

        // The map stays null until onMapCreated, so routes that arrive before then are only saved.
        routeListener.onRouteSelected(this);
        mapLifecycleOwner.addCallback(this);
        navigationStateProvider.addStateListener(this);
        mapConfigurationService.addListener(this);
    }

    /**
     * Without a map the route is saved for onStop. With a map, any other current route is removed
     * first. A non-null route is then styled, added and given a fresh destination marker, while a
     * null route only clears the old route.
     */
    private void showRoute(@Nullable RouteOverlay route) {
        if (map == null) {
            currentRoute = route;
            pendingRoute = route;
            LogDelegate.INSTANCE.debug("Map is not set - saving current route for later");
            return;
        }

        // Compared by identity, so showing the same overlay again skips the removal.
        if (currentRoute != route) {
            onStart();
        }

        if (route != null) {
            currentRoute = route;
            // The setting is read, but traffic stays disabled on the route.
            Boolean showTraffic = mapSettingsRepository.getSettings().getDisplayMapTraffic().get();
            if (showTraffic != null) {
                showTraffic.booleanValue();
            }
            currentRoute.disableTraffic();
            @ColorInt int routeColor = preferences.getIconCount();
            currentRoute.setRouteColor(routeColor);
            currentRoute.setTraveledRouteColor(routeColor);
            currentRoute.setVisible(true);
            map.addRoute(currentRoute);

            // Clears the old marker first so that only one destination marker is on the map.
            removeMarkerOverlay();

            byte[] d = preferences.getIconDataSmall();
            Bitmap bitmap = BitmapFactory.decodeByteArray(d, 0, d.length);
            if (bitmap != null) {
                // The icon is scaled to 60%: a 100x200 bitmap becomes 60x120.
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.6f), (int) (bitmap.getHeight() * 0.6f), true);
            }
            marker = new HereMapMarker();
            marker.setPosition(route.getDestinationPosition());
            marker.setIconBitmap(bitmap);
            if (bitmap != null) {
                // The anchor sits at the horizontal centre and 95% of the height, so a 60x120 icon
                // anchors at (30, 114), near its bottom tip.
                marker.setAnchorPoint(new PointF(bitmap.getWidth() / 2.0f, bitmap.getHeight() * 0.95f));
            }
            marker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);


            map.addMarker(marker);
        }
    }

    private void removeMarkerOverlay() {
        if (marker != null && map != null) {
            map.removeMarker(marker);
            marker = null;
        }
    }

    @Override
    public void onRouteChanged(@Nullable Route selectedRoute) {

        // Route changes are ignored while the configuration reports the compass as hidden.
        if (mapConfiguration.isCompassVisible()) {
            RouteOverlay mapRoute = (selectedRoute != null) ? new RouteOverlay(selectedRoute) : null;
            showRoute(mapRoute);
        }
    }

    @Override
    public void onStart() {
        // Without a map there is nothing to remove, and currentRoute is kept.
        if (map == null) {
            LogDelegate.INSTANCE.debug("Map is not set");
            return;
        }

        if (currentRoute != null) {
            // removeRoute takes no argument, so whatever route the controller holds is removed.
            map.removeRoute();
            currentRoute.setVisible(false);
            currentRoute = null;
        }
    }

    @Override
    public void onStop() {
        // A pending route takes priority over the current one. Pending is cleared before
        // showRoute, which sets it again if the map is still missing.
        if (currentRoute != null || pendingRoute != null) {
            RouteOverlay route = pendingRoute != null ? pendingRoute : currentRoute;
            pendingRoute = null;
            showRoute(route);
        }
    }

    @Override
    public void onProgress(int percentage) {
        if (currentRoute != null) {
            currentRoute.setRouteColor(percentage);
            currentRoute.setTraveledRouteColor(percentage);
        }
    }

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        // After DESTINATION_REACHED, a later STOPPED leaves the destination marker on the map.
        if (navigationState != NavigationState.DESTINATION_REACHED && state == NavigationState.STOPPED) {
            removeMarkerOverlay();
        }
        navigationState = state;
    }

    public void removeRouteMarker() {
        removeMarkerOverlay();
    }

    @Override
    public void onMapCreated(MapController mapController) {
        map = mapController;
    }

    @Override
    public void onMapDestroyed() {
        // Routes shown after this are only saved until a new map is created.
        map = null;
    }
}
