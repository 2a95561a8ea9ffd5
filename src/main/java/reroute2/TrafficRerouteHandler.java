/*
 * Watches traffic reroutes during navigation. When a rerouted route beats the current estimate by
 * a large enough percentage for the trip length, it keeps that route as the best one and sends the
 * time saved to the route session. Navigation state drives registration: RUNNING adds this to the
 * NavigationManager's reroute callbacks, and STOPPED removes it and clears the stored result.
 * unregister starts listening to navigation state and registerNavigationListener stops it. A map
 * engine error detaches the handler from the map source and the registry.
 */
package reroute2;

import callbacks.IndexMapProvider;

import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.TrafficNotification;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;

import listener.ValueHolder;

import log.LogDelegate;

import map2.MapComponent;

import app.map.core.MapController;

import app.measure.Duration2;

import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;

import java.lang.ref.WeakReference;
import java.util.Map;

import mapengine.AlertRouteProvider;
import session.RouteSession;

/**
 * Listen to here rerouting and present result if there is something better.
 */
public final class TrafficRerouteHandler extends NavigationManager.TrafficRerouteListener implements ValueHolder, AlertRouteProvider, NavigationStateListener, MapComponent.Observer2 {

    private final IndexMapProvider routeProvider;
    private final NavigationStateProvider navigationOwner;
    private final MapController trafficSource;
    private final MapComponent listenerRegistry;
    private RouteResult bestRouteResult;
    private Duration2 bestEtaNotice;
    private RouteSession routeSession;
    private NavigationState navigationState;
    /**
     * When false, reroutes are ignored; setEnabled changes it, and every STOPPED state sets it
     * back to true.
     */
    private boolean notifyEnabled = true;

    public TrafficRerouteHandler(IndexMapProvider routeProvider,
                                 NavigationStateProvider navigationOwner,
                                 MapController trafficSource,
                                 MapComponent listenerRegistry) {
        this.routeProvider = routeProvider;
        this.navigationOwner = navigationOwner;
        this.trafficSource = trafficSource;
        this.listenerRegistry = listenerRegistry;
        // This registration is undone by unregister and onMapEngineError, which call detach and
        // removeObserver.
        listenerRegistry.addObserver(this);
        trafficSource.attach(this);
    }

    @Override
    public void bind(RouteSession activator) {
        routeSession = activator;
        // A newly bound session gets the notice replayed if a best route was found earlier and
        // notifications are still enabled.
        if ((bestRouteResult != null) && notifyEnabled) {
            ((HereNavigationService) activator).notifyNavigationEvent(bestEtaNotice);
        }
    }

    @Override
    public void unregister() {
        trafficSource.detach(this);
        listenerRegistry.removeObserver(this);
        // State listening starts here and is stopped by registerNavigationListener().
        navigationOwner.addStateListener(this);
    }

    @Override
    public void onMapEngineError(MapEngineError mapEngineError) {
        trafficSource.detach(this);
        listenerRegistry.removeObserver(this);
    }

    @Override
    public void unregisterNavigationListener() {
        NavigationManager.getInstance().removeTrafficRerouteListener(this);
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        this.navigationState = navigationState;
        switch (navigationState) {
            case STOPPED:
                notifyEnabled = true;
                bestRouteResult = null;
                NavigationManager.getInstance().removeTrafficRerouteListener(this);
                break;
            case RUNNING:
                // The manager receives only a weak reference, so the handler must be held strongly
                // elsewhere to keep getting reroutes.
                NavigationManager.getInstance().addTrafficRerouteListener(new WeakReference<>(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTrafficRerouteBegin(TrafficNotification trafficNotification) {
        LogDelegate.INSTANCE.warn("onTrafficRerouteBegin : " + trafficNotification);
    }

    @Override
    public void onTrafficRerouted(RouteResult routeResult) {
        LogDelegate.INSTANCE.warn("onTrafficRerouted : " + routeResult.hashCode());
        if (!notifyEnabled) {
            LogDelegate.INSTANCE.warn("Don't notify best eta");
            return;
        }

        RouteTta routeTta;
        // get ETA without traffic optimization
        int currentTtaNoTrafficOptim = -1;
        // The current estimate is read only while RUNNING. Otherwise it stays -1, which is never
        // above minutes*60 for non-negative keys, so no threshold can match.
        if (navigationState == NavigationState.RUNNING) {
            routeTta = NavigationManager.getInstance().getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
            if (routeTta != null) {
                currentTtaNoTrafficOptim = routeTta.getDuration();
            }
        }

        // get new route ETA
        routeTta = routeResult.getRoute().getTtaIncludingTraffic(268435455);
        if (routeTta == null) {
            return;
        }
        // Guards the division below against a zero estimate.
        if (currentTtaNoTrafficOptim == 0) {
            return;
        }

        // compute ETA gain with new route
        final int percentEtaGain = 100 - (100 * routeTta.getDuration()) / currentTtaNoTrafficOptim;
        // don't propose new route if ETA gain is negative
        if (percentEtaGain <= 0) {
            return;
        }

        // present to user if ETA gain is sufficient
        Map<Integer, Integer> minutesToRatio = routeProvider.getIndexMap();
        // Keys are trip lengths in minutes and values are minimum percent gains. Only the first
        // key, in the map's iteration order, that the current estimate exceeds is checked, and the
        // loop then stops whether or not the gain qualified. Example: current 1200 s and new 1000
        // s give 100 - 100000/1200 = 100 - 83 = 17 percent. With key 10 (600 s) mapped to 15, 17
        // >= 15, so the route is kept and 200 s is reported.
        for (Integer minutes : minutesToRatio.keySet()) {
            if (currentTtaNoTrafficOptim > (minutes * 60)) {
                if (percentEtaGain >= minutesToRatio.get(minutes)) {
                    // found new fastest route
                    bestRouteResult = routeResult;
                    // The seconds saved are positive here, because a positive gain means the new
                    // duration is below the current estimate.
                    bestEtaNotice = Duration2.ofSeconds((long) currentTtaNoTrafficOptim - routeTta.getDuration());
                    ((HereNavigationService) routeSession).notifyNavigationEvent(bestEtaNotice);
                }
                break;
            }
        }
    }

    @Override
    public void onTrafficRerouteFailed(TrafficNotification trafficNotification) {
        LogDelegate.INSTANCE.warn("onTrafficRerouteFailed : " + trafficNotification);
    }

    @Override
    public void onTrafficRerouteState(TrafficEnabledRoutingState trafficEnabledRoutingState) {
        // not used
    }

    @Override
    public Object getValue() {
        // null before any qualifying reroute and after navigation STOPPED.
        return bestRouteResult;
    }

    @Override
    public void setEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    @Override
    public void registerNavigationListener() {
        // Removes this from the navigation state listeners that unregister added.
        navigationOwner.removeStateListener(this);
    }

    @Override
    public void onMapComponentStarted() {
        // nothing to refresh
    }
}
