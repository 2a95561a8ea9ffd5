/*
 * Feeds HERE guidance data to the app. The next maneuver and its distance go to the route update
 * listener, and remaining time, arrival time, destination distance and a traffic level go to the
 * traffic level listener. registerNavigationListener subscribes to new-instruction events, raw
 * positions and state changes, and it creates the runnable that the 30-second refresh schedules,
 * so it must run before any refresh is scheduled. unregister cancels the refresh and drops most of
 * these subscriptions. Each position cancels the pending refresh, reports changes that pass the
 * significance thresholds and schedules a new refresh, so the refresh fires only after 30 s
 * without positions.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.utils.DistanceHelper;
import log.LogDelegate;
import app.positioning.model.ManeuverWrapper;
import map2.MapComponent;
import app.map.core.MapController;
import app.measure.Distance2;
import app.measure.Duration2;
import navigation.NavigationHandlerRegistry;
import app.navigation.events.NavigationModeListener;
import app.navigation.events.NavigationModeObserver;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.navigation.events.RouteUpdateListener;
import app.navigation.events.TrafficLevelListener;
import app.position.speed.PositionObserver;
import app.position.speed.PositionService;
import schedulers.BackgroundExecutor;
import mapengine.AlertRouteProvider;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationMode;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteTta;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class NavigationEventHandler extends NavigationManager.NewInstructionEventListener implements Controller, PositionObserver, AlertRouteProvider, NavigationStateListener, MapComponent.Observer2, NavigationModeListener, NavigationHandlerRegistry.Handler {
    private static final long PERIODIC_UPDATE_DELAY_MS = 30000;

    private final PositionService positionProvider;
    private final MapController mapEngine;
    private final RouteUpdateListener instructionNotifier;
    private final NavigationStateProvider navigationStateSink;
    private final TrafficLevelListener etaReporter;
    private final NavigationModeObserver positionRegistry;
    private final NavigationHandlerRegistry modeRegistry;
    /**
     * Handle of the latest scheduled refresh; cancelUpdates disposes it and sets it back to null.
     */
    private Disposable updateSubscription = null;
    private Runnable updateRunnable;

    private NavigationState currentState;
    /**
     * Seconds to arrival with traffic. Like the other figures it starts at 0, and it is -1 after
     * reset or when unknown.
     */
    private int ttaDuration;
    /**
     * Maneuver distance at the last instruction sent from onPosition; it is the baseline for that
     * method's significance check.
     */
    private long lastManeuverDistance;
    private long lastDestinationDistance;
    /**
     * Expected arrival in epoch milliseconds, or -1 when unknown.
     */
    private long arrivalTime;

    public NavigationEventHandler(PositionService positionService, MapController mapEngine, RouteUpdateListener routeUpdateListener, NavigationStateProvider navigationStateProvider, TrafficLevelListener trafficLevelListener, MapComponent mapComponent, NavigationModeObserver navigationModeObserver, NavigationHandlerRegistry handlerRegistry) {
        this.positionProvider = positionService;
        this.mapEngine = mapEngine;
        instructionNotifier = routeUpdateListener;
        navigationStateSink = navigationStateProvider;
        etaReporter = trafficLevelListener;
        positionRegistry = navigationModeObserver;
        modeRegistry = handlerRegistry;

        mapComponent.addObserver(this);
        mapEngine.attach(this);
    }

    // Recomputes the arrival time from the last known duration, reports it and schedules the next refresh
    public static void refreshArrivalTime(NavigationEventHandler handler) {
        int duration = handler.ttaDuration;
        // Example: a duration of 600 s gives now plus 600,000 ms; -1 stays -1 and is reported as
        // no date.
        handler.arrivalTime = duration == -1 ? -1L : duration * 1000L + System.currentTimeMillis();
        handler.reportEta();
        // Scheduling from inside the runnable makes the refresh repeat every 30 s until
        // cancelUpdates disposes the latest handle.
        handler.updateSubscription = BackgroundExecutor.scheduler().scheduleDirect(handler.updateRunnable, PERIODIC_UPDATE_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public void registerNavigationListener() {
        // Passed as a WeakReference, so this registration alone does not keep the handler
        // reachable.
        NavigationManager.getInstance().addNewInstructionEventListener(new WeakReference<NavigationManager.NewInstructionEventListener>(this));
        positionProvider.addRawObserver(this);
        navigationStateSink.addStateListener(this);
        positionRegistry.removeModeListener(this);
        // Recreated on each registration; it always runs refreshArrivalTime on this handler.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                refreshArrivalTime(NavigationEventHandler.this);
            }
        };

        // unregister clears this registration by passing null.
        modeRegistry.onDestinationSelected(this);
    }

    @Override
    public void unregister() {
        // The pending refresh is cancelled first. The instruction listener is not removed here but
        // by unregisterNavigationListener.
        cancelUpdates();

        navigationStateSink.removeStateListener(this);
        positionRegistry.addModeListener(this);

        positionProvider.removeRawObserver(this);

        modeRegistry.onDestinationSelected(null);
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
        mapEngine.detach(this);
    }

    @Override
    public void onMapComponentStarted() {

    }

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        this.currentState = state;
    }

    @Override
    public void onNavigationModeChanged(NavigationMode navigationMode) {
        // NAVIGATION schedules a refresh without cancelling one already pending, TRACKING cancels
        // it, and other modes change nothing.
        switch (navigationMode) {
            case NAVIGATION:
                updateSubscription = BackgroundExecutor.scheduler().scheduleDirect(updateRunnable, PERIODIC_UPDATE_DELAY_MS, TimeUnit.MILLISECONDS);
                break;
            case TRACKING:
                cancelUpdates();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPosition(DynamicMapPosition dynamicMapPosition) {
        // cancel update
        cancelUpdates();
        // Outside NAVIGATION mode nothing is reported and no refresh is rescheduled.
        NavigationManager navigationManager = NavigationManager.getInstance();
        if (navigationManager.getNavigationMode() == NavigationManager.NavigationMode.NAVIGATION) {
            long distance = navigationManager.getNextManeuverDistance();
            // The baseline moves only when DistanceHelper sees a significant change, so small
            // drifts add up against the old value until they cross its threshold.
            if (DistanceHelper.isSignificantChange(distance, lastManeuverDistance)) {
                lastManeuverDistance = distance;
                notifyInstruction(navigationManager, false);
            }
            updateTta(navigationManager);
            // schedule the next periodic refresh
            updateSubscription = BackgroundExecutor.scheduler().scheduleDirect(updateRunnable, PERIODIC_UPDATE_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void unregisterNavigationListener() {
        NavigationManager navigationManager = NavigationManager.getInstance();
        if (navigationManager != null) {
            navigationManager.removeNewInstructionEventListener(this);
        }
    }

    /**
     * Marks all four figures unknown. With a previous duration of -1, a first estimate of 600 s
     * differs by 601, which is more than 30, so the next updateTta reports at once.
     */
    public void reset() {
        this.ttaDuration = -1;
        this.arrivalTime = -1;
        this.lastManeuverDistance = -1;
        this.lastDestinationDistance = -1;
    }

    @Override
    public void onNewInstructionEvent() {
        super.onNewInstructionEvent();
        if (currentState != NavigationState.RUNNING) {
            navigationStateSink.setState(NavigationState.RUNNING);
        }
        NavigationManager navigationManager = NavigationManager.getInstance();
        notifyInstruction(navigationManager, true);
        updateTta(navigationManager);
    }

    private void updateTta(NavigationManager navigationManager) {
        int previousDuration = ttaDuration;
        int newDuration = previousDuration;
        // OPTIMAL asks for the traffic-aware estimate; when the manager has none, the previous
        // duration is kept.
        RouteTta tta = navigationManager.getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
        if (tta != null) {
            newDuration = tta.getDuration();
        }
        long newArrival;
        if (newDuration == -1) {
            newArrival = -1;
        } else {
            newArrival = System.currentTimeMillis() + (1000L * newDuration);
        }
        long newDestinationDistance = navigationManager.getDestinationDistance();

        // Check TTA duration or destinationDistance variation
        boolean reportA = false;
        boolean reportB = false;
        // A report goes out when duration moves by more than 30 s, arrival by more than 30,000 ms,
        // or destination distance changes significantly. Example: a stored 600 s was estimated 60
        // s ago and the new estimate is 620 s. Duration moved only 20 s, but arrival moved 60 + 20
        // = 80 s, so it reports.
        if (Math.abs(newDuration - previousDuration) > 30) {
            reportA = true;
        }
        if (Math.abs(newArrival - arrivalTime) > 30 * 1000) {
            reportB = true;
        }

        if (DistanceHelper.isSignificantChange(newDestinationDistance, lastDestinationDistance)
                || reportA || reportB) {
            // All three stored values change together and only when a report goes out, so later
            // calls compare against the last reported values, not the last computed ones.
            this.ttaDuration = newDuration;
            this.arrivalTime = newArrival;
            this.lastDestinationDistance = newDestinationDistance;
            reportEta();
        }
    }

    private void cancelUpdates() {
        if (updateSubscription != null) {
            updateSubscription.dispose();
            updateSubscription = null;
        }
    }

    /**
     * A -1 arrival is sent as a null date. The traffic level compares the stored traffic-aware
     * duration with a freshly fetched traffic-free one, which counts as 0 s when the manager has
     * none.
     */
    private void reportEta() {
        Date arrivalTime = null;
        if (this.arrivalTime != -1) {
            arrivalTime = new Date(this.arrivalTime);
        }
        NavigationManager navigationManager = NavigationManager.getInstance();
        RouteTta tmpTta = navigationManager.getTta(Route.TrafficPenaltyMode.DISABLED, true);
        int noTrafficTta;
        if (tmpTta != null)  {
            noTrafficTta = tmpTta.getDuration();
        } else {
            noTrafficTta = 0;
        }
        TrafficLevelComputer.TrafficLevel level = TrafficLevelComputer.compute(Duration2.ofSeconds(this.ttaDuration), Duration2.ofSeconds(noTrafficTta));
        etaReporter.onTrafficLevelUpdated(this.ttaDuration, arrivalTime, this.lastDestinationDistance, level);
    }

    /**
     * Nothing is sent when there is no next maneuver; otherwise the maneuver goes out with its
     * distance in metres and the force flag unchanged.
     */
    private void notifyInstruction(NavigationManager navigationManager, boolean forceNotification) {
        Maneuver nextManeuver = navigationManager.getNextManeuver();
        if (nextManeuver != null) {
            Distance2 distance = Distance2.fromMeters(navigationManager.getNextManeuverDistance());
            LogDelegate.INSTANCE.warn("notifyNavigationInstructionUpdated : " + distance);
            instructionNotifier.onRouteUpdated(new ManeuverWrapper(nextManeuver), distance, forceNotification);
        }
    }
}
