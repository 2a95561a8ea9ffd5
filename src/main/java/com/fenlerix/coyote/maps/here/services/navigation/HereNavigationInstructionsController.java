/*
 * Bridges the routing SDK's NavigationManager to the app's notifiers. New instructions and
 * significant position changes produce maneuver notifications through instructionNotifier, while
 * ETA, arrival time, destination distance and traffic level go to destinationInfoNotifier.
 * onEngineReady registers the listeners and creates handler and updateRunnable, so the methods
 * that use handler depend on it having run first. In navigation mode a 30-second loop through
 * scheduleRefresh recomputes the arrival clock time from the cached ETA and republishes, so the
 * displayed time advances when no position arrives. onNavigationInfoReset clears the cached values
 * to the -1 sentinel.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.here.model.HereManeuver;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationInfoResetDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionNotifier;
import com.fenlerix.coyote.maps.services.navigation.NavigationMode;
import com.fenlerix.coyote.maps.services.navigation.NavigationModeChangedListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationModeDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;

import app.measure.Duration2;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteTta;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereNavigationInstructionsController extends NavigationManager.NewInstructionEventListener implements Controller,
        PositioningServiceListener, MapEngineInitListener, NavigationStateListener,
        MapBusinessManager.MapBusinessListener, NavigationModeChangedListener,
        NavigationInfoResetDispatcher.NavigationInfoResetListener {

    private static final Logger logger = LoggerFactory.getLogger(HereNavigationInstructionsController.class);

    private final PositioningService positioningService;
    private final MapEngineLifecycleObservable mapEngineLifecycle;
    private final NavigationInstructionNotifier instructionNotifier;
    private final NavigationStateService navigationStateService;
    private final DestinationInfoNotifier destinationInfoNotifier;
    private final NavigationModeDispatcher navigationModeDispatcher;
    private final NavigationInfoResetDispatcher navigationInfoResetDispatcher;

    /**
     * Bound to the main looper, so refreshes run on the main thread; null until onEngineReady,
     * which is what onEngineStarted tests.
     */
    private Handler handler;
    /**
     * Calls scheduleRefresh, which posts this same runnable again, so it repeats until
     * handler.removeCallbacks(updateRunnable) cancels it.
     */
    private Runnable updateRunnable;

    /**
     * Epoch milliseconds of the predicted arrival, or -1 when unknown.
     */
    private long arrivalTime;
    /**
     * Remaining travel time in seconds from the traffic-aware TTA, or -1 after a reset.
     */
    private int etaSeconds;
    /**
     * Maneuver distance in meters at the last position-driven notification, the baseline for the
     * next significance check.
     */
    private long lastManeuverDistance;
    /**
     * Destination distance at the last publish; it is also the distance sent with every
     * destination notification.
     */
    private long lastDestinationDistance;

    /**
     * Last state reported through onNavigationStateChanged; onNewInstructionEvent reads it to
     * avoid setting RUNNING again.
     */
    private NavigationState navigationState;

    /**
     * 30000 ms, so 30 seconds between refreshes.
     */
    private static final long REFRESH_RATE = 30000;

    public HereNavigationInstructionsController(PositioningService positioningService,
                                                MapEngineLifecycleObservable mapEngineLifecycle,
                                                NavigationInstructionNotifier instructionNotifier,
                                                NavigationStateService navigationStateService,
                                                DestinationInfoNotifier destinationInfoNotifier,
                                                MapBusinessManager mapBusinessManager,
                                                NavigationModeDispatcher navigationModeDispatcher,
                                                NavigationInfoResetDispatcher navigationInfoResetDispatcher) {
        this.positioningService = positioningService;
        this.mapEngineLifecycle = mapEngineLifecycle;
        this.instructionNotifier = instructionNotifier;
        this.navigationStateService = navigationStateService;
        this.destinationInfoNotifier = destinationInfoNotifier;
        this.navigationModeDispatcher = navigationModeDispatcher;
        this.navigationInfoResetDispatcher = navigationInfoResetDispatcher;
        // Only these two registrations happen at construction; the rest wait for onEngineReady.
        mapBusinessManager.addListener(this);
        this.mapEngineLifecycle.addInitListener(this);
    }

    @Override
    public void onNavigationInfoReset() {
        // With etaSeconds at -1, scheduleRefresh and updateEta keep the arrival time at -1, which
        // publishDestinationInfo sends as a null Date.
        etaSeconds = -1;
        arrivalTime = -1;
        lastManeuverDistance = -1;
        lastDestinationDistance = -1;
    }

    @Override
    public void onEngineStarted() {
        // Handler exists only after onEngineReady, so this cancellation happens on a restart and
        // is skipped on the first start.
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            navigationModeDispatcher.removeListener(this);
        }
        navigationStateService.addListener(this);
        positioningService.detachListener(this);
        navigationInfoResetDispatcher.addListener(null);
    }

    @Override
    public void onEngineReady() {
        // The SDK receives a weak reference, so this controller must be strongly held elsewhere to
        // keep getting instruction events.
        NavigationManager.getInstance().addNewInstructionEventListener(new WeakReference<>(this));
        positioningService.addListener(this);
        navigationStateService.addListener(this);
        navigationModeDispatcher.addListener(this);
        handler = new Handler(Looper.getMainLooper());

        // The lambda captures this instance, and scheduleRefresh posts this same object again, so
        // one removeCallbacks stops the whole loop.
        updateRunnable = () -> scheduleRefresh(this);
        navigationInfoResetDispatcher.addListener(this);
    }

    @Override
    public void onReady() {
        // do nothing
    }

    @Override
    public void onPositionChanged(final DynamicMapPosition position) {
        // reschedule update
        handler.removeCallbacks(updateRunnable);

        final NavigationManager navigationManager = NavigationManager.getInstance();
        // In any other mode the refresh cancelled just above is not reposted, so position updates
        // outside navigation stop the loop.
        if (navigationManager.getNavigationMode() == NavigationManager.NavigationMode.NAVIGATION) {
            final long currentDistance = navigationManager.getNextManeuverDistance();
            // lastManeuverDistance moves only when a notification is sent, so small steps add up
            // against the last published value instead of being lost.
            if (DistanceHelper.isSignificantChange(currentDistance, lastManeuverDistance)) {
                lastManeuverDistance = currentDistance;
                // False because this is a distance update for a maneuver already announced.
                notifyInstructionUpdated(navigationManager, false);
            }
            // The ETA check runs on every navigation-mode position update, whether or not the
            // maneuver distance changed.
            updateEta(navigationManager);

            // Reposted from now, so the timer fires only after 30 seconds without a position
            // update.
            handler.postDelayed(updateRunnable, REFRESH_RATE);
        }
    }

    @Override
    public void onEngineError(MapEngineError error) {
        // After an engine error this controller stops receiving init callbacks.
        mapEngineLifecycle.removeInitListener(this);
    }

    @Override
    public void onError() {
        NavigationManager navigationManager = NavigationManager.getInstance();
        // Guards against a null NavigationManager instance before unregistering.
        if (navigationManager != null) {
            navigationManager.removeNewInstructionEventListener(this);
        }
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        this.navigationState = navigationState;
    }

    @Override
    public void onNavigationModeChanged(NavigationMode newNavigationMode) {
        // TRACKING stops the refresh loop, NAVIGATION starts it, and other modes leave it as is;
        // each case breaks, so the position of default does not matter.
        switch (newNavigationMode) {
            case TRACKING:
                handler.removeCallbacks(updateRunnable);
                break;
            default:
                // NO_OP
                break;
            // Starts the loop 30 seconds from now.
            case NAVIGATION:
                // refresh eta every 30 seconds
                handler.postDelayed(updateRunnable, REFRESH_RATE);
                break;
        }
    }

    // Recomputes the arrival time, publishes it and schedules the next refresh
    public static void scheduleRefresh(HereNavigationInstructionsController controller) {
        // Uses the cached ETA without querying the SDK. With etaSeconds 600 it gives now plus
        // 600000 ms, and -1 stays -1.
        controller.arrivalTime = controller.etaSeconds == -1 ? -1L : controller.etaSeconds * 1000L + System.currentTimeMillis();

        controller.publishDestinationInfo();
        // Reposting here is what makes the refresh periodic.
        controller.handler.postDelayed(controller.updateRunnable,
                controller.REFRESH_RATE);
    }

    /**
     * Reads the traffic-aware TTA and keeps the previous ETA when none is available. It publishes
     * only if the destination distance changed significantly, the ETA moved by more than 30 s, or
     * the arrival time moved by more than 30 s.
     */
    private void updateEta(NavigationManager navigationManager) {
        int newEtaSeconds;
        // Traffic-aware duration; a null result is handled below.
        RouteTta tta = navigationManager.getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
        if (tta != null) {
            newEtaSeconds = tta.getDuration();
        } else {
            // Without a TTA the previous ETA is reused, which may be -1 after a reset.
            newEtaSeconds = etaSeconds;
        }
        // This local shadows the field, so the comparison below is against the last published
        // arrival.
        long arrivalTime = newEtaSeconds == -1 ? -1 : newEtaSeconds * 1000L + System.currentTimeMillis();
        final long currentDistance = navigationManager.getDestinationDistance();

        // Example: ETA 600 s then 640 s gives 40 > 30, so publish. With the same ETA read 45 s
        // later, the arrival moves 45000 ms > 30000, so it publishes too.
        boolean shouldAlertEta = Math.abs(newEtaSeconds - etaSeconds) > 30;
        boolean shouldAlertArrivalTime = Math.abs(arrivalTime - this.arrivalTime) > 30 * 1000;
        // No need to redraw if distance difference relatively small.
        if (DistanceHelper.isSignificantChange(currentDistance, lastDestinationDistance) || shouldAlertEta || shouldAlertArrivalTime) {
            // All three cached values change together only when publishing, so later comparisons
            // use the last published numbers rather than the last reads.
            this.etaSeconds = newEtaSeconds;
            this.arrivalTime = arrivalTime;
            lastDestinationDistance = currentDistance;
            publishDestinationInfo();
        }
    }

    private void publishDestinationInfo() {
        // Stays null when the arrival is unknown.
        Date eta = null;
        if (arrivalTime != -1) {
            eta = new Date(arrivalTime);
        }
        // DISABLED gives the no-traffic duration that the traffic level is measured against.
        final RouteTta tta = NavigationManager.getInstance().getTta(Route.TrafficPenaltyMode.DISABLED, true);
        // 0 when no no-traffic TTA is available.
        int noTrafficEtaSeconds = 0;
        if(tta != null){
            noTrafficEtaSeconds = tta.getDuration();
        }
        // Compares the cached traffic-aware ETA with the no-traffic duration; both values are
        // passed as they are, even when -1 or 0.
        TrafficLevelComputer.TrafficLevel trafficLevel = TrafficLevelComputer.compute(Duration2.ofSeconds((long) etaSeconds), Duration2.ofSeconds((long) noTrafficEtaSeconds));

        destinationInfoNotifier.notifyDestinationInfo(etaSeconds, eta, lastDestinationDistance, trafficLevel);
    }

    @Override
    public void onNewInstructionEvent() {
        super.onNewInstructionEvent();
        // The cached state prevents setting RUNNING again on every new instruction.
        if (navigationState != NavigationState.RUNNING) {
            navigationStateService.setNavigationState(NavigationState.RUNNING);
        }
        final NavigationManager navigationManager = NavigationManager.getInstance();
        // True marks a new maneuver; lastManeuverDistance is not updated here, so the next
        // position check still measures from the older baseline.
        notifyInstructionUpdated(navigationManager, true);
        updateEta(navigationManager);
    }

    private void notifyInstructionUpdated(NavigationManager navigationManager, boolean firstAppearance) {
        Maneuver maneuver = navigationManager.getNextManeuver();
        // When no next maneuver exists, nothing is sent.
        if (maneuver != null) {
            // The SDK's meter count is wrapped as a Distance before notifying.
            final Distance distance = Distance.fromMetersLong(navigationManager.getNextManeuverDistance());
            logger.debug("notifyNavigationInstructionUpdated : " + distance);
            instructionNotifier.notifyNavigationInstruction(new HereManeuver(maneuver), distance, firstAppearance);
        }
    }
}
