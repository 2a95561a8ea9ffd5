/*
 * Starts and stops HERE guidance or route simulation for a destination, and publishes navigation
 * states through the state provider. computeRoute and startNavigation both go through
 * startRouteNavigation. That method records the destination, clears the stopped flag and asks the
 * NavigationManager singleton to navigate or simulate. On success it registers this service with
 * the destination listener, pushes the route to the route setter and calls setEnabled on the
 * route-result holder with the alternative flag. An arrival reaches onDestinationReached, which
 * drops that registration, plays the arrival sound and stops navigation unless it is already
 * stopped. notifyNavigationEvent hands out a dispatcher whose callback, the inner
 * AlternativeRouteListener, can restart guidance on the route held by the route-result holder.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.DestinationListener;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.measure.Duration2;
import app.measure.Speed2;
import app.navigation.state.NavigationState2;
import app.routes.listeners.SpeedLimitRepository;
import app.routing.errors.RouteResultSummary;
import app.voice.AnalyticsTracker;
import callbacks.Counter;
import analytics.GenericEvent;
import listener.Lifecycle2;
import listener.StateListener;
import listener.ValueHolder;
import tracking.TrackingService;
import reroute.CallbackDispatcher;
import session.RouteSession;

import com.fenlerix.coyote.maps.here.services.utils.NavigationErrorMapper;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.moto.MotoService;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;

import java.util.Iterator;
import java.util.UUID;

public final class HereNavigationService implements NavigationService, RouteSession, DestinationListener.DestinationItem {
    /**
     * Listeners that receive the dispatcher from notifyNavigationEvent, and only when moto mode is
     * off.
     */
    private final UniqueSafelyIterableArrayList<NavigationListener> listeners = new UniqueSafelyIterableArrayList<>();
    private final NavigationStateProvider navigationStateNotifier;
    private final SpeedLimitRepository<Route> routeSetter;
    private final Lifecycle2 navigationController;
    private final ValueHolder<RouteResult> routeResultProvider;
    private final DestinationListener listenerRegistry;
    private final TrackingService analytics;
    private final Counter trackingController;
    private final AnalyticsTracker destinationReachedHandler;
    private final MotoService motoService;
    private final AlternativeRouteListener alternativeListener;
    /**
     * Set by stopNavigation and cleared by each start; onDestinationReached checks it so an
     * arrival after a stop neither plays the sound nor stops again.
     */
    private boolean stopped;
    /**
     * Null while no navigation runs; each start sets it, stopNavigation clears it, and
     * onAppRunning and the alternative-route restart read it.
     */
    private Destination destination;

    public HereNavigationService(NavigationStateProvider navigationStateProvider, SpeedLimitRepository<Route> speedLimitRepository, Lifecycle2 lifecycle2, ValueHolder<RouteResult> notifier, DestinationListener destinationListener, Counter counter, AnalyticsTracker destinationReachedVoiceHandler, MotoService motoService, TrackingService analyticsLogger) {
        this.navigationStateNotifier = navigationStateProvider;
        this.routeSetter = speedLimitRepository;
        this.navigationController = lifecycle2;
        this.routeResultProvider = notifier;
        this.listenerRegistry = destinationListener;
        this.analytics = analyticsLogger;
        this.trackingController = counter;
        this.destinationReachedHandler = destinationReachedVoiceHandler;
        this.motoService = motoService;
        notifier.bind(this);
        this.alternativeListener = new AlternativeRouteListener();
    }

    @Override
    public void addRouteListener(NavigationStateListener routeStateListener) {
        navigationStateNotifier.addStateListener(routeStateListener);
    }

    @Override
    public void removeRouteListener(NavigationStateListener routeStateListener) {
        navigationStateNotifier.removeStateListener(routeStateListener);
    }

    @Override
    public void addListener(NavigationListener navigationListener) {
        this.listeners.add(navigationListener);
    }

    @Override
    public void removeListener(NavigationListener navigationListener) {
        this.listeners.remove(navigationListener);
    }

    @Override
    public Destination getDestination() {
        return this.destination;
    }

    @Override
    public void stopNavigation() {
        this.stopped = true;
        this.destination = null;
        NavigationManager.getInstance().stop();
        this.trackingController.count();
        this.navigationStateNotifier.setState(NavigationState.STOPPED);
        NavigationManager.getInstance().startTracking();
    }

    /**
     * With no navigation under way, HERE follows the position in tracking mode once the app runs.
     */
    @Override
    public void onAppRunning() {
        if (destination == null) {
            NavigationManager.getInstance().startTracking();
        }
    }

    /**
     * Called by DestinationReachedRelay. The registration is dropped first so no further arrival
     * is forwarded here. When already stopped nothing else happens. Otherwise DESTINATION_REACHED
     * is published and then stopNavigation publishes STOPPED, so state listeners see both, in that
     * order.
     */
    public void onDestinationReached() {
        listenerRegistry.onDestinationSelected(null);
        if (!stopped) {
            destinationReachedHandler.playArrivedAtDestination();
            navigationStateNotifier.setState(NavigationState.DESTINATION_REACHED);
            stopNavigation();
        }
    }

    /**
     * One dispatcher carries the time to arrival and the alternative-route callback. In moto mode
     * its onStart runs at once and no listener is told; otherwise every registered listener gets
     * the same dispatcher.
     */
    public void notifyNavigationEvent(Duration2 ttaDuration) {
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(ttaDuration, this.alternativeListener);
        if (motoService.isMotoModeActive()) {
            callbackDispatcher.onStart();
        } else {
            Iterator listenerIterator = this.listeners.iterator();
            while (listenerIterator.hasNext()) {
                ((NavigationListener) listenerIterator.next()).onNavigationEvent(callbackDispatcher);
            }
        }
    }

    @Override
    public NavigationError computeRoute(NavigationState2 navigationState2) {
        return startRouteNavigation(navigationState2, false, true);
    }

    @Override
    public NavigationError startNavigation(NavigationState2 navigationState2, boolean alternative) {
        return startRouteNavigation(navigationState2, alternative, false);
    }

    /**
     * The state must be a RouteResultSummary or the cast throws. Destination and stopped change
     * before the manager is called, so they are updated even when it returns an error.
     */
    private NavigationError startRouteNavigation(NavigationState2 navigationState2, boolean alternative, boolean simulate) {
        RouteResult routeResult = ((RouteResultSummary) navigationState2).getRouteResult2();
        this.destination = navigationState2.getDestination();
        this.stopped = false;
        Route route2 = routeResult.getRoute();
        // The simulation speed below is 100 / 3.6 ≈ 27.78 m/s, which Math.round passes as 28.
        NavigationManager navigationManager = NavigationManager.getInstance();
        // Simulation speed is 100 km/h converted to metres per second and rounded to a
        // whole number.
        NavigationManager.Error error = simulate ? navigationManager.simulate(route2, Math.round(Speed2.fromKilometersPerHour(100.0).getMetersPerSecond())) : navigationManager.startNavigation(route2);
        // Only a successful start registers for arrival, publishes the route and sets the holder's
        // flag; on error the code is only mapped and returned.
        if (error == NavigationManager.Error.NONE) {
            listenerRegistry.onDestinationSelected(this);
            this.routeSetter.onRouteUpdated(route2);
            this.routeResultProvider.setEnabled(alternative);
        }
        return NavigationErrorMapper.toNavigationError(error);
    }

    /**
     * Callback carried by every dispatcher from notifyNavigationEvent. Opening it tracks an event
     * and restarts guidance on the alternative route; closing it only tracks an event.
     */
    private final class AlternativeRouteListener implements StateListener.Callback {
        @Override
        public final void onOpen() {
            analytics.track(new GenericEvent("Navigation_alternative_start"));
            // The summary pairs the holder's current route result with the current destination and
            // a fresh random id, and is started with alternative set to true.
            NavigationError startNavigation = startNavigation(
                    new RouteResultSummary(
                            HereNavigationService.this.routeResultProvider.getValue(),
                            HereNavigationService.this.destination,
                            UUID.randomUUID().toString()),
                    true
            );
            // Any error from the restart leads to onResume on the lifecycle controller.
            if (startNavigation != NavigationError.NONE) {
                navigationController.onResume();
            }
        }

        @Override
        public final void onClose() {
            analytics.track(new GenericEvent("Navigation_alternative_ignore"));
        }
    }
}
