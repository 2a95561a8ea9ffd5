/*
 * Runs its own looper thread that decides once a second whether the vehicle is over a speed limit
 * and drives a repeating overspeed beep and flash start/stop broadcasts. Speed limits arrive
 * through the speed-limit observable and are stored in fields that the tick reads. Each tick first
 * requires a GPS fix. It then scores the active alerts using each alert's audio profile, its group
 * tolerance and the unlock profile. When no alert reaches severity 8, it falls back to the map
 * limit and the user's overspeed settings. The beep is a self-rescheduling runnable that rereads
 * the shared sound name and interval, and flash intents are sent only when the flash state or
 * interval changes.
 */
package com.lordevia.sound;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Process;

import com.lordevia.android.ApplicationConfiguration;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;
import com.fenlerix.android.jump.service.GlobalJumpConfig;
import com.fenlerix.android.settings.repository.SpeedLimitSettingsRepository;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.services.alerting.AlertEvent;
import com.fenlerix.coyote.services.alerting.AlertingFacade;
import com.fenlerix.coyote.services.alerting.MutingAlertingService;
import com.fenlerix.coyote.services.alertingprofile.audio.WelraLorProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile;
import com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType;
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import com.fenlerix.coyoteInfrastructure.utils.NSHandlerThread;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.utils.commons.Duration;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OverSpeedController extends NSHandlerThread implements Controller {

    private static Logger logger = LoggerFactory.getLogger("OverSpeedController");

    /**
     * Base name of the overspeed sound; the beep runnable appends ".mp3" each time it plays.
     */
    private String currentBeepSound;
    /**
     * Serves both as the delay between beeps and as the duration passed to playBipWithFiles, built
     * in milliseconds from the chosen beep frequency.
     */
    private Duration beepDuration;

    /**
     * Interval of the last start-flash broadcast; startFlash compares against it, and stopFlash
     * resets it to 0 so the same interval is broadcast again after a stop.
     */
    private int lastFlashFrequency;
    /**
     * True from a start-flash broadcast until stopFlash, so the stop intent is sent once.
     */
    private boolean flashActive;
    /**
     * Starts as UNKNOWN, so until a limit arrives the tick stops beep and flash unless alerts are
     * active.
     */
    private SpeedLimit.Type currentSpeedLimitType = SpeedLimit.Type.UNKNOWN;

    /**
     * Both handlers are null until onLooperPrepared creates them.
     */
    private Handler flashHandler;
    private Handler beepHandler;

    /**
     * startBeepLoop creates a runnable only when this is null, so repeated calls from the tick
     * never stack a second loop; stopBeepLoop sets it back to null.
     */
    private Runnable beepRunnable;
    private Runnable flashRunnable;

    private ThreadDispatcherService threadDispatcherService;
    private final GlobalJumpConfig globalJumpConfig;
    private MutingAlertingService mutingAlertingService;
    private FileSoundService fileSoundService;
    private SpeedLimitSettingsRepository speedLimitSettingsRepository;
    private WelraLorProfileRepository welraLorProfileRepository;
    private AlertAuthorizationProfileRepository alertAuthorizationProfileRepository;
    private AlertGroupSettings alertGroupSettings;
    private final CustomLocalBroadcastManager localBroadcastManager;
    private final ApplicationConfiguration applicationConfiguration;
    private SpeedLimitService speedLimitService;
    private AlertingFacade alertingFacade;
    private final GpsStateService gpsStateService;
    private final PositioningService positioningService;

    /**
     * Stays 0 until the first SpeedLimit arrives, which makes updateMapBeeps score severity 1; a
     * value of -1 makes updateAlertBeeps use each alert's own limit.
     */
    private int speedLimitValue = 0;

    public OverSpeedController(
        GlobalJumpConfig globalJumpConfig,
        CustomLocalBroadcastManager localBroadcastManager,
        ThreadDispatcherService threadDispatcherService,
        AlertingFacade alertingFacade,
        SpeedLimitService speedLimitService,
        ApplicationConfiguration applicationConfiguration,
        GpsStateService gpsStateService,
        PositioningService positioningService,
        FileSoundService fileSoundService,
        AlertGroupSettings alertGroupSettings,
        AlertAuthorizationProfileRepository alertAuthorizationProfileRepository,
        MutingAlertingService mutingAlertingService,
        WelraLorProfileRepository welraLorProfileRepository,
        SpeedLimitSettingsRepository speedLimitSettingsRepository
    ) {
        // The thread is named after the logger and runs at background priority.
        super(logger.getName(), Process.THREAD_PRIORITY_BACKGROUND);

        this.localBroadcastManager = localBroadcastManager;
        this.threadDispatcherService = threadDispatcherService;
        this.globalJumpConfig = globalJumpConfig;
        this.mutingAlertingService = mutingAlertingService;
        this.applicationConfiguration = applicationConfiguration;
        this.speedLimitSettingsRepository = speedLimitSettingsRepository;
        this.welraLorProfileRepository = welraLorProfileRepository;
        this.alertAuthorizationProfileRepository = alertAuthorizationProfileRepository;
        this.alertGroupSettings = alertGroupSettings;
        this.gpsStateService = gpsStateService;
        this.positioningService = positioningService;
        this.fileSoundService = fileSoundService;
        this.speedLimitService = speedLimitService;
        this.alertingFacade = alertingFacade;
        // Periodic tick that reposts itself after 1000 ms whichever branch runs, so it keeps going
        // until onQuit removes it.
        flashRunnable = new Runnable() {

            @Override
            public void run() {
                // Without a GPS fix the current speed is not used, so beep and flash are stopped.
                if (gpsStateService.isGpsDisabled() || gpsStateService.getGpsState() != GpsStateService.GpsState.FIX) {
                    stopBeepLoop();
                    stopFlash();
                } else {
                    // Any active alert takes precedence over the map limit type; updateAlertBeeps
                    // falls back to updateMapBeeps itself when no alert reaches severity 8.
                    if (alertingFacade.getActiveAlerts().size() > 0) {
                        updateAlertBeeps();
                    } else {
                        // An ALERT-typed limit with no active alerts goes through an empty alert
                        // loop, leaves bestSeverity at 1 and so ends in updateMapBeeps.
                        switch (currentSpeedLimitType) {
                            case ALERT:
                                updateAlertBeeps();
                                break;
                            case CARTO:
                            case USER:
                            case SERVER:
                                updateMapBeeps();
                                break;
                            case UNKNOWN:
                            default:
                                stopBeepLoop();
                                stopFlash();
                                break;
                        }
                    }
                }

                flashHandler.postDelayed(flashRunnable, 1000);
            }
        };
        // Started last, after every field and the tick runnable are assigned; the first tick is
        // posted from onLooperPrepared.
        start();
    }

    /**
     * Called for each value of the speed-limit observable; the next tick reads both fields.
     */
    public void setSpeedLimit(SpeedLimit speedLimit) {
        speedLimitValue = speedLimit.getSpeed().getValue();
        currentSpeedLimitType = speedLimit.getType();
    }

    // Severity levels: 1 none, 2 and 4 map based, 8 between tolerated speed and limit,
    // 16 average speed over its limit, 32 over tolerated speed and limit
    private void updateAlertBeeps() {
        // With no position there is no speed to compare, so the current beep and flash are left
        // running as they are.
        if (positioningService.getCurrentPosition() == null) {
            return;
        }
        int speed = positioningService.getCurrentPosition().getSpeed().getIntValue();
        // bestSeverity starts at 1, so only alerts scoring 8, 16 or 32 can be chosen; frequencies
        // of 0 mean nothing has been chosen yet.
        UnlockProfileModel unlockProfile = globalJumpConfig.getUnlockProfile();
        String currentSoundToPlay = "";
        int bestSeverity = 1;
        int bestBeepFrequency = 0, bestFlashFrequency = 0;
        for (AlertEvent event : alertingFacade.getActiveAlerts()) {
            AudioProfile audioProfile = welraLorProfileRepository.findAudioProfile(event.getPoiId(), event.getUserRestitutionId());
            OverspeedType overspeedType = audioProfile.getOverspeedType();
            // Alerts whose audio profile has overspeed set to NONE are skipped entirely.
            if (overspeedType == OverspeedType.NONE) {
                continue;
            }

            //speedLimit is the value to use in order to calculate 100% of the speed limit
            //speedLimitTolerated will be used at what percentage of speedLimit should be used in order to trigger an alert
            int speedLimit = (speedLimitValue == -1) ? event.getSpeedLimit().getIntValue() : speedLimitValue;
            // Tolerance is a percentage from the alert's settings group; e.g. limit 100 and
            // tolerance 90 give (int)(90*100/100f) = 90.
            int speedLimitTolerated = (int) (alertGroupSettings.getOverspeedTolerance(alertAuthorizationProfileRepository.getAuthorizationProfile2(event.getPoiId()).getSettingsGroup()) * speedLimit / 100.f);
            int overSpeedSeverity;

            // These three limit values are treated as no usable limit and score 1.
            if (speedLimit == 255 || speedLimit == 0 || speedLimit == -111) {
                overSpeedSeverity = 1;
            } else {
                int averageSpeed = event.getAverageSpeed().getIntValue();
                int averageSpeedLimit = event.getAverageSpeedLimit().getIntValue();
                // With limit 100 and tolerated 90, speed 95 scores 8, speed 105 scores 32, and
                // speed 85 scores 16 only if the average speed exceeds a positive average limit. A
                // tolerance of 100 or more leaves no band for 8, so any speed above the tolerated
                // value scores 32.
                if (speed > speedLimitTolerated && speed <= speedLimit) {
                    overSpeedSeverity = 8;
                } else if (speed > speedLimitTolerated) {
                    overSpeedSeverity = 32;
                } else if (averageSpeedLimit > 0 && averageSpeed > averageSpeedLimit && bestSeverity != 32) {
                    overSpeedSeverity = 16;
                } else {
                    overSpeedSeverity = 1;
                }
            }

            // Ties pass the >= test, so a later alert of equal severity can still take over the
            // beep or flash through the interval rules below.
            if (overSpeedSeverity >= bestSeverity && overSpeedSeverity != 1) {
                int beepFrequency;

                //Get beep frequency
                switch (welraLorProfileRepository.findAudioProfile(event.getPoiId(), event.getUserRestitutionId()).getOverspeedType()) {
                    case NORMAL:
                    case AUTO: {
                        switch (overSpeedSeverity) {
                            case 2:
                            case 4:
                                beepFrequency = (int) applicationConfiguration.getOverspeedBeepIntervals().getMapOverspeedBeepInterval().getMillis();
                                break;
                            case 8:
                                beepFrequency = (int) applicationConfiguration.getOverspeedBeepIntervals().getNearLimitBeepInterval().getMillis();
                                break;
                            case 16:
                                beepFrequency = (int) applicationConfiguration.getOverspeedBeepIntervals().getAverageSpeedBeepInterval().getMillis();
                                break;
                            case 32:
                                beepFrequency = (int) applicationConfiguration.getOverspeedBeepIntervals().getOverLimitBeepInterval().getMillis();
                                break;
                            default: {
                                beepFrequency = 0;
                                break;
                            }
                        }
                        break;
                    }
                    case DEGRADED:
                        beepFrequency = globalJumpConfig.getAppProfile().getDegradedOverspeedBeepFrequency();
                        break;
                    case NONE:
                    default: {
                        beepFrequency = 0;
                    }
                }
                // A shorter positive interval replaces the chosen beep, and the first candidate is
                // taken when none is chosen; e.g. intervals 2000 then 1000 end at 1000. Severity
                // does not decide this choice, and bestSeverity follows whichever alert wins.
                if (audioProfile.getOverspeedType() != OverspeedType.NONE && alertGroupSettings.isOverspeedBeepEnabled(alertAuthorizationProfileRepository.getAuthorizationProfile2(event.getPoiId()).getSettingsGroup())) {
                    if (unlockProfile.isAlertOverspeedBeepUnlocked()) {
                        if ((beepFrequency < bestBeepFrequency && beepFrequency > 0) || bestBeepFrequency == 0) {
                            currentSoundToPlay = audioProfile.getOverspeedBeep();
                            bestSeverity = overSpeedSeverity;
                            bestBeepFrequency = beepFrequency;
                        }
                    } else {
                        // A locked beep clears any interval picked from earlier alerts, which
                        // leads to stopBeepLoop below.
                        bestBeepFrequency = 0;
                    }
                }

                // The flash uses the beep interval as its rate with the same shortest-positive
                // rule, tracked separately so the flash can come from a different alert than the
                // beep.
                if (audioProfile.shouldOverspeedFlash() && alertGroupSettings.isOverspeedFlashEnabled(alertAuthorizationProfileRepository.getAuthorizationProfile2(event.getPoiId()).getSettingsGroup())) {
                    if (unlockProfile.isAlertOverspeedFlashUnlocked()) {
                        if ((beepFrequency < bestFlashFrequency && beepFrequency > 0) || bestFlashFrequency == 0) {
                            bestSeverity = overSpeedSeverity;
                            bestFlashFrequency = beepFrequency;
                        }
                    } else {
                        bestFlashFrequency = 0;
                    }
                }
            }
        }

        // Severity 8 or above means an alert won: the beep runs only if not muted and with an
        // interval set, and the flash runs only with a flash interval set. Below 8 the map-based
        // logic decides instead.
        if (bestSeverity >= 8) {
            if (mutingAlertingService.isMuted() || bestBeepFrequency <= 0) {
                stopBeepLoop();
            } else {
                // Updating these fields is enough for a loop that is already running, because its
                // runnable rereads them on each cycle.
                currentBeepSound = currentSoundToPlay;
                beepDuration = Duration.ofMillis(bestBeepFrequency);
                startBeepLoop();
            }

            if (bestFlashFrequency > 0) {
                startFlash(bestFlashFrequency);
            } else {
                stopFlash();
            }
        } else {
            updateMapBeeps();
        }
    }

    private void updateMapBeeps() {
        int speedSeverity;

        // No position, no limit yet (0), or one of the unusable limit values gives severity 1.
        if (positioningService.getCurrentPosition() == null || speedLimitValue == 0 || speedLimitValue == 255 || speedLimitValue == -111) {
            speedSeverity = 1;
        } else {
            int speedLimitToleranceInPercent;
            // The tolerance setting is a percentage held as a string; null counts as 0, and a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            String rawSpeedLimitTolerance = speedLimitSettingsRepository.getOverspeedSettings().getTolerance().get();
            if (rawSpeedLimitTolerance != null) {
                speedLimitToleranceInPercent = Integer.parseInt(rawSpeedLimitTolerance);
            } else {
                speedLimitToleranceInPercent = 0;
            }

            // Integer arithmetic: limit 50 and tolerance 90 give 50*90/100 = 45, so speed 48
            // scores 2, speed 55 scores 4 and speed 40 scores 1. With a tolerance of 100 or more
            // the band for 2 is empty.
            int speedLimitTolerated = speedLimitValue * speedLimitToleranceInPercent / 100;
            int speed = positioningService.getCurrentPosition().getSpeed().getIntValue();

            if (speedLimitTolerated < speedLimitValue && speed > speedLimitTolerated && speed <= speedLimitValue) {
                speedSeverity = 2;
            } else if (speed > speedLimitTolerated) {
                speedSeverity = 4;
            } else {
                speedSeverity = 1;
            }
        }

        // Map overspeed uses the app profile's degraded interval for both beep and flash at either
        // severity, and the map beep unlock gates the flash as well.
        if (speedSeverity > 1) {
            UnlockProfileModel unlockProfile = globalJumpConfig.getUnlockProfile();
            if (unlockProfile.isMapOverspeedBeepUnlocked()) {
                AppProfileModel appProfile = globalJumpConfig.getAppProfile();
                int beepFrequency = appProfile.getDegradedOverspeedBeepFrequency();

                // These Boolean settings may be null, and null counts as disabled.
                Boolean beepEnabled = speedLimitSettingsRepository.getOverspeedSettings().getBeepEnabled().get();
                if (beepEnabled != null && beepEnabled) {
                    currentBeepSound = appProfile.getMapOverspeedBeep();
                    beepDuration = Duration.ofMillis(beepFrequency);
                    startBeepLoop();
                } else {
                    stopBeepLoop();
                }

                Boolean flashEnabled = speedLimitSettingsRepository.getOverspeedSettings().getFlashEnabled().get();
                if (flashEnabled != null && flashEnabled) {
                    startFlash(beepFrequency);
                } else {
                    stopFlash();
                }
            } else {
                stopBeepLoop();
                stopFlash();
            }
        } else {
            stopBeepLoop();
            stopFlash();
        }
    }

    /**
     * Creates and schedules the loop only when none exists; later calls change it only through
     * currentBeepSound and beepDuration.
     */
    private void startBeepLoop() {
        if (beepRunnable == null) {
            beepRunnable = new Runnable() {

                @Override
                public void run() {
                    if (!mutingAlertingService.isMuted()) {
                        List<String> sounds = new ArrayList<String>();
                        // Playback is a single file named from the base sound plus ".mp3".
                        sounds.add(currentBeepSound + ".mp3");
                        fileSoundService.playBipWithFiles(BipEnum.BIP_OVER_SPEED, sounds, beepDuration);
                    }
                    // The next cycle is scheduled with beepDuration as read at this moment, so an
                    // interval changed by the tick applies from the following beep.
                    beepHandler.postDelayed(beepRunnable, beepDuration.getMillis());
                }
            };
            // When muted here, the runnable is posted with a delay. It skips playback while muted
            // and keeps reposting, so beeping resumes on unmute.
            if (!mutingAlertingService.isMuted()) {
                beepHandler.post(beepRunnable);
            } else {
                beepHandler.postDelayed(beepRunnable, beepDuration.getMillis());
            }
        }
    }

    /**
     * Nulling the runnable lets the next startBeepLoop build and post a fresh loop.
     */
    private void stopBeepLoop() {
        beepHandler.removeCallbacks(beepRunnable);
        beepRunnable = null;
    }

    /**
     * Sends the stop intent only after a flash was started, so ticks without overspeed broadcast
     * nothing.
     */
    private void stopFlash() {
        if (flashActive) {
            flashActive = false;
            lastFlashFrequency = 0;
            localBroadcastManager.sendBroadcast(OverspeedFlashIntent.createStopIntent());
        }
    }

    /**
     * Broadcasts only when the interval changes; e.g. two ticks at 1000 send one start intent, and
     * a new interval sends another start with no stop in between.
     */
    private void startFlash(int duration) {
        if (duration != lastFlashFrequency) {
            lastFlashFrequency = duration;
            if (!flashActive) {
                flashActive = true;
            }
            localBroadcastManager.sendBroadcast(OverspeedFlashIntent.createStartIntent(duration));
        }
    }

    @Override
    protected void onQuit() {
        // Removes any pending tick and beep runs so nothing reschedules, then unregisters the
        // thread from local broadcasts.
        flashHandler.removeCallbacks(flashRunnable);
        beepHandler.removeCallbacks(beepRunnable);
        localBroadcastManager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // Both registrations hand this thread's looper to the broadcast manager and the
        // dispatcher.
        localBroadcastManager.registerThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this.getLooper());
        threadDispatcherService.registerThread(ThreadDispatcherService.ThreadCallback.OVERSPEED_THREAD, getLooper());
        // Each new Handler() binds to this controller thread's looper. The first tick is only
        // posted, so it runs after this method returns, by which time beepHandler is assigned.
        flashHandler = new Handler();
        flashHandler.post(flashRunnable);
        beepHandler = new Handler();
        // Each emitted SpeedLimit is passed to setSpeedLimit.
        speedLimitService.getSpeedLimitObservable().subscribe(this::setSpeedLimit);
    }

    /**
     * Empty nested class with no members.
     */
    static public class SoundOverSpeedMode {}
}
