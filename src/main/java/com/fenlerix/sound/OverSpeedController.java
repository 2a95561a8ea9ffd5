/*
 * Runs overspeed alerting on its own high-priority looper thread. Once the looper is prepared, a
 * check runs every second. It drops all alerts when GPS is in tunnel mode or lacks a fix.
 * Otherwise it compares the rounded speed against the current vigilance areas' limits or the
 * latest limit pushed by the speed limit stream, each scaled by a tolerance percentage. The result
 * starts or cancels a self-repeating beep loop on a second handler and sends flash start or stop
 * broadcasts, with flashing and flashLevel keeping identical flash broadcasts from being resent.
 */
package com.fenlerix.sound;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.alert.beep.BeepProfileRepository;
import app.alert.beep.BeepProfile;
import app.audio2.BeepPlayer;
import app.measure.Duration2;
import app.position.speed.PositionService;
import app.settings.group.SettingsGroupItem;
import app.settings.group.SettingsGroupProvider;
import app.watchdog.WatchdogThread;
import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceVisibilityController;

import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;
import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;

import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.controller.Controller;

import java.util.ArrayList;

public final class OverSpeedController extends WatchdogThread implements Controller {

    // Beep kinds ordered by importance
    private enum Beep {
        /**
         * Only the relative order of these values is compared; DEGRADED, the lowest, stands for no
         * overspeed.
         */
        DEGRADED(1),
        MAP_INSTANT(2),
        MAP_EXIT(4),
        INSTANT(8),
        AVERAGE(16),
        EXIT(32);

        private final int importance;

        Beep(int importance) {
            this.importance = importance;
        }

        int getImportance() {
            return importance;
        }
    }

    private final ProfileConfigManager profileService;
    private final CustomLocalBroadcastManager localBroadcastManager;
    private ThreadDispatcherService threadDispatcher;
    private Handler flashHandler;
    private Runnable flashRunnable;
    private Handler beepHandler;
    private Runnable beepRunnable;
    private boolean flashing;
    private SpeedLimit.Type speedLimitType = SpeedLimit.Type.UNKNOWN;
    private int speedLimitValue = 0;
    private int flashLevel;
    private VigilanceAreaCatalog alertsProvider;
    private SpeedLimitService eventSource;
    private VigilanceVisibilityController visibilityController;
    private final ApplicationConfiguration appConfiguration;
    private SpeedLimitSettingsRepository speedLimitSettings;
    private BeepProfileRepository overspeedTypeResolver;
    private SettingsGroupProvider profileResolver;
    private AlertGroupSettings alertGroupSettings;
    private final GpsStateService gpsState;
    private final PositionService locationProvider;
    private BeepPlayer soundPlayer;
    private String soundFileName;
    private Duration2 beepInterval;

    public OverSpeedController(ProfileConfigManager profileService, CustomLocalBroadcastManager localBroadcastManager, ThreadDispatcherService threadDispatcher, VigilanceAreaCatalog alertsProvider, SpeedLimitService eventSource, ApplicationConfiguration appConfiguration, GpsStateService gpsState, PositionService locationProvider, BeepPlayer soundPlayer, AlertGroupSettings alertGroupSettings, SettingsGroupProvider profileResolver, VigilanceVisibilityController visibilityController, BeepProfileRepository overspeedTypeResolver, SpeedLimitSettingsRepository speedLimitSettings) {
        super("OverSpeedController", Thread.MAX_PRIORITY);
        this.localBroadcastManager = localBroadcastManager;
        this.threadDispatcher = threadDispatcher;
        this.profileService = profileService;
        this.visibilityController = visibilityController;
        this.appConfiguration = appConfiguration;
        this.speedLimitSettings = speedLimitSettings;
        this.overspeedTypeResolver = overspeedTypeResolver;
        this.profileResolver = profileResolver;
        this.alertGroupSettings = alertGroupSettings;
        this.gpsState = gpsState;
        this.locationProvider = locationProvider;
        this.soundPlayer = soundPlayer;
        this.eventSource = eventSource;
        this.alertsProvider = alertsProvider;

        // Assigned before start() so it already exists when onLooperPrepared posts it.
        flashRunnable = () -> checkOverspeed(this);
        start();
    }

