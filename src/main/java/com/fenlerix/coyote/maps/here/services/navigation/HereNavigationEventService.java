/*
 * Connects HERE NavigationManager events to the app's navigation services. When the map engine
 * reports ready, this service registers itself as a weakly held NavigationManager listener. From
 * then on it stores each route update, sends it to the route listeners and passes its geometry as
 * LatLon points to guidanceSetter. It also converts and broadcasts map update mode and navigation
 * mode changes, and turns running-state changes into JOIN_ROUTE or STOPPED on the navigation state
 * service. Route and map update mode listeners receive the last known value when they register.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.here.services.utils.MapUpdateModeConverter;
import com.fenlerix.coyote.maps.here.services.utils.NavigationModeConverter;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.maps.services.mapupdatemode.MapUpdateModeListener;
import com.fenlerix.coyote.maps.services.mapupdatemode.MapUpdateModeService;
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationModeChangedListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationModeDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.route.RouteDispatcher;
import com.fenlerix.coyote.maps.services.route.RouteUpdater;
import com.fenlerix.coyote.services.valrilin.GuidanceSetter;
import com.fenlerix.utils.collections.ListenerList;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;
import com.rennorex.location.LatLon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereNavigationEventService extends NavigationManager.NavigationManagerEventListener
        implements MapUpdateModeService, RouteDispatcher, RouteUpdater<Route>,NavigationModeDispatcher,MapEngineInitListener, MapBusinessManager.MapBusinessListener {

    private final NavigationEndedNotifier navigationEndedNotifier;
    private final NavigationStateService navigationStateService;
    private final MapEngineLifecycleObservable mapEngineLifecycle;
    private final MapBusinessManager mapBusinessManager;
    private final NavigationInfoResetNotifier infoResetNotifier;
    private final GuidanceSetter<LatLon> guidanceSetter;
    private final Logger logger = LoggerFactory.getLogger(HereNavigationEventService.class);
    /**
     * The last mode reported by HERE. It stays null until the first onMapUpdateModeChanged and is
     * replayed to each new map update mode listener.
     */
    private NavigationManager.MapUpdateMode mapUpdateMode;
    /**
     * The last route from onRouteUpdated or update. onRunningStateChanged sets it to null, and the
     * route listeners are then called with null.
     */
    private Route route;

    private final List<MapUpdateModeListener> mapUpdateModeListeners = new UniqueSafelyIterableArrayList<>();
    private final List<RouteListener> routeListeners = new ListenerList<>();
    private final List<NavigationModeChangedListener> navigationModeListeners = new ListenerList<>();


    /**
     * Holds the routeListeners lock while calling each listener. addListener and removeListener
     * take the same lock, so the list cannot change in the middle of a broadcast.
     */
    private void notifyRouteListeners() {
        synchronized(routeListeners) {
            for (RouteListener listener : routeListeners) {
                listener.onRouteComputed(route);
            }
        }
    }

    public HereNavigationEventService(NavigationEndedNotifier navigationEndedNotifier,
                                      NavigationStateService navigationStateService,
                                      MapEngineLifecycleObservable mapEngineLifecycle,
                                      MapBusinessManager mapBusinessManager,
                                      NavigationInfoResetNotifier infoResetNotifier,
                                      GuidanceSetter<LatLon> guidanceSetter)
    {
        this.navigationEndedNotifier = navigationEndedNotifier;
        this.navigationStateService = navigationStateService;
        this.mapEngineLifecycle = mapEngineLifecycle;
        this.mapBusinessManager = mapBusinessManager;
        this.infoResetNotifier = infoResetNotifier;
        this.guidanceSetter = guidanceSetter;
        // Registers for engine init callbacks so the NavigationManager listener is attached in
        // onEngineReady.
        mapEngineLifecycle.addInitListener(this);
        // The business-manager registration is removed again in onEngineStarted and in
        // onEngineError.
        mapBusinessManager.addListener(this);
    }

    @Override
    public void onEngineStarted() {
        mapBusinessManager.removeListener(this);
    }

    @Override
    public void removeListener(@NotNull MapUpdateModeListener listener) {
        mapUpdateModeListeners.remove(listener);
    }

    @Override
    public void addListener(RouteListener listener) {
        synchronized(routeListeners) {
            routeListeners.add(listener);
            // A listener that registers after a route exists gets it at once, still inside the
            // lock, so it cannot also receive that same broadcast a second time.
            if (route != null) {
                listener.onRouteComputed(route);
            }
        }
    }


    @Override
    public void addListener(NavigationModeChangedListener listener) {
        navigationModeListeners.add(listener);
    }

    @Override
    public void onEngineReady() {
        // The manager gets only a weak reference, so this service must stay reachable elsewhere or
        // the callbacks stop once it is garbage collected.
        NavigationManager.getInstance()
                .addNavigationManagerEventListener(new WeakReference<NavigationManager.NavigationManagerEventListener>(this));
    }

    @Override
    public void removeListener(RouteListener listener) {
        synchronized(routeListeners) {
            routeListeners.remove(listener);
        }
    }

    @Override
    public void removeListener(NavigationModeChangedListener listener) {
        navigationModeListeners.remove(listener);
    }

    @Override
    public void addListener(@NotNull MapUpdateModeListener listener) {
        mapUpdateModeListeners.add(listener);
        if (mapUpdateMode != null) {
            listener.onMapUpdateMode(MapUpdateModeConverter.toMapUpdateMode(mapUpdateMode));
        }
    }

    @Override
    public void onEngineError(MapEngineError error) {
        // After an engine error this service leaves both registries, so it gets no further engine
        // callbacks and never attaches to NavigationManager.
        mapBusinessManager.removeListener(this);
        mapEngineLifecycle.removeInitListener(this);
    }

    @Override
    public void onCountryInfo(String srcCountry, String newCountry) {
        logger.debug("onCountryInfo : currentCountry = "+srcCountry+" newCountry = "+newCountry);
    }

    @Override
    public void onEnded(NavigationManager.NavigationMode navigationMode) {
        logger.debug("onEnded : "+navigationMode.name());
        // Only NAVIGATION mode reports an end; SIMULATION and every other mode end without
        // notifying.
        if (navigationMode == NavigationManager.NavigationMode.NAVIGATION) {
            navigationEndedNotifier.notifyNavigationEnded();
        }
    }

    @Override
    public void onError() {
        // On an error this service detaches from the manager. It only rejoins if onEngineReady
        // runs again.
        NavigationManager instance = NavigationManager.getInstance();
        if (instance!=null) {
            instance.removeNavigationManagerEventListener(this);
        }
    }


    @Override
    public void onMapUpdateModeChanged(NavigationManager.MapUpdateMode mapUpdateMode) {
        logger.debug("onMapUpdateModeChanged : "+mapUpdateMode.name());
        // Stored before the broadcast so that listeners registering later are replayed this mode.
        this.mapUpdateMode = mapUpdateMode;
        for (MapUpdateModeListener listener : mapUpdateModeListeners) {
            listener.onMapUpdateMode(MapUpdateModeConverter.toMapUpdateMode(mapUpdateMode));
        }
    }

    @Override
    public void onNavigationModeChanged() {
        // The callback carries no argument, so the mode is read back from the manager singleton.
        NavigationManager.NavigationMode mode = NavigationManager.getInstance().getNavigationMode();
        logger.debug("onNavigationModeChanged : "+mode.name());
        for (NavigationModeChangedListener listener : navigationModeListeners) {
            listener.onNavigationModeChanged(NavigationModeConverter.convert(mode));
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void update(Route computedRoute) {
        // Routes computed outside NavigationManager take the same path as HERE's own route
        // updates.
        onRouteUpdated(computedRoute);
    }

    @Override
    public void onRouteUpdated(Route route) {
        logger.debug("onRouteUpdated : "+route.hashCode());
        this.route = route;
        notifyRouteListeners();
        // The geometry is copied point by point, in order, into LatLon values. guidanceSetter
        // receives it only after the route listeners have been told about the route.
        ArrayList<LatLon> routeGeometry = new ArrayList<>();
        for (GeoCoordinate geoCoordinate : route.getRouteGeometry()) {
            routeGeometry.add(new LatLon(geoCoordinate.getLatitude(),geoCoordinate.getLongitude()));
        }
        guidanceSetter.pickGuidanceIndex(routeGeometry);
    }

    @Override
    public void onRunningStateChanged() {
        NavigationManager.NavigationState state = NavigationManager.getInstance().getRunningState();
        NavigationManager.NavigationMode mode    = NavigationManager.getInstance().getNavigationMode();
        logger.debug("onRunningStateChanged : navState = "+state.name()+" navMode = "+mode);

        // RUNNING in NAVIGATION or SIMULATION mode gives JOIN_ROUTE. RUNNING in any other mode, or
        // any state that is neither RUNNING nor IDLE, takes the else branch. IDLE changes nothing.
        if (state == NavigationManager.NavigationState.RUNNING && (mode == NavigationManager.NavigationMode.NAVIGATION || mode == NavigationManager.NavigationMode.SIMULATION)) {
            navigationStateService.setNavigationState(NavigationState.JOIN_ROUTE);
        } else if (state != NavigationManager.NavigationState.IDLE) {
            this.route = null; // on suppress la route.
            // The navigation info is reset first, then the route listeners receive the null route,
            // and the state becomes STOPPED last.
            infoResetNotifier.notifyNavigationInfoReset();
            notifyRouteListeners();
            navigationStateService.setNavigationState(NavigationState.STOPPED);
        }
    }


}
