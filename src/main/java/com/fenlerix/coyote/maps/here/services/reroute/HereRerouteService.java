/*
 * Connects the HERE NavigationManager reroute callbacks to the app's navigation state and a single
 * reroute error listener. The constructor subscribes to the business manager and engine lifecycle;
 * once the engine is ready it registers with NavigationManager, navigation state, connectivity and
 * the route dispatcher, and onError drops the NavigationManager and connectivity registrations. A
 * failed reroute sets rerouteFailed and goes through requestReroute, which notifies the error
 * listener when online or switches the state to REROUTING_NO_NETWORK when offline. rerouteFailed
 * is cleared when a route is computed or navigation stops, and an error listener added while it is
 * set is told at once.
 */
package com.fenlerix.coyote.maps.here.services.reroute;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.maps.here.services.dialog.MapDialogController;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.listeners.RerouteErrorListener;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.reroute.RerouteDispatcher;
import com.fenlerix.coyote.maps.services.reroute.RerouteService;
import com.fenlerix.coyote.maps.services.route.RouteDispatcher;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RoutingError;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereRerouteService extends NavigationManager.RerouteListener
        implements RerouteService, MapEngineInitListener, MapBusinessManager.MapBusinessListener,
        RerouteDispatcher, ConnectivityService.ConnectivityServiceListener, NavigationStateListener, RouteListener {

    private final Logger logger;
    private final NavigationStateService navigationStateService;
    private final ConnectivityService connectivityService;
    private final RouteDispatcher       routeDispatcher;
    private final MapEngineLifecycleObservable mapEngineLifecycle;
    private final MapBusinessManager<Map> mapBusinessManager;
    /**
     * Holds at most one listener; each addErrorListener call replaces it, and null leaves
     * requestReroute with no one to notify.
     */
    private RerouteErrorListener errorListener;
    private boolean noNetwork;
    /**
     * True from a failed onRerouteEnd until the next computed route or a STOPPED navigation state.
     */
    private boolean rerouteFailed;

    public HereRerouteService(NavigationStateService navigationStateService, ConnectivityService connectivityService, RouteDispatcher routeDispatcher, MapEngineLifecycleObservable mapEngineLifecycle, MapBusinessManager<Map> mapBusinessManager) {
        this.logger = LoggerFactory.getLogger(HereRerouteService.class);
        this.navigationStateService = navigationStateService;
        this.connectivityService = connectivityService;
        this.routeDispatcher = routeDispatcher;
        this.mapEngineLifecycle = mapEngineLifecycle;
        this.mapBusinessManager = mapBusinessManager;

        mapBusinessManager.addListener(this);
        mapEngineLifecycle.addInitListener(this);
    }

    @Override
    public void onEngineStarted() {
        navigationStateService.addListener(this);
        mapBusinessManager.removeListener(this);
        connectivityService.removeConnectivityListener(this);
        routeDispatcher.removeListener(this);
    }

    @Override
    public void onEngineError(MapEngineError mapEngineError) {
        mapBusinessManager.removeListener(this);
        mapEngineLifecycle.removeInitListener(this);
    }

    @Override
    public void onEngineReady() {

        // The listener is passed as a WeakReference, so NavigationManager keeps calling back only
        // while something else still holds this service.
        NavigationManager.getInstance().addRerouteListener(
                new WeakReference<NavigationManager.RerouteListener>(this));
        navigationStateService.addListener(this);
        connectivityService.addConnectivityListener(this);
        routeDispatcher.addListener(this);
    }

    @Override
    public void onError() {
        // Navigation state and route dispatcher registrations made in onEngineReady are left in
        // place here.
        NavigationManager.getInstance().removeRerouteListener(this);
        connectivityService.removeConnectivityListener(this);
    }

    // ConnectivityServiceListener Implementation
    @Override
    public void onConnectivityChanged(boolean isConnected) {
        if (isConnected != noNetwork) {
            this.noNetwork = isConnected;
            NavigationState newState = NavigationState.REROUTING_NO_NETWORK;
        }
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        // Not Implemented
    }

    // NavigationStateListener

    @Override
    public void onNavigationStateChanged(NavigationState newNavigationState) {
        if (newNavigationState == NavigationState.STOPPED) {
            // Resetting rerouteFailed on stopping navigation
            rerouteFailed = false;
        }
    }

    // RerouteListener

    @Override
    public void onRerouteBegin() {
        logger.debug("onRerouteBegin");
        // REROUTING stays set until onRerouteEnd succeeds with RUNNING or, offline, requestReroute
        // replaces it with REROUTING_NO_NETWORK; an online failure leaves it in place.
        navigationStateService.setNavigationState(NavigationState.REROUTING);
    }

    @Override
    public void onRerouteEnd(@NonNull RouteResult newRoute, RoutingError error) {
        // Only RoutingError.NONE counts as success; every other error code marks the failure
        // before requestReroute reports it.
        if(error == RoutingError.NONE ) {
            // The route's hash code serves only to tell results apart in the log.
            logger.debug("onRerouteEnd : "+newRoute.hashCode());
            navigationStateService.setNavigationState(NavigationState.RUNNING);
        } else {
            logger.debug("onRerouteFailed");
            rerouteFailed = true;
            requestReroute();
        }
    }

    // RerouteService

    @Override
    public void addErrorListener(RerouteErrorListener errorListener) {
        this.errorListener = errorListener;
        // Replays a failure that happened before this listener was added; the cast requires the
        // listener to be a MapDialogController.
        if ( rerouteFailed && errorListener != null ) {
            ((MapDialogController)errorListener).onRerouteError();
        }
    }

    @Override
    public void cancelReroute() {
    }

    // RerouteDispatcher

    @Override
    public void requestReroute() {
        // Online, the failure goes to the error listener if one is set; offline, no listener is
        // called and only the navigation state changes.
        if (connectivityService.isConnected()) {

            if (errorListener != null) {
                errorListener.onRerouteError();
            }

        } else {
            navigationStateService.setNavigationState(NavigationState.REROUTING_NO_NETWORK);
        }

    }

    // RouteListener Implementation
    @Override
    public void onRouteComputed(Object result) {
        rerouteFailed = false; // Resetting rerouteFailed on every route computed
    }

    @Override
    public void onReady() {
    }
}