    /**
     * Plays the beep only while visibilityController reports disabled, yet always reposts itself,
     * so the loop keeps ticking until cancelBeep removes it. soundFileName and beepInterval are
     * read afresh on each tick: with an interval of 2000 ms the next run comes 2000 ms later.
     */
    public static void playBeepAndReschedule(OverSpeedController overSpeedController) {
        if (!overSpeedController.visibilityController.isEnabled()) {
            ArrayList<String> alertFactory = new ArrayList<>();
            alertFactory.add(overSpeedController.soundFileName + ".mp3");
            overSpeedController.soundPlayer.playBeepWithSpeechCallback(BeepEnum.BEEP_OVER_SPEED, alertFactory, overSpeedController.beepInterval);
        }
        overSpeedController.beepHandler.postDelayed(overSpeedController.beepRunnable, overSpeedController.beepInterval.getMillis());
    }

    /**
     * The repost at the end happens on every branch, so this check repeats each second until its
     * callback is removed.
     */
    public static void checkOverspeed(OverSpeedController overSpeedController) {
        if (overSpeedController.gpsState.isTunnelActive() || overSpeedController.gpsState.getGpsState() != GpsStateService.GpsState.FIX) {
            // We ignore alerts if no GPS (in the engine's tunnel mode, or without a fix).
            overSpeedController.cancelBeep();
            overSpeedController.stopFlash();
        } else {
            // We choose the the priority alert/ map alert value
            if (overSpeedController.alertsProvider.getCurrent().size() > 0) {
                // Any active vigilance area takes precedence over the stored speed limit type.
                overSpeedController.evaluateAlertOverspeed();
            } else {
                // With no active areas, the type last received through setSpeedLimit picks the
                // path. ALERT still goes through alert evaluation, which then finds nothing and
                // falls back to the map path.
                switch (overSpeedController.speedLimitType) {
                    case ALERT:
                        overSpeedController.evaluateAlertOverspeed();
                        break;
                    case CARTO:
                    case USER:
                    case SERVER:
                        overSpeedController.evaluateMapOverspeed();
                        break;
                    case UNKNOWN:
                    default:
                        // There is no speed limit, we purge the sounds/flash if there are some
                        overSpeedController.cancelBeep();
                        overSpeedController.stopFlash();
                        break;
                }
            }
        }
        overSpeedController.flashHandler.postDelayed(overSpeedController.flashRunnable, 1000L);
    }

