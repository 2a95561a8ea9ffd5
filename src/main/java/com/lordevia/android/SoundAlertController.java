/*
 * Runs on its own background looper thread and turns alert, speed limit, location, GPS, tunnel and
 * mute broadcasts into sound, vibration and overspeed beep or flash broadcasts. Broadcast
 * receivers bound to the OVERSPEED_THREAD callback feed the onXxx handlers, which update shared
 * fields: the alerts map, the speed limits, location, gpsDisabled, tunnelMode and alertMuted. The
 * alert handlers announce new alerts, play bip reminders and speed limit change sounds. The static
 * checkOverspeed reads the same fields to choose a beep and flash frequency, from the active
 * alerts or from the map speed limit. It routes these through the update and stop helpers, which
 * broadcast only when the state or frequency changes. The receivers and the handler exist only
 * between onLooperPrepared and onLooperFinished.
 */
package com.lordevia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Process;
import android.os.Vibrator;

import com.lordevia.application.Poi;
import com.lordevia.display.PoiDisplay;
import com.lordevia.service.android.Settings;
import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.CustomLocalBroadcastManager.ThreadCallback;
import com.fenlerix.android.app.broadcast.AlertBroadcastReceiver;
import com.fenlerix.android.app.broadcast.AlertBroadcastReceiver$IAlertChanged;
import com.fenlerix.android.app.broadcast.GpsStateBroadcastReceiver;
import com.fenlerix.android.app.broadcast.GpsStateBroadcastReceiver$IGpsStateChanged;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver.ILocationChanged;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver;
import com.fenlerix.android.app.broadcast.SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged;
import com.fenlerix.android.app.broadcast.SpeedLimitBroadcastReceiver;
import com.fenlerix.android.app.broadcast.SpeedLimitBroadcastReceiver$ISpeedLimitListener;
import com.fenlerix.android.app.intent.ChangeOverspeedIntent;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;
import com.fenlerix.android.app.intent.SoundIntent;
import com.fenlerix.android.app.intent.SoundIntent$SoundAction;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.icoyote.app.ICoyoteSettings$AlertAnnounceType;
import com.fenlerix.android.jump.service.GlobalJumpConfig;
import com.fenlerix.android.ui.broadcast.AlertMuteBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.AlertMuteBroadcastReceiver$IAlertMuteChanged;
import com.fenlerix.android.ui.broadcast.TunnelModeBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.TunnelModeBroadcastReceiver$ITunnelModeChanged;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver$IAlertUpdated;
import com.fenlerix.android.ui.intent.AlertMuteIntent;
import com.fenlerix.library.common.exception.PlayNoSoundException;
import com.fenlerix.library.common.model.alertprofile.WelraLorProfile;
import com.fenlerix.library.common.model.alertprofile.WelraLorProfile$OverspeedType;
import com.fenlerix.library.common.model.profile.AppProfileModel;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.rennorex.location.Location;
import com.rennorex.math.units.SpeedUtils;

import eu.rennorex.android.handler.NSHandlerThread;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible to handle the sound alerts and overspeed feedback.
 */
