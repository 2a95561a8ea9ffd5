/*
 * Turns application events into tracking calls on a dedicated background thread. onServiceCreated
 * stores the service and calls start(). When the looper is prepared, this thread's looper is
 * passed under the TRACKER_CONTROLLER key to the dispatcher service and the broadcast manager, and
 * the receivers and the display-mode and GPS listeners are handed over. onLooperFinished makes the
 * matching calls on the same objects. Each callback passes derived values to the Tracker singleton
 * as application info, activities, jobs, errors or events. Fields carry state between callbacks:
 * the last display mode, recent server-change times and when scouts were last available.
 */
package com.fenlerix.android.tracking;

import android.os.Bundle;
import android.os.Handler;
import android.os.Process;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DatabaseLoadedBroadcastReceiver;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.android.ui.broadcast.DrowsinessBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.MenuDisplayBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.MenuEventBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.NetworkServerBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.ScoutInfoBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.android.ui.intent.DrowsinessIntent;
import com.fenlerix.android.ui.intent.MenuDisplayIntent;
import com.fenlerix.android.ui.intent.MenuEventIntent;
import com.fenlerix.android.view.main.PageId;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.utils.NSHandlerThread;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Tracks the application from events produced by the application lifecycle
 */

public class TrackerController extends NSHandlerThread implements
        ValriLinLifecycleListenerController,
        DrowsinessBroadcastReceiver.IDrowsinessTrack,
        DatabaseLoadedBroadcastReceiver.IDatabaseLoaded,
        UserInfoBroadcastReceiver.IUserInfoListener,
        MenuDisplayBroadcastReceiver.IMenuDisplayChanged,
        MenuEventBroadcastReceiver.IMenuListener,
        ScoutInfoBroadcastReceiver.ScoutInfoListener,
        NetworkServerBroadcastReceiver.INetworkServerChangedListener,
        DisplayModeService.DisplayModeServiceListener,
        GpsStateService.GpsStateServiceListener {

    private ServiceRepository serviceRepository;

    /**
     * Set by onServiceCreated, cleared by onServiceDestroyed, and read by the settings helper.
     */
    private ValriLin valriLin;

    /**
     * Millisecond timestamp of the last scouts notification with any available, essential or
     * rush-hour scouts; 0 means none has been seen yet or the five-minute error has just been
     * reported.
     */
    private long lastScoutsAvailableTime = 0;

    private int alertCount;
    /**
     * Last mode passed to onDisplayChanged, kept even when that change is not tracked.
     */
    private CoyoteDisplayModel.CoyoteDisplayMode displayMode = CoyoteDisplayModel.CoyoteDisplayMode.UNDEFINED;
    private boolean tunnelMode = false;
    /**
     * Times in seconds of recent network server changes, oldest first; onNetworkServerChanged
     * appends, purges and clears it.
     */
    private ArrayList<Integer> serverChangeTimes = new ArrayList<>();
    // Associated receivers
    private final DrowsinessBroadcastReceiver drowsinessReceiver;
    private final DatabaseLoadedBroadcastReceiver databaseLoadedReceiver;
    private final UserInfoBroadcastReceiver userInfoReceiver;
    private final MenuDisplayBroadcastReceiver menuDisplayReceiver;
    private final MenuEventBroadcastReceiver menuEventReceiver;
    private final ScoutInfoBroadcastReceiver scoutInfoReceiver;
    private final NetworkServerBroadcastReceiver networkServerReceiver;
    private final SettingsConfigurationChangedReceiver settingsConfigurationChangedReceiver;
    private GpsStateService gpsStateService;

    /**
     * Builds every receiver with the TRACKER_CONTROLLER thread callback, the same key under which
     * onLooperPrepared passes this thread's looper; nothing is handed to the broadcast manager
     * here.
     */
    public TrackerController(final ServiceRepository serviceRepository) {
        super("TrackerController", Process.THREAD_PRIORITY_BACKGROUND);

        this.serviceRepository = serviceRepository;
        alertCount = 0;
        drowsinessReceiver = new DrowsinessBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        databaseLoadedReceiver = new DatabaseLoadedBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        userInfoReceiver = new UserInfoBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        menuDisplayReceiver = new MenuDisplayBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        menuEventReceiver = new MenuEventBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        scoutInfoReceiver = new ScoutInfoBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        networkServerReceiver = new NetworkServerBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, this);
        // The settings callback goes through a static helper that holds only a weak reference to
        // this controller, wrapped by the library receiver.
        LocalSettingsConfigurationChangedReceiver tmpSettingsConfigurationChangedReceiver = new LocalSettingsConfigurationChangedReceiver(this);
        settingsConfigurationChangedReceiver = new SettingsConfigurationChangedReceiver(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, tmpSettingsConfigurationChangedReceiver);

        this.serviceRepository = serviceRepository;
        // Kept in a field because onLooperPrepared and onLooperFinished both use this same
        // instance.
        gpsStateService = serviceRepository.b(GpsStateService.class);
    }

    /**
     * Does not handle the change directly but posts onDisplayChanged to the handler looked up
     * under the TRACKER_CONTROLLER key; when that lookup gives null the change is dropped and
     * displayMode keeps its old value.
     */
    @Override
    public void onDisplayModeChanged(final CoyoteDisplayModel.CoyoteDisplayMode displayMode) {
        final Handler coyoteDispatcherHandler = serviceRepository.b(ThreadDispatcherService.class).b(ThreadDispatcherService.ThreadCallback.TRACKER_CONTROLLER);
        if (coyoteDispatcherHandler != null) {
            coyoteDispatcherHandler.post(() -> onDisplayChanged(displayMode));
        }
    }

    /**
     * Derives a length label and remaining days from the end date minus TimeManager.a() in
     * milliseconds, and may rewrite the stored user status first.
     */
    @Override
    public void onSubscriptionDate(Date subscriptionEndDate) {
        long subscriptionDuration = subscriptionEndDate.getTime() - TimeManager.a();

        final ICoyoteNewApplication app = ICoyoteNewApplication.V();
        String userStatus = app.W().l("user_status");

        // Track when an abonné
        boolean isPaying = "StatusPaying".equals(userStatus) || "payant".equals(userStatus);
        boolean isDiscovery = "StatusDiscovery".equals(userStatus) || "decouverte".equals(userStatus);
        // Don't track free accounts from operators
        boolean isSwap = "StatusSwapSfr".equals(userStatus) || "StatusSwapMobistar".equals(userStatus);

        // The branch runs for any status that is neither a swap status nor a paying one, including
        // a null status, which matches none of the literals; a discovery status with 10 days left
        // goes in, a paying status never does. Inside, the status becomes the paying value and is
        // stored with today's date and time.
        if (!(isSwap) && (!isPaying || (isDiscovery && (subscriptionDuration > 31 * 24 * 3600L * 1000L))) ) {
            Date startingDate = new Date();
            HashMap<TrackingApplicationInfoEnum, Object> infos = new HashMap<>();
            userStatus = "StatusPaying";
            infos.put(TrackingApplicationInfoEnum.USER_STATUS, userStatus);
            // These two dates use the default locale, unlike the end date below, which is
            // formatted with Locale.US.
            infos.put(TrackingApplicationInfoEnum.USER_STATUS_STARTING, new SimpleDateFormat("yyyy-MM-dd").format(startingDate));
            infos.put(TrackingApplicationInfoEnum.USER_STATUS_STARTING_TIME, new SimpleDateFormat("HH:mm:ss").format(startingDate));

            Tracker.getInstance().setApplicationInfos(infos);
            app.W().P(userStatus);
        }
        final String subscriptionType;
        // The L suffix keeps these products in long: 31 days is 2,678,400,000 ms, above
        // Integer.MAX_VALUE. More than 730 days gets the two-year label, more than 31 days the
        // one-year label, anything else, a past end date included, the one-month label; 400 days
        // left gives the one-year label.
        if (subscriptionDuration > 2 * 365 * 24 * 3600L * 1000L) {
            subscriptionType = "2 ans";
        } else if (subscriptionDuration > 31 * 24 * 3600L * 1000L) {
            subscriptionType = "1 an";
        } else {
            subscriptionType = "1 mois";
        }
        // Whole days by integer division, clamped at 0: 36 hours left gives 1, an end date already
        // passed gives 0.
        final int subscriptionRemaining = Math.max((int)(subscriptionDuration/(24 * 3600L * 1000L)), 0);

        String.format("Track subscription(%s,%s,%d days)",subscriptionType, subscriptionEndDate.toString(), subscriptionRemaining);

        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.Subscription, subscriptionType);
        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.RemainingDays, subscriptionRemaining);
        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.SubscriptionEnd, new SimpleDateFormat("yyyy-MM-dd",Locale.US).format(subscriptionEndDate));
    }

    @Override
    public void onTunnelModeChanged(final boolean tunnelModeState) {
    }

    /**
     * Stores the new mode first, then tracks it only while tunnelMode is false, alertCount is 0
     * and PageId.EXPERT is null.
     */
    public void onDisplayChanged(CoyoteDisplayModel.CoyoteDisplayMode currentDisplayMode) {
        String.format("onDisplayChanged(new:%s, old:%s) currentTunnelMode=%b alertCount=%d",currentDisplayMode, displayMode, tunnelMode, alertCount);
        displayMode = currentDisplayMode;
        // If currently on tunnel mode, don't relay display mode
        // If any POIs are displayed, also don't relay display mode
        if (!tunnelMode && alertCount == 0 && PageId.EXPERT == null) {
            // Display mode change, send track request
            String.format("trackDisplayMode(%s) ",currentDisplayMode);
            TrackingActivityEnum page = null;
            // Only ZONE, ROAD and GUIDANCE_FORECAST map to an activity; any other mode is stored
            // but produces no tracking call.
            switch (displayMode) {
                case ZONE: page = TrackingActivityEnum.DISPLAY_MODE_ZONE; break;
                case ROAD: page = TrackingActivityEnum.DISPLAY_MODE_ROAD; break;
                case GUIDANCE_FORECAST: page = TrackingActivityEnum.DISPLAY_MODE_GUIDANCE; break;
                default:
                    page = null;
                    String.format("trackDisplayMode(%s) unexpected", displayMode);
                    break;
            }
            if (page != null) {
                Tracker.getInstance().trackActivity(page, ICoyoteTracker.ActivityEvent.REPLACE_TOP);
            }
        }
    }

    /**
     * FIX closes the GPS_ACQUIRING job; every other state starts it again and records a no-signal
     * error, so each non-FIX notification produces both calls.
     */
    @Override
    public void onGpsStateChanged(@NotNull GpsStateService.GpsState state) {
        if (state == GpsStateService.GpsState.FIX) {
            Tracker.getInstance().trackEndJob(TrackingJobEnum.GPS_ACQUIRING);
        } else {
            Tracker.getInstance().trackStartJob(TrackingJobEnum.GPS_ACQUIRING);
            Tracker.getInstance().trackError(TrackingErrorEnum.GPS_NO_SIGNAL);
        }
    }

    @Override
    public void onMenuChanged(String menuItem, MenuEventIntent intent) {
        String.format("onMenuChanged(%s) untracked",menuItem);
    }

    /**
     * The reliability value is stored as the StarsNumber application info.
     */
    @Override
    public void onReliabilityChanged(int reliability) {
        String.format("Tracks reliability %d",reliability);
        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.StarsNumber, reliability);
    }

    /**
     * Makes the counterpart calls to onLooperPrepared: all eight receivers go to the manager's m,
     * and this controller to the a method of the display-mode and GPS services, with the parent's
     * handling run last.
     */
    @Override
    protected void onLooperFinished() {
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.d();
        localBroadcastManager.m(drowsinessReceiver);
        localBroadcastManager.m(databaseLoadedReceiver);
        localBroadcastManager.m(userInfoReceiver);
        localBroadcastManager.m(menuDisplayReceiver);
        localBroadcastManager.m(menuEventReceiver);
        localBroadcastManager.m(scoutInfoReceiver);
        localBroadcastManager.m(networkServerReceiver);
        localBroadcastManager.m(settingsConfigurationChangedReceiver);
        final DisplayModeService displayModeService = serviceRepository.b(DisplayModeService.class);
        displayModeService.a(this);
        gpsStateService.a(this);

        super.onLooperFinished();
    }

    /**
     * The parent runs first; then this thread's looper is passed under the TRACKER_CONTROLLER key
     * to the dispatcher service and the broadcast manager before any receiver built with that key
     * is handed over, and the GPS and display-mode services receive this controller last.
     */
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.d();
        serviceRepository.b(ThreadDispatcherService.class).a(ThreadDispatcherService.ThreadCallback.TRACKER_CONTROLLER, getLooper());
        localBroadcastManager.l(CustomLocalBroadcastManager.ThreadCallback.TRACKER_CONTROLLER, getLooper());
        // Registers receivers
        localBroadcastManager.a(drowsinessReceiver, DrowsinessBroadcastReceiver.d(DrowsinessIntent.DrowsinessIntentType.TRACK));
        localBroadcastManager.a(databaseLoadedReceiver, DatabaseLoadedBroadcastReceiver.d());
        localBroadcastManager.a(userInfoReceiver, UserInfoBroadcastReceiver.d());
        localBroadcastManager.a(menuDisplayReceiver, MenuDisplayBroadcastReceiver.d());
        localBroadcastManager.a(menuEventReceiver, MenuEventBroadcastReceiver.d());
        localBroadcastManager.a(scoutInfoReceiver, ScoutInfoBroadcastReceiver.d());
        localBroadcastManager.a(networkServerReceiver, NetworkServerBroadcastReceiver.d());
        localBroadcastManager.a(settingsConfigurationChangedReceiver, SettingsConfigurationChangedReceiver.d());

        gpsStateService.b(this);

        final DisplayModeService displayModeService = serviceRepository.b(DisplayModeService.class);
        displayModeService.b(this);
    }

    /**
     * Records the server type in upper case and watches how often the server changes within a
     * 10-minute window.
     */
    @Override
    public void onNetworkServerChanged(String type, String url, int id, String error) {
        type = type.toUpperCase();
        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.SERVER_TYPE, type);
        // Seconds since the epoch, so all window arithmetic below is in seconds.
        int currentTime = (int) (new Date().getTime()/1000L);
        serverChangeTimes.add(currentTime);

        final int deltaTime = 10*60; // 10 minutes
        int currentDt = currentTime - serverChangeTimes.get(0);
        // Nothing more happens until the oldest stored change is at least 600 s old; changes that
        // all fall within 10 minutes of the first simply accumulate.
        if (currentDt >= deltaTime) {
            // Purge older entries
            while (currentDt > deltaTime && serverChangeTimes.size() > 1) {
                serverChangeTimes.remove(0);
                currentDt = currentTime - serverChangeTimes.get(0);
            }

            // Should send if server change count is higher than..
            int switchCount = 10;
            // More than 10 entries means at least 11. Example: one change at 0 s, ten between 100
            // and 550 s, and a new one at 650 s: the entry at 0 is purged, 11 remain, the event
            // reports 11 times in 10 minutes and the list is emptied so counting restarts.
            if (serverChangeTimes.size() > switchCount) {
                // Sends report and resets the history
                int occurences = serverChangeTimes.size();
                Bundle params = new Bundle();
                params.putString("frequency", occurences + " times in "+deltaTime/60+"  minutes");
                Tracker.getInstance().trackEvent(TrackingEventEnum.SERVER_TYPE_SWITCH, params);
                serverChangeTimes.clear();
            }
        }
    }

    @Override
    public void onUserInfoChanged(boolean enabled) {
        // Do nothing
    }

    @Override
    public void onAlertDatabaseChanged(AlertDatabaseModel alertDatabase) {
        // Do nothing
    }

    @Override
    public void onDatabaseUpdated(String databaseType, boolean success) {
        // Do nothing
    }

    /**
     * The service is stored before start() so that callbacks on the thread can read it.
     */
    @Override
    public void onServiceCreated(final ValriLin service) {
        this.valriLin = service;
        start();
    }

    /**
     * quit() is called before the field is cleared; the settings helper checks for a null service,
     * so a later settings broadcast is ignored.
     */
    @Override
    public void onServiceDestroyed() {
        quit();
        valriLin = null;
    }

    @Override
    public void onServiceStarted(ValriLin service) {
        // Do nothing
    }

    @Override
    public void onServiceStopped(ValriLin service) {
        // Do nothing
    }

    /**
     * The value is sent both as a message and as the DordeTor application info.
     */
    @Override
    public void onDordeTorChanged(final String dordeTor) {
        Tracker.getInstance().trackMessage(dordeTor);
        Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.DordeTor, dordeTor);
    }

    @Override
    public void onScoutsChanged(int availableScouts, int essentialScouts, int rushHourScouts, int silverScouts, int risesScouts) {
        // Silver and rises counts do not count toward availability.
        boolean scoutsAvailable = availableScouts > 0 || essentialScouts > 0 || rushHourScouts > 0;
        if (scoutsAvailable) {
            this.lastScoutsAvailableTime = System.currentTimeMillis();
        } else {
            // Whole minutes since scouts were last available, and only exactly 5 reports: last
            // available at T, a notification at T+5m30s gives 5 and reports, while notifications
            // only at T+4m59s and T+6m give 4 and 6 and report nothing. Resetting the time to 0
            // makes later gaps far larger than 5, so no repeat until scouts return; the initial 0
            // likewise prevents a report before scouts were ever available.
            int deltaInMinutes = (int) ((System.currentTimeMillis() - this.lastScoutsAvailableTime) / (1000 * 60));
            if (deltaInMinutes == 5) {
                Tracker.getInstance().trackError(TrackingErrorEnum.SCOUTS_NOT_AVAILABLE);
                this.lastScoutsAvailableTime = 0;
            }
        }
    }

    @Override
    public void onMenuDisplayAction(MenuDisplayIntent.MenuDisplayAction menuAction) {
        // The first action opens the menu, the next two leave it
        switch (menuAction.ordinal()) {
            // Matches on the ordinal, so it depends on the declaration order of MenuDisplayAction:
            // ordinal 0 pushes MENU_SHOW, ordinals 1 and 2 pop with no activity, any later ordinal
            // is not tracked, and reordering that enum changes what is recorded.
            case 0: Tracker.getInstance().trackActivity(TrackingActivityEnum.MENU_SHOW, ICoyoteTracker.ActivityEvent.PUSH); break;
            case 1: Tracker.getInstance().trackActivity(null, ICoyoteTracker.ActivityEvent.POP); break;
            case 2: Tracker.getInstance().trackActivity(null, ICoyoteTracker.ActivityEvent.POP); break;
            default: String.format("onMenuAction(%s) untracked", menuAction.name()); break;
        }
    }

    @Override
    public void onMenuShown() {
        // No MenuShown info so far
    }

    @Override
    public void onMenuHidden() {
        // No MenuHidden info so far
    }

    @Override
    public void onMenuListChanged(boolean list) {
        // No MenuList info so far
    }

    // Receives SettingsConfigurationChanged broadcasts
    private static class LocalSettingsConfigurationChangedReceiver implements SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged {
        /**
         * Weak, so this helper does not keep the controller from being garbage collected.
         */
        private final WeakReference<TrackerController> controllerRef;

        LocalSettingsConfigurationChangedReceiver(final TrackerController monitor) {
            controllerRef = new WeakReference<>(monitor);
        }

        /**
         * Returns quietly when the controller is gone or its service is null, that is before
         * onServiceCreated or after onServiceDestroyed.
         */
        @Override
        public void onSettingsConfigurationChanged() {
            // Updates customer id when settings change
            final TrackerController controller = controllerRef.get();
            if (controller != null) {
                final ValriLin service = controller.valriLin;
                if (service != null) {
                    final SettingsConfiguration configuration = new SettingsConfiguration();
                    // A fresh configuration is passed to the service's n0; the customer id is sent
                    // only when n0 returns 0 and the sign-in info reports the user stat as filled.
                    if (service.n0(configuration) == 0) {
                        final SigninInfo signinInfo = configuration.getSigninInfo();
                        if (signinInfo.isUserStatFilled()) {
                            Tracker.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.CustomerId, signinInfo.loginInfo.customerId);
                        }
                    }
                }
            }
        }
    }
}