    private void evaluateAlertOverspeed() {

        // Without a raw position it returns before touching beep or flash, so any running loops
        // are left as they were.
        if (locationProvider.getRawPosition() == null) {
            return;
        }
        int speed = locationProvider.getRawPosition().getSpeed().getRoundedKilometersPerHour();
        // beep holds the most important kind chosen so far, and a frequency of 0 means none has
        // been chosen yet.
        Beep beep = Beep.DEGRADED;
        int beepFrequency = 0;
        OverspeedType overspeedBeepSettings;
        String overspeedBeep = "";
        int flashFrequency = 0;
        UnlockProfileModel unlockProfile = profileService.getUnlockProfile();

        for (VigilanceArea alertLite : alertsProvider.getCurrent()) {
            //Get the beep profile corresponding configuration.
            BeepProfile beepProfile = overspeedTypeResolver.findProfile(alertLite.getSequenceNumber(), alertLite.getUserRestitutionId());

            overspeedBeepSettings = beepProfile.getOverspeedType();

            if (overspeedBeepSettings == OverspeedType.NONE) {
                continue;
            }

            //By default we use the current speed limit value, but if it's -1 we use the alert's speed limit.
            int alertSpeedLimit = speedLimitValue;
            // Example: a stored limit of -1 with an area limit of 110 makes alertSpeedLimit 110.
            if (speedLimitValue == -1) {
                alertSpeedLimit = alertLite.getSpeedLimit().getRoundedKilometersPerHour();
            }

            //Speed tolerance is based on the beep group setting
            float speedToleranceInPercent = alertGroupSettings.getVolume(resolveProfile(alertLite).getSettingsGroup());

            // The percentage read through getVolume scales the limit into a trigger threshold,
            // truncated to int: 90 with a limit of 110 gives 99.
            int speedWithTolerance = (int) (speedToleranceInPercent * alertSpeedLimit / 100f);

            int averageSpeedLimit;
            Beep actualBeep;

            // These three values are treated as having no usable limit, so the area yields only
            // DEGRADED.
            if (alertSpeedLimit == 255 || alertSpeedLimit == 0 || alertSpeedLimit == -111) {
                actualBeep = Beep.DEGRADED;
            } else {

                int averageSpeed = alertLite.getAverageSpeed().getRoundedKilometersPerHour();
                averageSpeedLimit = alertLite.getAverageSpeedLimit().getRoundedKilometersPerHour();
                // With limit 110 and threshold 99, speed 105 gives INSTANT and 115 gives EXIT.
                // Speed 95 gives AVERAGE only if the area's average speed exceeds a positive
                // average limit and the best beep from earlier areas is not EXIT. A percentage
                // above 100 puts the threshold over the limit, so INSTANT cannot occur.
                if (speed > speedWithTolerance && speed <= alertSpeedLimit) {
                    actualBeep = Beep.INSTANT;
                } else if (speed > speedWithTolerance) {
                    actualBeep = Beep.EXIT;
                } else if (averageSpeedLimit > 0 && averageSpeed > averageSpeedLimit && beep != Beep.EXIT) {
                    actualBeep = Beep.AVERAGE;
                } else {
                    actualBeep = Beep.DEGRADED;
                }
            }

            // Areas yielding a less important kind, or DEGRADED, are skipped. Equal importance
            // passes, so a shorter frequency can still win below.
            if (actualBeep.getImportance() < beep.getImportance() || actualBeep == Beep.DEGRADED) {
                continue;
            }

            // The frequency depends on the configured overspeed type and on the kind of beep
            int frequency;
            // DEGRADED takes the app profile's degraded frequency. NORMAL and AUTO take a
            // millisecond frequency per beep kind from the configuration. Any other type gives 0.
            switch (overspeedTypeResolver.findProfile(alertLite.getSequenceNumber(), alertLite.getUserRestitutionId()).getOverspeedType()) {
                case DEGRADED:
                    frequency = profileService.getAppProfile().getDegradedOverspeedBeepFrequency();
                    break;
                case NORMAL:
                case AUTO:
                    switch (actualBeep) {
                        case MAP_INSTANT:
                        case MAP_EXIT:
                            frequency = (int) appConfiguration.getOverspeedBeepConfiguration().getMapBeepFrequency().getMillis();
                            break;
                        case INSTANT:
                            frequency = (int) appConfiguration.getOverspeedBeepConfiguration().getInstantBeepFrequency().getMillis();
                            break;
                        case AVERAGE:
                            frequency = (int) appConfiguration.getOverspeedBeepConfiguration().getAverageBeepFrequency().getMillis();
                            break;
                        case EXIT:
                            frequency = (int) appConfiguration.getOverspeedBeepConfiguration().getExitBeepFrequency().getMillis();
                            break;
                        default:
                            frequency = 0;
                            break;
                    }
                    break;
                default:
                    frequency = 0;
                    break;
            }

            // A beep candidate is kept only when the area's group passes isVibrationEnabled and
            // the unlock profile allows alert overspeed beeps.
            if (beepProfile.getOverspeedType() != OverspeedType.NONE && alertGroupSettings.isVibrationEnabled(resolveProfile(alertLite).getSettingsGroup())) {
                if (unlockProfile.isAlertOverspeedBeepUnlocked()) {
                    // The condition reads as shorter positive frequency, or nothing chosen yet.
                    // Holding 3000, a candidate of 1500 replaces it and one of 0 does not. Only
                    // this replacement updates beep, overspeedBeep and beepFrequency; passing the
                    // importance check alone does not.
                    if (frequency < beepFrequency && frequency > 0 || beepFrequency == 0) {
                        overspeedBeep = beepProfile.getOverspeedBeep();
                        beep = actualBeep;
                        beepFrequency = frequency;
                    }
                } else {
                    // A locked beep resets beepFrequency to 0, which lets the next area's
                    // candidate win the nothing-chosen test.
                    beepFrequency = 0;
                }
            }

            // Flash selection uses the same frequency rule on its own flashFrequency. It is gated
            // by shouldOverspeedFlash, isAlertEnabled and the flash unlock, and it overwrites beep
            // but leaves overspeedBeep alone.
            if (beepProfile.shouldOverspeedFlash() && alertGroupSettings.isAlertEnabled(resolveProfile(alertLite).getSettingsGroup())) {
                if (unlockProfile.isAlertOverspeedFlashUnlocked()) {
                    if (frequency < flashFrequency && frequency > 0 || flashFrequency == 0) {
                        beep = actualBeep;
                        flashFrequency = frequency;
                    }
                } else {
                    flashFrequency = 0;
                }
            }
        }

        // INSTANT, AVERAGE and EXIT act here; anything less, including no candidate from any area,
        // falls through to the map evaluation.
        if (beep.getImportance() >= Beep.INSTANT.getImportance()) { // Over the tolerance, we enable beep

            if (visibilityController.isEnabled() || beepFrequency <= 0) {
                // No beep must be played, we cancel any beep in progress.
                cancelBeep();
            } else {
                // If the loop already runs, scheduleBeep posts nothing new, but the running loop
                // picks up this file and interval on its next tick.
                soundFileName = overspeedBeep;
                beepInterval = Duration2.ofMillis(beepFrequency);
                scheduleBeep();
            }

            if (flashFrequency > 0) {
                startFlash(flashFrequency);
            } else {
                stopFlash();
            }
        } else {
            evaluateMapOverspeed();
        }
    }

