/*
 * Keeps an app-exit countdown and distance notifications running on a background looper. The
 * boolean source switches it. onFalse makes it active, stops listening to navigation state and
 * checks the countdown. onTrue deactivates it, cancels the countdown and listens again to progress
 * and navigation state. Raw fixes move onto the background controller thread, where a slow or
 * speedless fix starts a ten-minute timer ending in a shutdown request and a fast fix cancels it.
 * onStart must run first, since it creates the handler.
 */
package app.factories;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import app.distance.DistanceUtils;
import app.looper.LooperListeners;
import app.looper.ServiceLooperThread;
import app.measure.Distance2;
import app.measure.Duration2;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.navigation.events.ProgressListener;
import app.notification.ForegroundNotificationService;
import app.observable.BooleanSource;
import app.position.speed.PositionObserver;
import app.position.speed.PositionService;
import app.positioning.model.ManeuverWrapper;
import app.shutdown.ApplicationTerminator;
import app.time.TimeUtils;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.maps.here.services.utils.ManeuverTextFormatter;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import analytics.SpecialOriginEvent;
import distance.throttle.DistanceFilter;
import com.fenlerix.controller.Controller;
import log.LogDelegate;
import tracking.TrackingService;
import org.koin.java.KoinJavaComponent;
import guidance.SpeedLimitListener2;
import notifier.AlertNotifier;

//To display the notification when the application is in background
public final class PositionSpeedController implements Controller, LooperListeners.LooperListener, NavigationStateListener, SpeedLimitListener2, BooleanSource.Listener, PositionObserver {
    /**
     * True between onFalse and onTrue; the countdown is only started or cancelled while it is set.
     */
    private boolean isActive;
    private ICoyoteNewApplication app;
    private ProgressListener navigationListener;
    private OperatorService operatorService;
    private NavigationStateProvider positionProvider;
    private ForegroundNotificationService displayManager;
    /**
     * Current entry of speedThresholds for the maneuver being followed, or UNSET; stepped down in
     * onManeuverUpdated.
     */
    private Distance2 currentThreshold = Distance2.UNSET;
    /**
     * Instruction text of the last maneuver seen, used to tell a new maneuver from progress on the
     * same one; empty after onTrue.
     */
    private String lastStreetName = "";
    private LooperListeners looperProvider;
    /**
     * Time of the last sendSpeedUpdate call with a non-negative distance, whether or not an alert
     * was shown.
     */
    private long lastUpdateTime;
    private Handler handler;
    private final TrackingService stateTracker;
    /**
     * Distances in descending order, from 3000 m down to 0 m; onManeuverUpdated walks them from
     * largest to smallest.
     */
    private static final Distance2[] speedThresholds = new Distance2[]{
            Distance2.fromMeters(3000),
            Distance2.fromMeters(2000),
            Distance2.fromMeters(1000),
            Distance2.fromMeters(500),
            Distance2.fromMeters(200),
            Distance2.fromMeters(100),
            Distance2.fromMeters(0)
    };
    private final DistanceFilter alertGate;
    // 1664 announces the exit, 1128 performs it two seconds later
    private final Handler.Callback handlerCallback = new Handler.Callback() {
        public final boolean handleMessage(Message message) {
            switch(message.what) {
                case 1128:
                    LogDelegate.INSTANCE.warn("Do SystemExit");
                    KoinJavaComponent.get(ApplicationTerminator.class).requestShutdownFromBackground();
                    return true;
                case 1664:
                    LogDelegate.INSTANCE.warn("Do PreSystemExit");
                    PositionSpeedController.this.handler.sendEmptyMessageDelayed(1128, 2000L);
                    return true;
                default:
                    return true;
            }
        }
    };
    private static final Duration2 exitDelay = Duration2.ofMinutes(10L);
    private DynamicMapPosition position;
    private final PositionService positionPublisher;
    private final ThreadDispatcherService threadDispatcher;
    private final AlertNotifier alertNotifier;

