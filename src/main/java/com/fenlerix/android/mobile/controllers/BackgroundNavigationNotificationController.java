/*
 * Keeps a navigation notification up to date while the app is in the background, and shuts the app
 * down after it has been slow or without a position for too long. The constructor subscribes to
 * the background notifier and the background notifier service. onStarted then wires the notifier's
 * looper into the dispatchers and creates the Handler, and onBackground/onForeground switch the
 * running flag and the navigation listeners on and off. Position updates, the Handler messages and
 * the exit scheduling all run on the notifier's looper. Navigation instructions move a distance
 * threshold along and decide when sendNavigationNotification really shows something.
 */
package com.fenlerix.android.mobile.controllers;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.controller.NotificationService;
import com.fenlerix.android.mobile.controllers.background.BackgroundControllerNotifier;
import com.fenlerix.android.mobile.data.background.BackgroundNotificationsRuler;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.mobile.services.shutdown.MobileShutdownService;
import com.fenlerix.android.service.background.BackgroundNotifierService;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.here.services.utils.NavigationInstructionGenerator;
import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.SpecialTrackEvent;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.navigation.services.notification.NavigationNotificationService;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BackgroundNavigationNotificationController implements Controller,
                                                                   BackgroundControllerNotifier.BackgroundNotifierListener,
                                                                   NavigationStateListener,
                                                                   NavigationInstructionListener,
                                                                   BackgroundNotifierService.BackgroundNotifierServiceListener,
                                                                   PositioningServiceListener {

    /**
     * How long the app must stay slow or without a usable position in the background before the
     * exit sequence starts.
     */
    private static final Duration preSystemExitDelay = Duration.ofMinutes(10L);

    private Logger logger = LoggerFactory.getLogger(BackgroundNavigationNotificationController.class);

    private final OperatorService operatorService;
    private final NotificationService notificationService;
    private NavigationStateService navigationStateService;
    private NavigationInstructionDispatcher instructionDispatcher;
    private final NavigationNotificationService navigationNotificationService;
    private BackgroundNotificationsRuler notificationsRuler;
    private final TrackingService trackingService;
    private final BackgroundControllerNotifier notifier;
    private final ICoyoteNewApplication application;
    private final PositioningService positioningService;
    private final ThreadDispatcherService threadDispatcher;

    /**
     * Starts out invalid, so before the first fix the exit timer is treated as if the app were
     * stationary. It is written only from tasks posted to the background controller looper.
     */
    private DynamicMapPosition position = InvalidDynamicMapPosition.INSTANCE;
    private boolean running;
    /**
     * Listed in descending order and ending at zero. currentThreshold is always either one of
     * these instances or UNKNOWN.
     */
    private static final Distance[] distanceThresholds = new Distance[]{
                            Distance.fromMetersInt(3000),
                            Distance.fromMetersInt(2000),
                            Distance.fromMetersInt(1000),
                            Distance.fromMetersInt(500),
                            Distance.fromMetersInt(200),
                            Distance.fromMetersInt(100),
                            Distance.fromMetersInt(0)
    };
    /**
     * UNKNOWN means no threshold has been picked for the current step.
     */
    private Distance currentThreshold = Distance.UNKNOWN;
    private String lastInstruction = "";
    /**
     * Time of the last non-negative distance passed to sendNavigationNotification. It is used to
     * send a refresh after more than 4 seconds.
     */
    private long lastUpdateTime;

    BackgroundNavigationNotificationController(ICoyoteNewApplication application,
                                               NotificationService notificationService,
                                               BackgroundControllerNotifier notifier,
                                               BackgroundNotifierService backgroundNotifierService,
                                               OperatorService operatorService,
                                               NavigationStateService navigationStateService,
                                               NavigationInstructionDispatcher instructionDispatcher,
                                               PositioningService positioningService,
                                               ThreadDispatcherService threadDispatcher,
                                               NavigationNotificationService navigationNotificationService,
                                               BackgroundNotificationsRuler notificationsRuler,
                                               TrackingService trackingService) {
        this.application = application;
        this.operatorService = operatorService;
        this.notificationService = notificationService;
        this.notifier = notifier;
        this.navigationStateService = navigationStateService;
        this.instructionDispatcher = instructionDispatcher;
        this.positioningService = positioningService;
        this.threadDispatcher = threadDispatcher;
        this.navigationNotificationService = navigationNotificationService;
        this.notificationsRuler = notificationsRuler;
        this.trackingService = trackingService;
        // Registration happens at construction, so callbacks can arrive before onStarted has
        // created the Handler. schedulePreSystemExit checks for a null handler for that reason.
        backgroundNotifierService.addListener(this);
        notifier.addListener(this);
    }

    /**
     * Message codes, used only as what values on this controller's Handler.
     */
    private static final int MSG_PRE_SYSTEM_EXIT = 0x680;
    private static final int MSG_SYSTEM_EXIT = 0x468;

    private Handler handler;

    private final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PRE_SYSTEM_EXIT:
                    logger.debug("Do PreSystemExit");
                    // This is the second stage: the actual shutdown follows 2000 ms after the
                    // pre-exit message fires.
                    handler.sendEmptyMessageDelayed(MSG_SYSTEM_EXIT, 2000);
                    break;
                case MSG_SYSTEM_EXIT:
                    {
                        logger.debug("Do SystemExit");
                        ShutdownService shutdownService = application.getServiceRepository().get(ShutdownService.class);
                        // The cast requires that the registered ShutdownService is a
                        // MobileShutdownService; any other type throws ClassCastException here.
                        MobileShutdownService mobileShutdownService = (MobileShutdownService) shutdownService;
                        mobileShutdownService.shutdownNotifying();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Works as a debounced timer that is armed while slow and disarmed while moving. Only one
     * pre-exit message is ever pending, so repeated slow fixes do not push the deadline back. For
     * example, with a speed of 2.0 and no pending message, the exit is posted 10 minutes out; a
     * later fix at 5.0 removes it.
     */
    private void schedulePreSystemExit() {
        // Does nothing in the foreground or before onStarted, when no Handler exists yet.
        if (!running || handler == null) {
            return;
        }
        if (!position.isValid() || !position.hasSpeed() || position.getSpeed().getValue() < 3.33f) {
            if (!handler.hasMessages(MSG_PRE_SYSTEM_EXIT)) {
                logger.debug("Post PreSystemExit");
                handler.sendEmptyMessageDelayed(MSG_PRE_SYSTEM_EXIT, preSystemExitDelay.getMillis());
            }
        } else {
            if (handler.hasMessages(MSG_PRE_SYSTEM_EXIT)) {
                logger.debug("Cancel PreSystemExit");
                handler.removeMessages(MSG_PRE_SYSTEM_EXIT);
            }
        }
    }

    @Override
    public void onStarted() {

        // run background controller callbacks on the notifier's looper
        CustomLocalBroadcastManager.getInstance().registerThreadLooper(CustomLocalBroadcastManager.ThreadCallback.BACKGROUND_CONTROLLER, notifier.getLooper());
        threadDispatcher.registerLooper(ThreadDispatcherService.ThreadCallback.BACKGROUND_CONTROLLER, notifier.getLooper());
        positioningService.addListener(this);
        // The Handler shares the notifier's looper with the dispatcher's BACKGROUND_CONTROLLER
        // handler. Both message handling and position updates therefore run on one thread.
        handler = new Handler(notifier.getLooper(), messageCallback);
    }

    @Override
    public void onBackground() {
        // running must be set before scheduling, because schedulePreSystemExit returns early while
        // it is false.
        running = true;
        schedulePreSystemExit();
        navigationStateService.addListener(this);
    }

    @Override
    public void onPositionChanged(final DynamicMapPosition position) {
        // This handler exists only after onStarted has registered the notifier's looper. Before
        // that, updates are logged and dropped.
        Handler handler = threadDispatcher.getHandler(ThreadDispatcherService.ThreadCallback.BACKGROUND_CONTROLLER);
        if (handler == null) {
            // no handler is registered for the background controller thread
            logger.error("No handler found for thread background controller");
            return;
        }
        handler.post(() -> {
            // Assigning on the looper thread keeps position consistent with schedulePreSystemExit,
            // which reads it on the same thread.
            BackgroundNavigationNotificationController.this.position = position;

            schedulePreSystemExit();
        });
    }

    @Override
    public void onForeground() {
        // Only the pre-exit message is removed here. A system-exit message that has already been
        // posted stays queued.
        running = false;
        if (handler != null && handler.hasMessages(MSG_PRE_SYSTEM_EXIT)) {
            logger.debug("Cancel PreSystemExit");
            handler.removeMessages(MSG_PRE_SYSTEM_EXIT);
        }
        instructionDispatcher.removeListener(this);
        navigationStateService.removeListener(this);
        notificationService.showDefaultNotification();
        // Resetting the step state means the first instruction after the next switch to the
        // background is handled as a new step.
        lastInstruction = "";
        currentThreshold = Distance.UNKNOWN;
    }

    @Override
    public void onNavigationInstruction(Maneuver maneuver, Distance timeOfArrival, boolean useTta) {
        Objects.requireNonNull(timeOfArrival);
        long currTime = TimeManager.now();
        // Whole seconds since lastUpdateTime.
        long upd = (currTime - lastUpdateTime) / 1000;

        String nextInstruction = NavigationInstructionGenerator.getSpokenInstruction(maneuver, application.getApplicationContext());
        // A null spoken instruction is handled like a repeat of the current step, so
        // lastInstruction is kept.
        if (nextInstruction == null || lastInstruction.equals(nextInstruction)) {
            // Same step: move on to the next threshold once the current one is reached
            if (timeOfArrival.isAtMost(currentThreshold)) {
                for (int i = 0; i < distanceThresholds.length; i++) {
                    Distance threshold = distanceThresholds[i];
                    // Compares references, which relies on currentThreshold holding the array
                    // instance itself.
                    if (currentThreshold == threshold) {
                        currentThreshold = i == distanceThresholds.length - 1
                                ? Distance.UNKNOWN
                                : distanceThresholds[i + 1];
                    }
                }
            }
        } else {
            // A new step takes the first, largest threshold whose 1.2 multiple is still exceeded.
            // For 2500 m, 3000×1.2=3600 is not exceeded but 2000×1.2=2400 is, so the threshold
            // becomes 2000. A value at or below zero matches nothing and leaves UNKNOWN.
            lastInstruction = nextInstruction;

            currentThreshold = Distance.UNKNOWN;
            for (Distance threshold : distanceThresholds) {
                if (timeOfArrival.isLongerThan(Distance.fromMetersDouble(threshold.getMeters() * 1.2))) {
                    currentThreshold = threshold;
                    break;
                }
            }
        }

        if (notificationsRuler.shouldNotify(timeOfArrival)) {
            sendNavigationNotification(maneuver, timeOfArrival, true);
        } else if (upd > 4) {
            sendNavigationNotification(maneuver, timeOfArrival, false);
        }
        if (useTta) {
            // The maneuver's time value is wrapped as a Distance and always shown with
            // notify=true.
            sendNavigationNotification(maneuver, Distance.fromMetersLong(maneuver.getTime()), true);
        }
    }

    @Override
    public void onDestroy() {
        ServiceRepository serviceRepository = application.getServiceRepository();
        // Detaches through the listener fetched from the repository, not through the injected
        // positioningService field.
        PositioningService positioningService = serviceRepository.get(PositioningService.class);
        positioningService.detachListener(this);
    }

    private void sendNavigationNotification(Maneuver maneuver, Distance timeOfArrival, boolean notify) {
        // Negative distances return here before lastUpdateTime is touched, so they do not reset
        // the 4-second refresh window.
        if (!timeOfArrival.isAtLeast(Distance.ZERO)) {
            return;
        }
        lastUpdateTime = TimeManager.now();
        if (notify) {
            Context context = application.getApplicationContext();
            // Built as the formatted number, a space and the unit symbol, e.g. a value plus "km".
            String distanceToDestination = DistanceHelper.formatDistance(timeOfArrival) + " " + DistanceHelper.metricUnitSymbol(timeOfArrival);
            String instruction = NavigationInstructionGenerator.getSpokenInstruction(maneuver, context);
            // No notification is shown when the spoken instruction is null or empty.
            if (instruction != null && !instruction.equals("")) {
                navigationNotificationService.showNotification(distanceToDestination, instruction, maneuver, true, notify);
            }
        }
    }

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        switch (state) {

            // Instructions are only received while a route is running or being recalculated. Each
            // such state change also records a tracking event.
            case RUNNING:
            case REROUTING:
                instructionDispatcher.addListener(this);
                trackingService.track(new SpecialTrackEvent("route_recalculation", "unknown", "background").addAttribute("category", "navigation"));
                break;
            case DESTINATION_REACHED:
            case ERROR:
            case STOPPED:
                // Once navigation ends or fails, instructions stop and the plain notification
                // returns.
                instructionDispatcher.removeListener(this);
                notificationService.showDefaultNotification();
                break;
            default:
                break;
        }
    }
}