    /**
     * Reads the tolerance percentage as a string from the speed limit settings. A null string
     * counts as 0 percent, and a non-numeric one makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void evaluateMapOverspeed() {
        // Define a beep mode
        Beep beep;

        if ((locationProvider.getRawPosition() != null)) {
            // Unlike the alert path, -1 here also means no usable limit.
            if (speedLimitValue == -1 || speedLimitValue == 0 || speedLimitValue == 255 || speedLimitValue == -111) {
                beep = Beep.DEGRADED;
            } else {
                int mapSpeedToleranceInPercent = 0;
                String tolerance = speedLimitSettings.getSettings().getOstSpeedlimit().get();
                if (tolerance != null) {
                    mapSpeedToleranceInPercent = Integer.parseInt(tolerance);
                }
                // Integer arithmetic truncates: limit 50 with tolerance 95 gives 47.
                int speedWithTolerance = speedLimitValue * mapSpeedToleranceInPercent / 100;
                int speed = locationProvider.getRawPosition().getSpeed().getRoundedKilometersPerHour();

                // With limit 50 and tolerance 90, the threshold is 45: speed 48 gives MAP_INSTANT
                // and 52 gives MAP_EXIT. With tolerance 110, the threshold of 55 exceeds the
                // limit, so only speeds above 55 give MAP_EXIT.
                if ((speedWithTolerance < speedLimitValue) && (speed > speedWithTolerance) && (speed <= speedLimitValue)) {
                    beep = Beep.MAP_INSTANT;
                } else if (speed > speedWithTolerance)
                    beep = Beep.MAP_EXIT;
                else // No beep once below the limit
                    beep = Beep.DEGRADED;
            }
        } else {
            // No position available.
            beep = Beep.DEGRADED;
        }
        if (beep.getImportance() > Beep.DEGRADED.getImportance()) {
            // When map overspeed beeps are locked, nothing here changes, so any beep or flash
            // already running continues.
            if (profileService.getUnlockProfile().isMapOverspeedBeepUnlocked()) {
                AppProfileModel appProfile = profileService.getAppProfile();
                // The app profile's degraded frequency serves as both the beep interval and the
                // flash frequency for map overspeed.
                int beepFrequency = appProfile.getDegradedOverspeedBeepFrequency();
                Boolean isBeepEnabled = speedLimitSettings.getSettings().getSpeedLimitationOverspeedBeep().get();
                // Settings values may be null, and null counts as disabled.
                if (isBeepEnabled != null && isBeepEnabled) {
                    soundFileName = appProfile.getMapOverspeedBeep();
                    beepInterval = Duration2.ofMillis(beepFrequency);
                    scheduleBeep();
                } else {
                    cancelBeep();
                }
                Boolean isFlashEnabled = speedLimitSettings.getSettings().getSpeedLimitationFlashScreen().get();
                if (isFlashEnabled != null && isFlashEnabled) {
                    startFlash(beepFrequency);
                } else {
                    stopFlash();
                }
            }
        } else {
            // Purge any beep/flash
            cancelBeep();
            stopFlash();
        }
    }


    /**
     * Schedule the beep sound.
     */
    private void scheduleBeep() {
        // The loop is created only once, so repeated calls while it runs do not post duplicate
        // runnables. Nothing is created while visibility is enabled, so a later call starts it.
        if (beepRunnable == null && !visibilityController.isEnabled()) {
            // Posting without delay plays the first beep as soon as the looper handles it; later
            // beeps follow at beepInterval.
            beepRunnable = () -> playBeepAndReschedule(this);
            beepHandler.post(beepRunnable);
        }
    }