public class SoundAlertController extends NSHandlerThread implements AlertBroadcastReceiver$IAlertChanged,
        GpsStateBroadcastReceiver$IGpsStateChanged,
        LocationBroadcastReceiver.ILocationChanged,
        SettingsConfigurationChangedReceiver.ISettingsConfigurationChanged,
        SpeedLimitBroadcastReceiver$ISpeedLimitListener,
        AlertMuteBroadcastReceiver$IAlertMuteChanged,
        TunnelModeBroadcastReceiver$ITunnelModeChanged,
        UpdateAlertBroadcastReceiver$IAlertUpdated {

    /**
     * Used only to look up the vibrator system service when an alert is announced.
     */
    private final Context context;
    private static Logger logger = LoggerFactory.getLogger("OverSpeedController");
    final Settings settings;
    /**
     * Beep and flash state are tracked separately so each can be started, updated or stopped on
     * its own; a last frequency of 0 means nothing is playing.
     */
    private boolean overspeedBeepActive;
    private boolean overspeedFlashActive;
    private int lastBeepFrequency;
    private int lastFlashFrequency;
    /**
     * Supplies the unlock, app and alert profiles that gate overspeed feedback and pick
     * frequencies and sounds.
     */
    final GlobalJumpConfig jumpConfig;
    private final ApplicationConfiguration appConfiguration;
    private final LocationBroadcastReceiver locationReceiver;
    private final AlertBroadcastReceiver alertReceiver;
    private final SpeedLimitBroadcastReceiver speedLimitReceiver;
    private final UpdateAlertBroadcastReceiver updateAlertReceiver;
    private final GpsStateBroadcastReceiver gpsStateReceiver;
    private final TunnelModeBroadcastReceiver tunnelModeReceiver;
    private final SettingsConfigurationChangedReceiver settingsConfigReceiver;
    private final AlertMuteBroadcastReceiver alertMuteReceiver;
    /**
     * Active alerts keyed by unique id; iterations and compound updates lock on this map so the
     * overspeed check sees a consistent set.
     */
    final ConcurrentHashMap<String, AlertModelOld> alerts;
    /**
     * Time in milliseconds at which each alert id was last stopped, used to suppress a repeat
     * announce when the same alert restarts soon after.
     */
    private final ConcurrentHashMap<String, Long> stoppedAlertTimes;
    /**
     * Posted on the handler once the looper is ready and removed from it when the looper finishes.
     */
    Runnable overspeedCheckTask;
    /**
     * Map speed limit and its type from onSpeedLimitChanged; the type chooses the checkOverspeed
     * branch, and the value drives updateOverspeedFeedback.
     */
    int speedLimitValue;
    int speedLimitType;
    /**
     * Created in onLooperPrepared, so it is null before the looper runs.
     */
    Handler handler;
    private CustomLocalBroadcastManager broadcastManager;
    private int speedLimit; // only used for speed limit changed announces
    /**
     * Latest location, or null until the first location broadcast; null disables speed
     * comparisons.
     */
    Location location;
    /**
     * Cleared by any location update as well as by onGpsEnabled.
     */
    boolean gpsDisabled;
    boolean tunnelMode;
    /**
     * Cleared by resetMute whenever an alert starts or the last alert stops.
     */
    boolean alertMuted = false;
    /**
     * Read by every priority lookup; onSettingsConfigurationChanged replaces the whole reference
     * rather than mutating it.
     */
    private SettingsConfiguration settingsConfiguration;
    /**
     * When non-null, speed limit change announces and bips are not broadcast from onAlertUpdated.
     */
    private SoundAlertController$SoundAlertControllerDelegate delegate;

    /**
     * Instantiates Handler thread and assigns required objects for later use
     *
     * @param context              android context
     * @param settings             app settings
     * @param jumpConfig           jump configuration
     * @param appConfiguration     app configuration
     * @param service              coyote service
     * @param broadcastManager     custom broadcast manager
     */
    public SoundAlertController(Context context, Settings settings, GlobalJumpConfig jumpConfig, ApplicationConfiguration appConfiguration, ValriLin service, CustomLocalBroadcastManager broadcastManager) {

        // The thread name and background priority are fixed; the looper does not start until the
        // thread itself is started.
        super("OverSpeedController", Process.THREAD_PRIORITY_BACKGROUND);

        this.context = context;
        this.settings = settings;
        this.broadcastManager = broadcastManager;
        this.jumpConfig = jumpConfig;
        this.appConfiguration = appConfiguration;

        // Receivers are only built here; their callbacks are tied to the OVERSPEED_THREAD
        // callback, which is registered with the looper later in onLooperPrepared.
        locationReceiver = new LocationBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        alertReceiver = new AlertBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        speedLimitReceiver = new SpeedLimitBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        updateAlertReceiver = new UpdateAlertBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        gpsStateReceiver = new GpsStateBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        tunnelModeReceiver = new TunnelModeBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        settingsConfigReceiver = new SettingsConfigurationChangedReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);
        alertMuteReceiver = new AlertMuteBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, this);

        // Both maps start empty and zeroed limits mean no speed limit is known yet.
        alerts = new ConcurrentHashMap<>();
        stoppedAlertTimes = new ConcurrentHashMap<>();
        speedLimit = 0;
        speedLimitValue = 0;
        speedLimitType = 0;

        settingsConfiguration = new SettingsConfiguration();
        // The configuration is filled once from the passed service here and refreshed later from
        // the application service on each settings change.
        service.fillSettingsConfiguration(settingsConfiguration);

        // The task receives this controller so it can reach the package-private fields and
        // helpers.
        overspeedCheckTask = new OverspeedCheckTask(this);
    }

    /**
     * Called once the looper is prepared: registers the receivers and starts the overspeed check
     *
     */
    @Override
    protected void onLooperPrepared() {

        super.onLooperPrepared();
        // The thread must be registered before any receiver, because receivers bound to
        // OVERSPEED_THREAD need a looper to deliver on.
        broadcastManager.registerThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, getLooper());

        // Register broadcast receivers
        broadcastManager.registerReceiver(locationReceiver, LocationBroadcastReceiver.createIntentFilter());
        // The update alert receiver is left out here because its filter depends on a specific
        // alert; onAlertStarted registers it.
        broadcastManager.registerReceiver(alertReceiver, AlertBroadcastReceiver.createIntentFilter());
        broadcastManager.registerReceiver(speedLimitReceiver, SpeedLimitBroadcastReceiver.createIntentFilter());
        broadcastManager.registerReceiver(gpsStateReceiver, GpsStateBroadcastReceiver.createIntentFilter());
        broadcastManager.registerReceiver(tunnelModeReceiver, TunnelModeBroadcastReceiver.createIntentFilter());
        broadcastManager.registerReceiver(settingsConfigReceiver, SettingsConfigurationChangedReceiver.createIntentFilter());
        broadcastManager.registerReceiver(alertMuteReceiver, AlertMuteBroadcastReceiver.createIntentFilter());

        // The no-argument Handler binds to the looper of the calling thread, so the overspeed task
        // runs on this controller's thread.
        handler = new Handler();

        // Start overspeed check
        handler.post(overspeedCheckTask);
    }

    /**
     * Tears down in reverse order of setup: receivers first, then the pending overspeed task, then
     * the thread registration, so no callback arrives for an unregistered thread.
     */
    @Override
    protected void onLooperFinished() {

        // Unregister broadcast receivers
        broadcastManager.unregisterReceiver(locationReceiver);
        broadcastManager.unregisterReceiver(alertReceiver);
        broadcastManager.unregisterReceiver(speedLimitReceiver);
        // Unregistered unconditionally, whether or not an alert is still active.
        broadcastManager.unregisterReceiver(updateAlertReceiver);
        broadcastManager.unregisterReceiver(gpsStateReceiver);
        broadcastManager.unregisterReceiver(tunnelModeReceiver);
        broadcastManager.unregisterReceiver(settingsConfigReceiver);
        broadcastManager.unregisterReceiver(alertMuteReceiver);

        // Drops the pending overspeed task so it does not run after the looper ends.
        handler.removeCallbacks(overspeedCheckTask);

        broadcastManager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);

        super.onLooperFinished();
    }

    /**
     *
     * Helper method to find the current alert with the highest priority
     *
     * @return alert with higher priority
     */
    private AlertModelOld findHighestPriorityAlert() {

        // Locks the map so concurrent start, update or stop calls cannot change the set while it
        // is scanned.
        synchronized (alerts) {

            AlertModelOld nearestAlert = null;
            // Starting at 0 means an alert with priority 0 is never chosen; an empty map or all
            // zero priorities return null.
            int nearestAlertPriority = 0;

            for (AlertModelOld alert : alerts.values()) {
                int priority = PoiDisplay.getPriority(alert.getPoiType(), settingsConfiguration);
                // Strict comparison keeps the first alert met among equal priorities, in the map's
                // iteration order.
                if (priority > nearestAlertPriority) {
                    nearestAlert = alert;
                    nearestAlertPriority = priority;
                }
            }

            return nearestAlert;
        }
    }

    /**
     *
     * Handles start_alert event. Starts the first audio announce and listens to the updates of the alert
     *
     * @param alert new alert
     */
    @Override
    public final void onAlertStarted(AlertModelOld alert) {

        synchronized (alerts) {
            // A restarted alert with the same id replaces the previous entry.
            alerts.put(alert.getUniqueId(), alert);
        }
        // Sets the reference that onAlertUpdated compares against, so an update with the same
        // limit triggers no speed limit change sound.
        speedLimit = alert.getSpeedLimit();

        // Registered with a filter built from this alert; onAlertStopped unregisters it only once
        // no alert remains.
        broadcastManager.registerReceiver(updateAlertReceiver, UpdateAlertBroadcastReceiver.createIntentFilter(alert));

        // Reset mute state
        resetMute();

        // Drop stop times older than 10 seconds
        final long currentTime = System.currentTimeMillis();
        // Cleans up before the lookup below; for example, an entry stopped 12000 ms ago is
        // removed, while one stopped 8000 ms ago stays and blocks the announce.
        for (Iterator<Map.Entry<String, Long>> it = stoppedAlertTimes.entrySet().iterator(); it.hasNext(); ) {
            if (currentTime - it.next().getValue() > 10000) {
                it.remove();
            }
        }

        // Announce unless the alert was stopped recently or the announce is forced
        if (stoppedAlertTimes.get(alert.getUniqueId()) == null || alert.isForcedAnnounce()) {
            // The bip and the voice announce are gated separately by the same priority.
            final int priority = PoiDisplay.getPriority(alert.getPoiType(), settingsConfiguration);

            // Runs whenever the announce branch is reached, before vibration and the voice
            // announce.
            if (PoiDisplay.isBipEnabled(priority)) {
                broadcastManager.sendBroadcast(new SoundIntent(SoundIntent$SoundAction.PLAY_BIP_ALERT_ANNOUNCE, alert));
            }

            ICoyoteNewApplication app = ICoyoteNewApplication.getInstance();

            // Requires both the user setting and the application's vibration policy; the vibration
            // lasts 500 ms.
            if (app.getSettings().getBoolean("vibrator") && app.getVibrationPolicy().isVibrationAllowed()) {
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
            }

            if (PoiDisplay.isAnnounceEnabled(priority)) {
                // Send intent
                final SoundIntent$SoundAction announceAction = ((ICoyoteSettings) settings).getAlertAnnounceType() == ICoyoteSettings$AlertAnnounceType.PRE_RECORDED ? SoundIntent$SoundAction.PLAY_ALERT_ANNOUNCE : SoundIntent$SoundAction.PLAY_ALERT_ANNOUNCE_TTS;
                // The alert's speed limit is passed along so the announce can include it; the
                // action depends on whether pre-recorded or text-to-speech announces are
                // configured.
                broadcastManager.sendBroadcast(SoundIntent.createAnnounce(announceAction, alert, speedLimit));
            }
        }

    }

    /**
     * Clears the mute flag and tells the UI, even if it was not muted.
     */
    private void resetMute() {
        alertMuted = false;
        broadcastManager.sendUiBroadcast(new AlertMuteIntent(alertMuted));
    }

    /**
     *
     * Handles update_alert event. Plays the bip reminders and the speed limit changes
     *
     * @param alert alert to update
     */
    @Override
    public final void onAlertUpdated(AlertModelOld alert) {

        // Bip reminders are handled first and independently; the speed limit change logic below
        // runs even when reminders are suppressed.
        synchronized (alerts) {
            alerts.put(alert.getUniqueId(), alert);
        }

        // Update bipreminders
        if (!alertMuted && !tunnelMode) {
            // Progress is treated as a percentage of the approach to the alert.
            final int distancePercent = alert.getProgress();
            if (settings.isBipReminderEnabled(alert.getPoiType())) {
                int beepNumber = 0;
                // Each quarter fires once, because the reminder stored on the alert must be lower;
                // for example, progress 80 with reminder 2 gives beep 3, and progress 90 gives
                // none, since it lies between 87 and 99.
                if (distancePercent >= 25) {
                    // 99% -> beep 4, 75% -> beep 3, 50% -> beep 2, 25% -> beep 1
                    if (distancePercent >= 99 && alert.getBipReminder() < 4) {
                        beepNumber = 4;
                    } else if (distancePercent >= 75 && distancePercent < 87 && alert.getBipReminder() < 3) {
                        beepNumber = 3;
                    } else if (distancePercent >= 50 && distancePercent < 62 && alert.getBipReminder() < 2) {
                        beepNumber = 2;
                    } else if (distancePercent >= 25 && distancePercent < 37 && alert.getBipReminder() <= 0) {
                        beepNumber = 1;
                    }
                }
                // Storing the beep number on the alert keeps later updates in the same window from
                // replaying it.
                if (beepNumber != 0) {
                    alert.setBipReminder(beepNumber);
                    broadcastManager.sendBroadcast(SoundIntent.createBipReminder(SoundIntent$SoundAction.PLAY_BIP_REMINDER, alert, beepNumber, distancePercent));
                }
            }
        }

        // Limit change
        final int newSpeedLimit = alert.getSpeedLimit();
        // Returns when the limit is unchanged, so later updates with the same value produce no
        // sound.
        if (speedLimit == newSpeedLimit) {
            return;
        }
        speedLimit = newSpeedLimit;

        // The new limit is stored before the mute check, so a change that arrives while muted is
        // not replayed later.
        if (!alertMuted) {
            // The alert profile decides per POI type and country whether limit changes are voiced.
            if (jumpConfig.getWelraLorProfile().shouldPlaySpeedLimitChange(alert.getPoiType(), alert.getCountryCode())) {
                // A new limit of 0 or -111 is recorded silently; 255 takes the bip-only branch
                // below.
                if (newSpeedLimit == -111 || newSpeedLimit == 0) {
                    // We don't play anything
                } else if (newSpeedLimit != 255) {

                    // New limit value: we play a bip, then announce the limit value
                    AlertModelOld nearestAlert = findHighestPriorityAlert();
                    // The announce is voiced for the highest priority alert, which may differ from
                    // the alert that was updated.
                    if (nearestAlert != null) {

                        // We play the alert bip first
                        if (delegate != null) {
                            SoundIntent$SoundAction action1 = SoundIntent$SoundAction.PLAY_BIP_ALERT_ANNOUNCE;
                        } else {
                            // The bip is sent for the updated alert, not for the highest priority
                            // one.
                            broadcastManager.sendBroadcast(new SoundIntent(SoundIntent$SoundAction.PLAY_BIP_ALERT_ANNOUNCE, alert));
                        }

                        // Over speeding, or the speed cannot be compared with the limit
                        boolean shouldDisplayAlerts =
                                location == null || speedLimit == 0 || speedLimit == 0xFF || speedLimit == -111 || (int) SpeedUtils.convert(location.getSpeed(), 0, 1) > speedLimit;

                        // TTS Alerts
                        if (shouldDisplayAlerts && PoiDisplay.isAnnounceEnabled(PoiDisplay.getPriority(nearestAlert.getPoiType(), settingsConfiguration)) && !tunnelMode) {
                            // Send intent
                            final SoundIntent$SoundAction announceAction = (((ICoyoteSettings) settings).getAlertAnnounceType() == ICoyoteSettings$AlertAnnounceType.PRE_RECORDED ? SoundIntent$SoundAction.PLAY_ALERT_SPEED_LIMIT_CHANGED_ANNOUNCE : SoundIntent$SoundAction.PLAY_ALERT_SPEED_LIMIT_CHANGED_ANNOUNCE_TTS);
                            // Reached only if there is no location, the limit cannot be compared,
                            // or the converted speed exceeds the new limit. For example, at limit
                            // 50 a converted speed of 45 skips the voice announce, and 55 plays
                            // it.
                            if (delegate == null) {
                                broadcastManager.sendBroadcast(SoundIntent.createAnnounce(announceAction, nearestAlert, speedLimit));
                            }
                        }
                    }
                } else {
                    // Limit value 255: we only play an informative bip
                    AlertModelOld nearestAlert = findHighestPriorityAlert();
                    // Only the bip is played, and only when the highest priority alert has
                    // non-zero priority and tunnel mode is off.
                    if (nearestAlert != null) {
                        if (PoiDisplay.getPriority(nearestAlert.getPoiType(), settingsConfiguration) != 0 && !tunnelMode) {
                            if (delegate != null) {
                                SoundIntent$SoundAction action1 = SoundIntent$SoundAction.PLAY_BIP_ALERT_ANNOUNCE;
                            } else {
                                broadcastManager.sendBroadcast(new SoundIntent(SoundIntent$SoundAction.PLAY_BIP_ALERT_ANNOUNCE, nearestAlert));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     *
     * Handles stop_alert event. Marks alert as stopped and removes alert reference from the
     * ConcurrentHashMap list. Stops listening to alert updates if the list is empty
     *
     * @param alert stopped alert
     */
    @Override
    public final void onAlertStopped(AlertModelOld alert) {

        // The removal, the stop time and the emptiness check happen under one lock, so a
        // concurrent start cannot slip in between.
        synchronized (alerts) {

            // Remove alert
            alerts.remove(alert.getUniqueId());
            // The stop time lets onAlertStarted skip the announce if this id restarts within 10
            // seconds.
            stoppedAlertTimes.put(alert.getUniqueId(), System.currentTimeMillis());

            // Check if all alerts are removed
            if (alerts.size() == 0) {

                // Mute lasts only while alerts are active, so it is cleared and the per-alert
                // update receiver is released once the map empties.
                resetMute();

                broadcastManager.unregisterReceiver(updateAlertReceiver);

            }
        }
    }

    /**
     * Broadcast a notification to start the beep, or to change its frequency
     *
     * @param city      beep sound
     * @param frequency beep frequency
     */
    private void updateOverspeedBeep(String city, int frequency) {

        // A repeat of the current frequency sends nothing; because lastBeepFrequency starts at 0,
        // a call with frequency 0 is also ignored.
        if (frequency == lastBeepFrequency) {
            return;
        }
        lastBeepFrequency = frequency;

        // The first call sends a start broadcast with the sound; later changes send an update.
        if (!overspeedBeepActive) {
            overspeedBeepActive = true;
            broadcastManager.sendBroadcast(ChangeOverspeedIntent.createStart(city, frequency));
        } else {
            broadcastManager.sendBroadcast(ChangeOverspeedIntent.createUpdate(city, frequency));
        }
    }

    /**
     * Broadcast a notification to turn off overspeed beep
     *
     */
    final void stopOverspeedBeep() {
        // Stopping is idempotent: the stop broadcast is sent only if a beep is active, and
        // resetting the frequency to 0 makes the next non-zero frequency restart it.
        if (overspeedBeepActive) {
            overspeedBeepActive = false;
            lastBeepFrequency = 0;
            broadcastManager.sendBroadcast(ChangeOverspeedIntent.createStop());
        }
    }

    /**
     * Broadcast a notification to indicate the flash feedback
     *
     * @param frequency flash frequency
     */
    private void updateOverspeedFlash(int frequency) {

        // A repeat of the same frequency sends nothing.
        if (frequency == lastFlashFrequency) {
            return;
        }
        lastFlashFrequency = frequency;

        if (!overspeedFlashActive) {
            overspeedFlashActive = true;
        }

        // Unlike the beep, each frequency change sends a start broadcast to the UI; there is no
        // separate update intent.
        broadcastManager.sendUiBroadcast(OverspeedFlashIntent.createStart(frequency));
    }

    /**
     * Broadcast a notification to turn off overspeed flash
     */
    final void stopOverspeedFlash() {
        // Sends the stop only if a flash is active, and resets the frequency so the next flash
        // sends again.
        if (overspeedFlashActive) {
            overspeedFlashActive = false;
            lastFlashFrequency = 0;
            broadcastManager.sendUiBroadcast(OverspeedFlashIntent.createStop());
        }
    }

    /**
     * Checks if user speed exceeds determined tolerance percentage of the map speed limit. If it does,
     * triggers the overspeed beep and flash
     *
     */
    final void updateOverspeedFeedback() {

        // Derives overspeed feedback from the map speed limit alone: 1 means no feedback, 2 means
        // between the warning speed and the limit, 4 means above the warning speed.
        int tolerance = 1;

        // With no location, or a limit of -1, 0, 255 or -111, tolerance stays 1 and all feedback
        // stops.
        if (location != null && speedLimitValue != -1 && speedLimitValue != 0 && speedLimitValue != 0xFF && speedLimitValue != -111) {
            // The warning speed is a percentage of the limit. For example, a limit of 90 with the
            // setting at 90 gives 81; speed 85 gives tolerance 2 and speed 95 gives 4. With the
            // setting at 110 the warning speed is 99, so 2 cannot occur, and speed 100 gives 4.
            final int warningSpeed = (int) speedLimitValue * this.settings.getInt("OST_SPEEDLIMIT") / 100;
            final int speed = (int) SpeedUtils.convert(location.getSpeed(), 0, 1);

            // The first branch holds only when the warning speed lies below the limit; otherwise
            // any speed above the warning speed goes to 4.
            if (warningSpeed < speedLimitValue && speed > warningSpeed && speed <= speedLimitValue) {
                tolerance = 2;
            } else if (speed > warningSpeed) {
                tolerance = 4;
            } else {
                tolerance = 1;
            }
        }

        // Tolerances 2 and 4 are handled the same way; the difference does not change the
        // frequency here.
        if (tolerance > 1) {

            // If locked, do nothing
            if (!jumpConfig.getUnlockProfile().isMapOverspeedBeepUnlocked()) {
                // Returning here leaves any beep or flash that is already active untouched.
                return;
            }

            final int frequency;

            final AppProfileModel profile = jumpConfig.getAppProfile();
            // The map-based feedback always uses the degraded frequency from the app profile.
            frequency = profile.getDegradedOverspeedBeepFrequency();

            // Beep
            if (settings.getBoolean("speed_limitation_overspeed_beep")) {
                // The beep sound comes from the app profile's map overspeed beep.
                updateOverspeedBeep(profile.getMapOverspeedBeep(), frequency);
            } else {
                stopOverspeedBeep();
            }

            // Screen flash
            if (settings.getBoolean("speed_limitation_flash_screen")) {
                // The flash uses the same frequency as the beep.
                updateOverspeedFlash(frequency);
            } else {
                stopOverspeedFlash();
            }
        } else {
            // Not over speeding (anymore), turn off feedback
            stopOverspeedBeep();
            // The stop helpers send nothing if feedback is already off, so calling them on every
            // check is cheap.
            stopOverspeedFlash();
        }
    }

    /**
     * Returns the frequency to be applied according to progress
     *
     * @param rateMin      progress at the start of the range
     * @param rateMax      progress at the end of the range
     * @param freqMax      frequency at the start of the range
     * @param freqMin      frequency at the end of the range
     * @param warningRatio progress value to calculate the corresponding frequency
     * @return frequency value to be applied, 0 if the range is empty
     */
    static int interpolateFrequency(int rateMin, int rateMax, int freqMax, int freqMin, int warningRatio) {
        // An empty range returns 0, which avoids dividing by zero.
        if (rateMin == rateMax) {
            return 0;
        } else {
            // Each factor uses integer division. For example, (50, 100, 3000, 1000, 75): 100/50 =
            // 2, 2000/100 = 20, and 3000 - 25*2*20 = 2000. A range wider than 100 makes
            // 100/(rateMax-rateMin) equal 0 and returns freqMax.
            return freqMax - (warningRatio - rateMin) * (100 / (rateMax - rateMin)) * ((freqMax - freqMin) / 100);
        }
    }

    /**
     * Handles location changed by saving latest location until next check
     *
     * @param location user location
     */
    @Override
    public final void onLocationChanged(Location location) {
        // Any location update counts as proof that GPS works again.
        this.gpsDisabled = false;
        this.location = location;
    }

    /**
     * Handles speed limit changed by updating internal variable next use
     *
     * @param speedLimit new speed limit
     * @param type       speed limit type
     */
    @Override
    public final void onSpeedLimitChanged(int speedLimit, int type) {

        logger.debug("SPEED LIMIT CHANGED : " + speedLimit + " / " + type);

        // Stored for the periodic check; a value of -1 makes case 3 of checkOverspeed fall back to
        // each alert's own limit.
        speedLimitValue = speedLimit;
        speedLimitType = type;
    }

    /**
     * GPS state changes are tracked through onGpsEnabled and onGpsDisabled instead.
     */
    @Override
    public final void onStateChanged() {}

    /**
     * Handles tunnel mode toggle
     *
     * @param tunnelModeActivated whether tunnel mode is on
     */
    @Override
    public final void onTunnelModeChanged(boolean tunnelModeActivated) {

        // While set, bip reminders, announces and overspeed feedback are suppressed.
        this.tunnelMode = tunnelModeActivated;
    }

    /**
     * Handles GPS disable
     *
     */
    @Override
    public final void onGpsDisabled() {
        // Makes checkOverspeed stop all overspeed feedback until the next location update or
        // enable event.
        this.gpsDisabled = true;
    }

    /**
     * Handles GPS enable
     *
     */
    @Override
    public final void onGpsEnabled() {
        this.gpsDisabled = false;
    }

    /**
     * Handles settings configuration change by updating settings configuration
     *
     */
    @Override
    public final void onSettingsConfigurationChanged() {

        logger.debug("onSettingsConfigurationChanged");

        // A fresh object is filled and then assigned, so readers never see a partly filled
        // configuration.
        final SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        CoyoteApplication.getInstance().getService().fillSettingsConfiguration(settingsConfiguration);
        this.settingsConfiguration = settingsConfiguration;
    }

    /**
     * Handles muting of alerts, and stops the sound in progress while muted
     *
     * @param alertMuted whether alerts are muted
     */
    @Override
    public final void onAlertMuteChanged(boolean alertMuted) {
        // A mute request while already muted still stops the announce in progress below.
        if (alertMuted != this.alertMuted) {
            this.alertMuted = alertMuted;
        }

        // Unmuting does not replay anything; it only lets later sounds through.
        if (this.alertMuted) {
            CoyoteSoundController.getInstance().stopLastAnnounce();
        }
    }

    /**
     * Periodic overspeed check. Uses the overspeed settings of the current alerts, or the map speed
     * limit if no alert feedback applies
     *
     * @param controller controller to check
     */
    static void checkOverspeed(SoundAlertController controller) {
        // Tunnel mode or disabled GPS skips the switch and falls to the stop calls at the end.
        if (!controller.tunnelMode && !controller.gpsDisabled) {
            // Types 1, 2 and 4 use map-limit feedback, type 3 combines the active alerts with the
            // limit, and any other type stops feedback.
            switch (controller.speedLimitType) {
                case 1:
                case 2:
                case 4:
                    controller.updateOverspeedFeedback();
                    return;
                case 3: {
                    // Without a location the switch is left and the method falls to the stop calls
                    // at the end.
                    if (controller.location == null) {
                        break;
                    }
                    final WelraLorProfile profile = controller.jumpConfig.getWelraLorProfile();
                    // The speed is converted the same way as in updateOverspeedFeedback, so both
                    // compare against limits in the same unit.
                    final int speed = (int) SpeedUtils.convert(controller.location.getSpeed(), 0, 1);

                    // Levels: 1 = none, 8 = above warning speed, 16 = above average speed limit, 32 = above limit
                    int maxLevel;
                    int beepFrequency;
                    int flashFrequency;
                    String beepSound;

                    // The scan holds the alerts lock so start, update and stop handlers cannot
                    // change the map mid-loop; the feedback is sent after the lock is released.
                    synchronized (controller.alerts) {
                        beepSound = "";
                        maxLevel = 1;
                        beepFrequency = 0;
                        flashFrequency = 0;

                        // Alerts that the profile does not flag for overspeed warnings are skipped
                        // entirely.
                        for (AlertModelOld alert : controller.alerts.values()) {
                            if (!profile.shouldWarnAboutOverspeed(alert.getPoiType(), alert.getCountryCode())) {
                                continue;
                            }

                            final int limit;
                            // The map limit takes precedence over the alert's own limit unless it
                            // is -1.
                            if (controller.speedLimitValue != -1) {
                                limit = controller.speedLimitValue;
                            } else {
                                limit = alert.getSpeedLimit();
                            }

                            final Poi poiType = alert.getPoiType();
                            // For example, a tolerance of 90 with limit 50 gives warning speed 45,
                            // so speed 48 gives level 8 and 55 gives 32; a tolerance of 110 gives
                            // 55, so speed 52 goes on to the average speed test.
                            final int warningSpeed = (int) (controller.settings.getOverspeedTolerance(poiType) * limit / 100.0F);

                            int level;
                            // Limits of 255, 0 or -111 leave the alert at level 1, so it is
                            // skipped.
                            if (limit != 255 && limit != 0 && limit != -111) {
                                final int averageSpeed = (int) alert.getCurrentAverageSpeed();
                                final int averageSpeedLimit = alert.getAverageSpeedLimit();

                                if (warningSpeed < limit && speed > warningSpeed && speed <= limit) {
                                    level = 8;
                                } else if (speed > warningSpeed) {
                                    level = 32;
                                } else if (averageSpeedLimit > 0 && averageSpeed > averageSpeedLimit && maxLevel != 32) {
                                    // The average speed level is not used once an earlier alert
                                    // has already reached level 32.
                                    level = 16;
                                } else {
                                    level = 1;
                                }
                            } else {
                                level = 1;
                            }

                            // Keeps only alerts at or above the highest level chosen so far; a
                            // level-8 alert is skipped after a level-32 one.
                            if (level < maxLevel || level == 1) {
                                continue;
                            }

                            final Settings settings = controller.settings;
                            final UnlockProfileModel unlockProfile = controller.jumpConfig.getUnlockProfile();
                            // The overspeed type comes from the alert profile per POI type and
                            // country, and selects how the frequency is computed.
                            final WelraLorProfile$OverspeedType overspeedType = controller.jumpConfig.getWelraLorProfile()
                                    .getOverspeedType(alert.getPoiType(), alert.getCountryCode());

                            int frequency;
                            switch (overspeedType) {
                                case DEGRADED:
                                    frequency = controller.jumpConfig.getAppProfile().getDegradedOverspeedBeepFrequency();
                                    break;
                                case NORMAL:
                                    // Levels 2 and 4 never arise in this loop, which only produces
                                    // 1, 8, 16 or 32.
                                    switch (level) {
                                        case 2:
                                        case 4:
                                            frequency = 6000;
                                            break;
                                        case 8:
                                            frequency = 3000;
                                            break;
                                        case 16:
                                            frequency = 5000;
                                            break;
                                        case 32:
                                            frequency = 2000;
                                            break;
                                        default:
                                            frequency = 0;
                                            break;
                                    }
                                    break;
                                case ACCORDING_TO_QUARTER: {
                                    final int progress = alert.getProgress();
                                    final AppProfileModel appProfile = controller.jumpConfig.getAppProfile();

                                    // Radar and zone types use progress tiers from the app
                                    // profile; any other POI type gets frequency 0.
                                    if (PoiDisplay.isRadar(alert.getPoiType())) {
                                        if (progress > appProfile.getRadarOverspeedBeepSecondTierLimit()) {
                                            // Past the second tier, radar frequency moves from the
                                            // third tier's start value toward its end value as
                                            // progress grows.
                                            frequency = interpolateFrequency(appProfile.getRadarOverspeedBeepSecondTierLimit(),
                                                    appProfile.getRadarOverspeedBeepThirdTierLimit(),
                                                    appProfile.getRadarOverspeedBeepThirdTierStartFrequency(),
                                                    appProfile.getRadarOverspeedBeepThirdTierEndFrequency(),
                                                    progress);
                                        } else if (progress > appProfile.getRadarOverspeedBeepFirstTierLimit()) {
                                            frequency = appProfile.getRadarOverspeedBeepSecondTierFrequency();
                                        } else {
                                            frequency = appProfile.getRadarOverspeedBeepFirstTierFrequency();
                                        }
                                    } else if (PoiDisplay.isZone(alert.getPoiType())) {
                                        // Zones use a fixed fourth-tier frequency past the third
                                        // tier and interpolate only between the second and third
                                        // tiers.
                                        if (progress > appProfile.getZoneOverspeedBeepThirdTierLimit()) {
                                            frequency = appProfile.getZoneOverspeedBeepFourthTierFrequency();
                                        } else if (progress > appProfile.getZoneOverspeedBeepSecondTierLimit()) {
                                            frequency = interpolateFrequency(appProfile.getZoneOverspeedBeepSecondTierLimit(),
                                                    appProfile.getZoneOverspeedBeepThirdTierLimit(),
                                                    appProfile.getZoneOverspeedBeepThirdTierStartFrequency(),
                                                    appProfile.getZoneOverspeedBeepThirdTierEndFrequency(),
                                                    progress);
                                        } else if (progress > appProfile.getZoneOverspeedBeepFirstTierLimit()) {
                                            frequency = appProfile.getZoneOverspeedBeepSecondTierFrequency();
                                        } else {
                                            frequency = appProfile.getZoneOverspeedBeepFirstTierFrequency();
                                        }
                                    } else {
                                        frequency = 0;
                                    }
                                    break;
                                }
                                default:
                                    frequency = 0;
                                    break;
                            }

                            // Beep: keep the fastest frequency
                            if (settings.isOverspeedBeepEnabled(alert.getPoiType())) {
                                if (unlockProfile.isAlertOverspeedBeepUnlocked()) {
                                    // Keeps the smallest positive frequency; while none is set,
                                    // any value is taken, including 0. For example, alerts at 3000
                                    // then 2000 leave 2000.
                                    if (frequency < beepFrequency && frequency > 0 || beepFrequency == 0) {
                                        try {
                                            // If the profile raises PlayNoSoundException, the
                                            // level and frequency are still recorded and beepSound
                                            // keeps its previous value, which may be empty.
                                            beepSound = profile.getOverspeedBeep(alert.getPoiType(), alert.getCountryCode());
                                            maxLevel = level;
                                            beepFrequency = frequency;
                                        } catch (PlayNoSoundException exception) {
                                            ThrowableExtension.printStackTrace(exception);
                                            maxLevel = level;
                                            beepFrequency = frequency;
                                        }
                                    }
                                } else {
                                    // A locked beep clears any frequency chosen from earlier
                                    // alerts.
                                    beepFrequency = 0;
                                }
                            }

                            // Screen flash: keep the fastest frequency
                            if (settings.isOverspeedFlashEnabled(alert.getPoiType())) {
                                if (unlockProfile.isAlertOverspeedFlashUnlocked()) {
                                    // The flash uses the same smallest-positive rule as the beep,
                                    // but it has no sound lookup.
                                    if (frequency < flashFrequency && frequency > 0 || flashFrequency == 0) {
                                        maxLevel = level;
                                        flashFrequency = frequency;
                                    }
                                } else {
                                    flashFrequency = 0;
                                }
                            }
                        }
                    }

                    // maxLevel changes only when the beep or flash branch accepts an alert, so an
                    // overspeeding alert with both disabled leaves it at 1 and falls back to map
                    // feedback.
                    if (maxLevel >= 8) {
                        // Muting silences only the beep; the flash below is not affected by
                        // alertMuted.
                        if (!controller.alertMuted && beepFrequency > 0) {
                            controller.updateOverspeedBeep(beepSound, beepFrequency);
                        } else {
                            controller.stopOverspeedBeep();
                        }

                        // Flash and beep are driven separately, so either can run alone.
                        if (flashFrequency > 0) {
                            controller.updateOverspeedFlash(flashFrequency);
                        } else {
                            controller.stopOverspeedFlash();
                        }
                        return;
                    }

                    // No alert feedback, fall back to the map speed limit
                    controller.updateOverspeedFeedback();
                    // Reached when no alert produced level 8 or above; the map limit is then
                    // checked exactly as for types 1, 2 and 4.
                    return;
                }
                default:
                    // Unknown speed limit types turn both beep and flash off.
                    controller.stopOverspeedBeep();
                    controller.stopOverspeedFlash();
                    return;
            }
        }

        // No reliable speed, turn off feedback
        controller.stopOverspeedBeep();
        // Reached in tunnel mode, with GPS disabled, or from case 3 when no location is known yet.
        controller.stopOverspeedFlash();
    }
}
