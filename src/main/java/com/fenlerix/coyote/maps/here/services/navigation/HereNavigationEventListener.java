/*
 * Bridges Here NavigationManager events to the app's listeners. At construction it attaches to the
 * MapController and observes the MapComponent, and once the engine is ready
 * registerNavigationListener hooks it into the NavigationManager. From then on, SDK callbacks
 * update the cached route and map update mode, replay them to route and map-mode listeners, feed
 * route geometry to the scorer, and turn running-state changes into NavigationState values and
 * stop notifications. onMapEngineError detaches it from both the controller and the component,
 * while unregister only stops observing the component.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.map.core.MapController;
import app.navigation.events.NavigationModeListener;
import app.navigation.events.NavigationModeObserver;
import app.navigation.events.NavigationStateProvider;
import app.navigation.events.NavigationStopSink;
import app.routes.listeners.RouteListener;
import app.routes.listeners.SpeedLimitRepository;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationEndedNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.here.services.utils.MapUpdateModeMapper;
import com.fenlerix.coyote.maps.here.services.utils.NavigationModeMapper;
import com.fenlerix.utils.collections.ListenerList;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;
import com.rennorex.location.LatLon;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import log.LogDelegate;

import callbacks.Scorer;

import map.update.MapUpdateModeListener;
import map.update.MapUpdateModeNotifier;

import map2.MapComponent;

import mapengine.AlertRouteProvider;
import maplisteners.RouteSelectionListener;

public final class HereNavigationEventListener extends NavigationManager.NavigationManagerEventListener implements MapUpdateModeNotifier, RouteListener, SpeedLimitRepository<Route>, NavigationModeObserver, AlertRouteProvider, MapComponent.Observer2 {
    /**
     * Null until the first onMapUpdateModeChanged; addListener replays it only once it is set.
     */
    private NavigationManager.MapUpdateMode mapUpdateMode;
    private final NavigationEndedNotifier navigationEventSink;
    private final NavigationStateProvider navigationStateHolder;
    private final MapController manager;
    private final NavigationStopSink extrapolatorSink;
    private final MapComponent positionHolder;
    private final ListenerList routeListeners;
    private final ListenerList modeListeners;
    private final Scorer<LatLon> positionListeners;
    /**
     * Holds the last route from onRouteUpdated. It is cleared to null when navigation stops, and
     * that null is also passed to route listeners, which must accept it.
     */
    private Route currentRoute;
    private final UniqueSafelyIterableArrayList mapUpdateListeners = new UniqueSafelyIterableArrayList();

    public HereNavigationEventListener(NavigationEndedNotifier navigationEventSink, NavigationStateProvider navigationStateHolder, MapController manager, MapComponent positionHolder, NavigationStopSink extrapolatorSink, Scorer<LatLon> positionListeners2) {
        this.routeListeners = new ListenerList<RouteSelectionListener>();
        this.modeListeners = new ListenerList<NavigationModeListener>();
        this.navigationEventSink = navigationEventSink;
        this.navigationStateHolder = navigationStateHolder;
        this.manager = manager;
        this.positionHolder = positionHolder;
        this.extrapolatorSink = extrapolatorSink;
        this.positionListeners = positionListeners2;
        // Every field is assigned before these calls because attach may call back into this object
        // at once, for example registerNavigationListener when the engine is already READY.
        manager.attach(this);
        positionHolder.addObserver(this);
    }

    private void notifyRouteListeners() {
        ListenerList listenerList = this.routeListeners;
        // Holds the list lock for the whole loop; onRouteSelected and onRouteUpdated2 use the same
        // lock.
        synchronized (listenerList) {
            Iterator iterator = this.routeListeners.iterator();
            while (iterator.hasNext()) {
                ((RouteSelectionListener) iterator.next()).onRouteChanged(this.currentRoute);
            }
        }
    }

    @Override
    public final void addListener(MapUpdateModeListener listener) {
        // A new listener gets the last mode, converted through MapUpdateModeMapper, if one has
        // been received.
        this.mapUpdateListeners.add(listener);
        NavigationManager.MapUpdateMode mapUpdateMode2 = this.mapUpdateMode;
        if (mapUpdateMode2 != null) {
            listener.onMapUpdateMode(MapUpdateModeMapper.fromHereMode(mapUpdateMode2));
        }
    }

    @Override
    public final void addModeListener(NavigationModeListener listener) {
        this.modeListeners.remove(listener);
    }

    @Override
    public final void onMapEngineError(MapEngineError error) {
        // After an engine failure this object stops both observing the component and receiving
        // provider callbacks.
        this.positionHolder.removeObserver(this);
        this.manager.detach(this);
    }

    @Override
    public final void onRouteSelected(RouteSelectionListener listener) {
        ListenerList listenerList = this.routeListeners;
        // Adds the listener and, if a route is already known, hands it that route while still
        // holding the lock, so it cannot interleave with a notifyRouteListeners pass.
        synchronized (listenerList) {
            this.routeListeners.add(listener);
            Route route = this.currentRoute;
            if (route != null) {
                listener.onRouteChanged(route);
            }
        }
    }

    @Override
    public final void onRouteUpdated2(RouteSelectionListener listener) {
        ListenerList listenerList = this.routeListeners;
        synchronized (listenerList) {
            this.routeListeners.remove(listener);
        }
    }

    @Override
    public final void registerNavigationListener() {
        // Only a WeakReference is handed to the SDK, so this object stays registered only while
        // something else keeps a strong reference to it.
        NavigationManager.getInstance().addNavigationManagerEventListener(new WeakReference<>(this));
    }

    @Override
    public final void onCountryInfo(String currentCountryId, String nextCountryId) {
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onCountryInfo : currentCountry = " + currentCountryId + " newCountry = " + nextCountryId);
    }

    @Override
    public final void onEnded(NavigationManager.NavigationMode mode) {
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onEnded : " + mode.name());
        // Only the end of a NAVIGATION session is reported onward; any other mode, such as
        // SIMULATION, is only logged.
        if (mode == NavigationManager.NavigationMode.NAVIGATION) {
            this.navigationEventSink.notifyNavigationEnded();
        }
    }

    @Override
    public final void onMapUpdateModeChanged(NavigationManager.MapUpdateMode mode) {
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onMapUpdateModeChanged : " + mode.name());
        this.mapUpdateMode = mode;
        Iterator it = this.mapUpdateListeners.iterator();
        while (it.hasNext()) {
            ((MapUpdateModeListener) it.next()).onMapUpdateMode(MapUpdateModeMapper.fromHereMode(mode));
        }
    }

    @Override
    public final void onNavigationModeChanged() {
        // The callback carries no mode, so the current one is read from the NavigationManager
        // singleton and mapped once for each listener.
        NavigationManager.NavigationMode navigationMode = NavigationManager.getInstance().getNavigationMode();
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onNavigationModeChanged : " + navigationMode.name());
        Iterator<NavigationModeListener> it = this.modeListeners.iterator();
        while (it.hasNext()) {
            it.next().onNavigationModeChanged(NavigationModeMapper.toNavigationMode(navigationMode));
        }
    }

    @Override
    public final void onRouteUpdated(Route route) {
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onRouteUpdated : " + route.hashCode());
        // Route listeners are told before the geometry is scored. Each GeoCoordinate becomes a
        // LatLon without altitude, and the whole list goes to score in one call.
        this.currentRoute = route;
        notifyRouteListeners();
        Scorer<LatLon> scorer = this.positionListeners;
        ArrayList arrayList = new ArrayList();
        for (GeoCoordinate geoCoordinate : route.getRouteGeometry()) {
            arrayList.add(new LatLon(geoCoordinate.getLatitude(), geoCoordinate.getLongitude()));
        }
        scorer.score(arrayList);
    }

    @Override
    public final void onRunningStateChanged() {
        NavigationManager.NavigationState runningState = NavigationManager.getInstance().getRunningState();
        NavigationManager.NavigationMode navigationMode = NavigationManager.getInstance().getNavigationMode();
        LogDelegate instance = LogDelegate.INSTANCE;
        instance.warn("onRunningStateChanged : navState = " + runningState.name() + " navMode = " + navigationMode);
        // RUNNING in NAVIGATION or SIMULATION mode sets JOIN_ROUTE. Any other non-IDLE state, for
        // example RUNNING with another mode, clears the route, notifies the stop sink, tells route
        // listeners the route is now null, and sets STOPPED. IDLE changes nothing.
        if (runningState == NavigationManager.NavigationState.RUNNING && (navigationMode == NavigationManager.NavigationMode.NAVIGATION || navigationMode == NavigationManager.NavigationMode.SIMULATION)) {
            this.navigationStateHolder.setState(NavigationState.JOIN_ROUTE);
        } else if (runningState != NavigationManager.NavigationState.IDLE) {
            this.currentRoute = null;
            this.extrapolatorSink.notifyStop();
            notifyRouteListeners();
            this.navigationStateHolder.setState(NavigationState.STOPPED);
        }
    }

    @Override
    public final void unregisterNavigationListener() {
        // Observer2 callback; CoyoteHereManager calls it from onStart when the map component is
        // torn down.
        NavigationManager instance = NavigationManager.getInstance();
        if (instance != null) {
            instance.removeNavigationManagerEventListener(this);
        }
    }

    @Override
    public final void removeListener(MapUpdateModeListener listener) {
        this.mapUpdateListeners.remove(listener);
    }

    @Override
    public final void removeModeListener(NavigationModeListener listener) {
        this.modeListeners.add(listener);
    }

    @Override
    public final void unregister() {
        // Only stops observing the MapComponent; the NavigationManager listener is removed
        // separately by unregisterNavigationListener.
        this.positionHolder.removeObserver(this);
    }

    /**
     * Nothing to do at start, because the NavigationManager listener is added only once the engine
     * is ready, through registerNavigationListener.
     */
    @Override
    public final void onMapComponentStarted() {
    }
}