    /**
     * Cancel the current beep loop.
     */
    private void cancelBeep() {
        beepHandler.removeCallbacks(beepRunnable);
        // Clearing the field lets the next scheduleBeep start a fresh loop.
        beepRunnable = null;
    }

    /**
     * Stop the current flash loop.
     */
    private void stopFlash() {
        // The flag keeps the per-second checks from resending stop broadcasts. Resetting
        // flashLevel lets a later start with the same frequency broadcast again.
        if (flashing) {
            flashing = false;
            flashLevel = 0;
            localBroadcastManager.sendBroadcast(OverspeedFlashIntent.createStop());
        }
    }

    /**
     * Start a new flash loop.
     * @param flashFrequency the flash frequency.
     */
    private void startFlash(int flashFrequency) {
        // A frequency equal to the one already broadcast sends nothing. A change, say from 1000 to
        // 500, sends a new start carrying 500.
        if (flashFrequency == this.flashLevel) {
            return;
        }

        this.flashLevel = flashFrequency;

        if (!flashing) {
            flashing = true;
        }

        localBroadcastManager.sendBroadcast(OverspeedFlashIntent.createStart(flashFrequency));
    }

    @Override
    protected final void onWatchdogTick() {
        // Removes both pending loops and unregisters this thread from the broadcast manager.
        flashHandler.removeCallbacks(flashRunnable);
        beepHandler.removeCallbacks(beepRunnable);

        localBroadcastManager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);
    }

    /**
     * Stores the rounded km/h value and its type; the next per-second check reads them.
     */
    public final void setSpeedLimit(SpeedLimit speedLimit) {
        speedLimitValue =  speedLimit.getValue().getRoundedKilometersPerHour();
        speedLimitType = speedLimit.getType();
    }

    @SuppressLint("CheckResult")
    @Override
    protected final void onLooperPrepared() {
        // Both handlers below use the no-arg constructor, so they bind to the looper of the thread
        // running this callback. The check posted on flashHandler runs through that same looper,
        // where it needs beepHandler.
        super.onLooperPrepared();
        localBroadcastManager.registerThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, getLooper());
        threadDispatcher.registerLooper(ThreadDispatcherService.ThreadCallback.OVERSPEED_THREAD, getLooper());

        flashHandler = new Handler();
        flashHandler.post(flashRunnable);

        beepHandler = new Handler();// handler bound to this thread's looper for the beeps
        // rx java
        eventSource.observeSpeedLimits().subscribe(speedLimit -> setSpeedLimit(speedLimit));
    }

    private SettingsGroupItem resolveProfile(VigilanceArea alert) {
        // Maps an area's sequence number to its settings group; the alert loop calls this up to
        // three times per area.
        return profileResolver.getGroup(alert.getSequenceNumber());
    }

}