    PositionSpeedController(ICoyoteNewApplication app,
                            ForegroundNotificationService anotificationDisplayManager,
                            LooperListeners alooperProvider,
                            BooleanSource foreground,
                            OperatorService operatorService,
                            NavigationStateProvider positionProvider,
                            ProgressListener navigationListener,
                            PositionService positionPublisher,
                            ThreadDispatcherService threadDispatcher,
                            AlertNotifier alertNotifier,
                            DistanceFilter alertGate,
                            TrackingService stateTracker) {
        this.position = InvalidDynamicMapPosition.INSTANCE;
        this.app = app;
        this.operatorService = operatorService;
        this.displayManager = anotificationDisplayManager;
        this.looperProvider = alooperProvider;
        this.positionProvider = positionProvider;
        this.navigationListener = navigationListener;
        this.positionPublisher = positionPublisher;
        this.threadDispatcher = threadDispatcher;
        this.alertNotifier = alertNotifier;
        this.alertGate = alertGate;
        this.stateTracker = stateTracker;
        foreground.addListener(this);
        ((ServiceLooperThread) looperProvider).addListener(this);
    }

    /**
     * Reached from onPosition on the background controller thread; it stores the fix and
     * re-evaluates the countdown.
     */
    public static void updatePosition(PositionSpeedController delegate, DynamicMapPosition position) {
        delegate.position = position;
        delegate.scheduleSystemExitIfStopped();
    }

    private void scheduleSystemExitIfStopped() {
        if (this.isActive && this.handler != null) {
            // Moving means a valid fix whose speed is at least 3.33 m/s, about 12 km/h; anything
            // else, including a fix without speed, counts as stopped.
            if (this.position.isValid() && this.position.hasSpeed() && !(this.position.getSpeed().getMetersPerSecond() < 3.3299999237060547D)) {
                // Cancelling removes only the pending announcement; an exit already posted as 1128
                // stays until onTrue removes it.
                if (this.handler.hasMessages(1664)) {
                    LogDelegate.INSTANCE.warn("Cancel PreSystemExit");
                    this.handler.removeMessages(1664);
                }
            } else if (!this.handler.hasMessages(1664)) {
                LogDelegate.INSTANCE.warn("Post PreSystemExit");
                this.handler.sendEmptyMessageDelayed(1664, exitDelay.getMillis());
            }

        }
    }

    private void sendSpeedUpdate(ManeuverWrapper currentManeuver, Distance2 aRemainingDistance, boolean showAlert) {
        if (aRemainingDistance.isNotNegative()) {
            // Stamped even when no alert is shown, so silent updates also reset the interval
            // checked in onManeuverUpdated.
            lastUpdateTime = TimeUtils.currentMillis();
            if (showAlert) {
                Context context = this.app.getApplicationContext();
                StringBuilder title = new StringBuilder();
                String titleString = title.append(DistanceUtils.formatRounded(aRemainingDistance)).append(" ").append(DistanceUtils.metricUnitLabel(aRemainingDistance)).toString();
                String streetName = ManeuverTextFormatter.getInstructionText(currentManeuver, context);
                // Without instruction text no notification is posted, though the time was already
                // stamped.
                if ((streetName != null) && !streetName.equals("")) {
                    alertNotifier.showAlert(titleString, streetName, currentManeuver, showAlert);
                }

            }
        }
    }

    /**
     * The background looper is registered with both the local broadcast manager and the thread
     * dispatcher under BACKGROUND_CONTROLLER; onPosition finds its handler through the dispatcher.
     * The handler is created last, and until then countdown checks do nothing.
     */
    public final void onStart() {
        CustomLocalBroadcastManager.getInstance().registerThread(CustomLocalBroadcastManager.ThreadCallback.BACKGROUND_CONTROLLER, ((ServiceLooperThread) looperProvider).getLooper());
        threadDispatcher.registerLooper(ThreadDispatcherService.ThreadCallback.BACKGROUND_CONTROLLER, ((ServiceLooperThread) looperProvider).getLooper());
        positionPublisher.addRawObserver(this);
        handler = new Handler(((ServiceLooperThread) looperProvider).getLooper(), handlerCallback);
    }

    public final void onFalse() {
        isActive = true;
        scheduleSystemExitIfStopped();
        positionProvider.removeStateListener(this);
    }

    public final void onPosition(DynamicMapPosition aLocation) {
        Handler handler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.BACKGROUND_CONTROLLER);
        // Fixes arriving before a handler is registered for the thread are dropped with a debug
        // log.
        if (handler == null) {
            LogDelegate.INSTANCE.debug("No handler found for thread background controller");
        } else {
            handler.post(() -> updatePosition(this, aLocation));
        }
    }

    public final void onManeuverUpdated(ManeuverWrapper aNext, Distance2 previous, boolean aDistanceRemaining) {
        long timeDiff = (TimeUtils.currentMillis() - lastUpdateTime) / 1000L;
        String streetName = ManeuverTextFormatter.getInstructionText(aNext, app.getApplicationContext());
        // A null instruction text, or the same text as before, counts as progress on the current
        // maneuver.
        if ((streetName == null) || lastStreetName.equals(streetName)) {
            // Once the distance reaches the current threshold, it steps to the next smaller entry,
            // and from 0 m to UNSET. The match is by reference, so only a value taken from the
            // array advances. Example: at 1000 m with threshold 1000 m it becomes 500 m.
            if (previous.isAtMost(currentThreshold)) {
                Distance2 delta;
                for (int i = 0; i < speedThresholds.length; ++i) {
                    delta = speedThresholds[i];
                    if (currentThreshold == delta) {
                        currentThreshold = i == speedThresholds.length - 1 ? Distance2.UNSET : speedThresholds[i + 1];
                        break;
                    }
                }
            }
        } else {
            lastStreetName = streetName;
            currentThreshold = Distance2.UNSET;

            // A new maneuver takes the largest threshold that the distance exceeds by more than
            // 20%. Example: at 1300 m, 3600 and 2400 fail and 1200 passes, so the threshold is
            // 1000 m; at 0 m none passes and it stays UNSET.
            for (Distance2 threshold : speedThresholds) {
                if (previous.isGreaterThan(Distance2.fromMeters(threshold.getMeters() * 1.2D))) {
                    currentThreshold = threshold;
                    break;
                }
            }
        }

        // The gate decides on a visible alert; failing that, an update more than 4 seconds after
        // the last stamp only refreshes the stamp, since showAlert is false.
        if (alertGate.shouldAlert(previous)) {
            sendSpeedUpdate(aNext, previous, true);
        } else if (timeDiff > 4L) {
            sendSpeedUpdate(aNext, previous, false);
        }

        if (aDistanceRemaining) {
            // When the flag is set, a second alert is sent using the maneuver's distance from the
            // previous one.
            sendSpeedUpdate(aNext, Distance2.fromMeters(aNext.getDistanceFromPrevious()), true);
        }
    }

    /**
     * Removes this raw observer from the PositionService resolved through Koin.
     */
    public void onDestroy() {
        ((PositionService) KoinJavaComponent.get(PositionService.class)).removeRawObserver(this);
    }

    /**
     * Cancels a pending announcement or exit, resumes following navigation, and resets the street and
     * threshold so the next update picks a fresh threshold.
     */
    public final void onTrue() {
        isActive = false;
        if ((handler != null) && handler.hasMessages(1664)) {
            LogDelegate.INSTANCE.warn("Cancel PreSystemExit");
            handler.removeMessages(1664);
        }
        if (handler != null) {
            // 1128 is removed separately because an announcement that already fired has queued the
            // exit itself, which removing 1664 would not stop.
            handler.removeMessages(1128);
        }

        navigationListener.addListener(this);
        positionProvider.addStateListener(this);
        displayManager.getNotification();
        lastStreetName = "";
        currentThreshold = Distance2.UNSET;
    }

    public void onNavigationStateChanged(NavigationState state) {
        // RUNNING and REROUTING stop progress updates and record a route_recalculation tracking
        // event; DESTINATION_REACHED, STOPPED and ERROR resume them and request the notification;
        // other states change nothing.
        switch(state) {
            case RUNNING:
            case REROUTING:
                navigationListener.removeListener(this);
                stateTracker.track((new SpecialOriginEvent("route_recalculation", "unknown", "background")).addAttribute("category", "navigation"));
                break;
            case DESTINATION_REACHED:
            case STOPPED:
            case ERROR:
                navigationListener.addListener(this);
                displayManager.getNotification();
        }

    }
}
