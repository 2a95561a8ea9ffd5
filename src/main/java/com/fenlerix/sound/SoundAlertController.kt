/*
 * Turns vigilance-area events into beeps, speech and vibration. The constructor subscribes to the
 * entered, left and updated streams on the background scheduler and sends them to addAlert,
 * removeAlert and onAlertUpdated. Sound-priority changes switch a queue on or off; the queue holds
 * spoken alerts until ALERT priority is allowed again. These handlers share alertsById,
 * speedsById, the stall-time map and lastAlertKey. A removal records the alert's key and time, and
 * the same key entering again within ten seconds is not announced. currentAlert holds the
 * HIGH-state area that last won the priority-weight comparison, and the vigilance warning is
 * played for it.
 */
package com.fenlerix.sound

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import app.alert.beep.BeepProfile
import app.alert.beep.BeepProfileRepository
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import app.audio2.BeepPlayer
import app.audio2.PriorityPlayer
import app.distance.DistanceUtils
import app.measure.Speed2
import app.position.speed.PositionService
import app.resources4.StringResources
import app.settings.group.SettingsGroupProvider
import alertmodel.VigilanceArea
import alertmodel.VigilanceAreaSource
import alertmodel.VigilanceVisibilityController
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.configuration.AlertBeepTracker
import com.fenlerix.android.configuration.BeepTracker
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.app.SoundPriorityPolicy
import com.fenlerix.audio.players.SoundPlayer.SoundPriority
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import com.fenlerix.controller.Controller
import log.LogDelegate
import schedulers.BackgroundExecutor
import speech.AlertTextBuilder
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of a sound service controller for alerts.
 */
@SuppressLint("CheckResult")
class SoundAlertController(
        private val mCtx: Context,
        alertingFacade: VigilanceAreaSource,
        private val beepConfiguration: BeepTracker,
        private val beepProfileRepository: BeepProfileRepository,
        private val alertAuthorizationProfileRepository: SettingsGroupProvider,
        private val alertDisplayProfileRepository: AlertProfileRepository,
        private val alertSettingsRepository: AlertSettingsRepository,
        private val fileSoundService: BeepPlayer,
        private val ttsSoundService: PriorityPlayer,
        private val gpsStateService: GpsStateService,
        private val positioningService: PositionService,
        audioRuler: SoundPriorityPolicy,
        private val alertingService: VigilanceVisibilityController,
        speedLimitService: SpeedLimitService,
        private val generalSettingsRepository: GeneralSettingsRepository,
        private val alertGroupSettings: AlertGroupSettings,
        private val alertTextBuilder: AlertTextBuilder
) : Controller, VigilanceVisibilityController.VisibilityListener {

    /**
     * True while ALERT priority is not authorized; addAlert then queues spoken alerts instead of
     * playing them.
     */
    private var alertsQueueing: Boolean = false
    /**
     * Latest limit from the speed-limit stream, in rounded km/h; a value of 0 or less makes
     * addAlert fall back to the alert's own limit.
     */
    private var speedLimit: Int = 0
    /**
     * Speed chosen by the most recent non-HIGH addAlert; playAlertSound uses it when an alert has
     * no entry in speedsById.
     */
    private var speed: Int = 0
    private val speedsById: ConcurrentHashMap<String, Int> = ConcurrentHashMap()
    /**
     * The HIGH-state area the vigilance warning was last played for; it is cleared when that area
     * is removed or updated out of HIGH.
     */
    private var currentAlert: VigilanceArea? = null
    /**
     * Removal time in epoch milliseconds for each alert key; addAlert prunes entries older than
     * 10000 ms and skips announcing any key still present.
     */
    private val poiZoneAlertStallTimes: ConcurrentHashMap<AlertKey, Long> = ConcurrentHashMap()
    /**
     * Alerts currently entered, by id; code synchronizes on this map so that a removal and the
     * emptiness check that follows happen together.
     */
    private val alertsById: ConcurrentHashMap<String, VigilanceArea> = ConcurrentHashMap<String, VigilanceArea>()
    /**
     * Alerts waiting to be spoken; filled only while alertsQueueing is true.
     */
    private val queuedAlerts: UniqueSafelyIterableArrayList<VigilanceArea> = UniqueSafelyIterableArrayList<VigilanceArea>()
    /**
     * Key of the most recently removed alert; a matching entry gets no announcement (non-HIGH) or
     * no vigilance speech (HIGH).
     */
    private var lastAlertKey: AlertKey

    /**
     * Registers for visibility changes, then subscribes to the streams. Area and priority handlers
     * run on the background scheduler, while speed-limit values arrive on whatever thread that
     * stream emits on.
     */
    init {
        this.alertsQueueing = false
        this.speed = 0
        this.currentAlert = null
        this.lastAlertKey = AlertKey()

        alertingService.addListener(this)

        // Alerts count as authorized whenever the emitted priority set contains ALERT.
        audioRuler.observePriorities()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe { authorizedSound -> onAuthorizedSoundChanged(authorizedSound.contains(SoundPriority.ALERT)) }
        alertingFacade.observeEntered()
                .observeOn(BackgroundExecutor.scheduler()).subscribe { alert -> onAlertAdded(alert) }
        alertingFacade.observeLeft()
                .observeOn(BackgroundExecutor.scheduler()).subscribe { alert -> onAlertRemoved(alert) }
        alertingFacade.observeUpdates()
                .observeOn(BackgroundExecutor.scheduler()).subscribe { alert -> onAlertUpdated(alert) }
        speedLimitService.observeSpeedLimits().subscribe { speedLimit -> onSpeedLimitChanged(speedLimit) }
    }

    /**
     * Handles an area update. If the stored copy has a different restitution id, the area is
     * removed and re-added as a fresh entry. Otherwise the stored copy is replaced, which also
     * silently records areas not seen before.
     */
    private fun onAlertUpdated(alert: VigilanceArea) {
        var switchToAddBehavior = false
        synchronized(this.alertsById) {
            val known = this.alertsById[alert.id]
            // Example: stored restitution id 1, update brings 2. removeAlert records key (id, 1)
            // as last and stalled, so addAlert sees key (id, 2) as new and announces it.
            if (known != null && known.userRestitutionId != alert.userRestitutionId) {
                removeAlert(known)
                switchToAddBehavior = true
            } else {
                alertsById[alert.id] = alert
                switchToAddBehavior = false
            }
        }
        when {
            !switchToAddBehavior && alert.vigilanceAreaState == VigilanceState.HIGH -> {
                // return@vigilance leaves only this lambda, so the reminder logic below still
                // runs. Mode "0" skips the warning, and only mode "1" also allows speech.
                alertSettingsRepository.alertSettings.alertVigilanceMode.get().also vigilance@{  typeTrigger ->
                    if ("0" == typeTrigger) return@vigilance
                    currentAlert?.also { currentAlertTmp ->
                        if (currentAlertTmp == alert) return@vigilance
                        // An update for the current area replays nothing; another area takes over
                        // unless its priority weight is lower, so equal weights replace the
                        // current one.
                        if (getDisplaySettings(alert).priorityWeight < getDisplaySettings(currentAlert!!).priorityWeight) return@vigilance
                    }
                    currentAlert = alert
                    alertSettingsRepository.alertSettings.vigilanceSoundType.get()?.also { beepOrVoice -> playVigilanceBeep(beepOrVoice)
                                                                                                if ("1" == typeTrigger) speakVigilanceWarning(beepOrVoice) }

                }
            }
            // Reached when the update was not handled as HIGH or is being re-added; if it was the
            // current area, the warning slot is freed.
            alert == currentAlert -> currentAlert = null
        }

        when {
            // Re-adding takes precedence, so a changed restitution id never also yields reminder
            // beeps in the same call.
            switchToAddBehavior -> {
                LogDelegate.warn("switchToAddBehavior : $alert")
                addAlert(alert)
            }
            // Reminder beeps are computed only when the alerts are not muted, the engine's tunnel
            // mode is off and the group allows voice; otherwise the update is only logged.
            alertingService.isEnabled() || gpsStateService.isTunnelActive() -> LogDelegate.warn("update alert : $alert")
            alertGroupSettings.isVoiceEnabled(alertAuthorizationProfileRepository.getGroup(alert.sequenceNumber).settingsGroup) -> {
                (beepConfiguration as AlertBeepTracker).computeBeepLevel(alert).also {
                    // recompute if beep must be pulsed for the given alert
                    beepCount ->

                        if (beepCount != 0) {
                            // computeBeepLevel gives the number of quarter beeps due; recordBeep
                            // is called only for a nonzero count, before the sound is sent to the
                            // player.
                            LogDelegate.warn("BEEP NUMBER : $beepCount / PROGRESS : ${alert.progress} (ALERT ID : ${alert.id})")
                            (beepConfiguration as AlertBeepTracker).recordBeep(alert)
                            val parameters = ArrayList<String>()
                            // Example: a count of 3 adds the profile's quarter-beep name plus
                            // ".mp3" three times, and the player gets them as one reminder.
                            for (i in beepCount downTo 1) {
                                parameters.add(getSoundSettings(alert).quarterBeep + ".mp3")
                            }

                            fileSoundService.playBeepWithSpeech(BeepEnum.BEEP_REMINDER, parameters,null)
                        }
                }
                LogDelegate.warn("update alert : $alert")
            }
        }
    }

    /**
     * Listener on sound priority management.
     */
    private fun onAuthorizedSoundChanged(alertsAuthorized: Boolean) {
        // Authorizing clears the flag first, then speaks queued alerts in insertion order and
        // empties the queue; withdrawing only sets the flag and leaves current playback alone.
        if (alertsAuthorized) {
            alertsQueueing = false
            for (alert in queuedAlerts) {
                playAlertSound(alert)
            }
            queuedAlerts.clear()
        } else {
            alertsQueueing = true
        }
    }


    private fun playVigilanceBeep(beepOrVoice : String) {
        // Both "voice" and "beep" play the warning beep; any other value plays nothing.
        when (beepOrVoice) {
            "voice", "beep" -> fileSoundService.playBeep(BeepEnum.BEEP_VIGILANCE_WARNING,null)
        }
    }

    private fun speakVigilanceWarning(beepOrVoice : String) {
        // Only "voice" also speaks the warning text, at VIGILANCE priority.
        when (beepOrVoice) {
          "voice" -> ttsSoundService.playSound(SoundPriority.VIGILANCE, mCtx.getString(StringResources.warning_vigilance_tts), null)
        }
    }

    /**
     * Add an alert in the displayed state.
     */
    private fun addAlert(alert: VigilanceArea) {

        LogDelegate.warn("Alert Added : ${alert.id}")
        // The alert is stored before any check, so later updates and removals find it even when
        // nothing is announced.
        synchronized(alertsById) { this.alertsById.put(alert.id, alert) }
        // A plain return inside these inline lambdas exits addAlert entirely.
        alertSettingsRepository.alertSettings.alertVigilanceMode.get().also {  typeTrigger ->
            if ( alert.vigilanceAreaState == VigilanceState.HIGH) {
                // With mode "0", a HIGH area stays recorded but silent.
                if ("0" == typeTrigger) return
                this.currentAlert?.also { aCurrentAlert ->
                    if (getDisplaySettings(alert).priorityWeight < getDisplaySettings(currentAlert!!).priorityWeight) return
                }

                this.currentAlert = alert
                alertSettingsRepository.alertSettings.vigilanceSoundType.get()?.also {  beepOrVoice ->
                                                                               playVigilanceBeep(beepOrVoice)
                                                                               // Speech is skipped when this alert is the one just
                                                                               // removed, so a quick re-entry only beeps.
                                                                               if (!lastAlertKey.matchesAlert(alert))speakVigilanceWarning(beepOrVoice) }

            } else {
                // Non-HIGH areas are announced only when the mode is not "1".
                if ("1" != typeTrigger) {
                    (beepConfiguration as AlertBeepTracker).resetBeep(alert)
                    // Example: with speedLimit 0 and an area limit of 50 km/h, 50 is stored for
                    // this alert and read back later by playAlertSound.
                    speed = if (speedLimit <= 0) alert.speedLimit.roundedKilometersPerHour else speedLimit
                    speedsById[alert.id] = speed
                    // Visibility is switched off on every non-HIGH entry in these modes, before
                    // the duplicate checks below.
                    alertingService.setEnabled(false)
                    val alertTime = System.currentTimeMillis()
                    // forget alerts that were stopped more than 10 seconds ago
                    val timeIterator = this.poiZoneAlertStallTimes.entries.iterator()
                    while (timeIterator.hasNext()) {
                        // Any expired entry also resets lastAlertKey to the shared empty key.
                        // Example: an alert removed at t=0 and re-entered at 8000 ms is still
                        // stalled and not announced; re-entered at 12000 ms, its entry is pruned
                        // and it is announced.
                        if (alertTime - timeIterator.next().value > 10000) {
                            this.lastAlertKey = AlertKey.empty
                            timeIterator.remove()
                        }
                    }

                    // An entry here means the same id and restitution id left within the last
                    // 10000 ms.
                    val stallTime = this.poiZoneAlertStallTimes[AlertKey(alert)]


                    val beepProfile = getSoundSettings(alert)
                    if (!this.lastAlertKey.matchesAlert(alert) && stallTime == null) {

                        // An inactive beep profile skips the beep, the vibration and the speech
                        // alike.
                        if (beepProfile.isActive) {
                            val groupName = alertGroupSettings.getSoundType(alertAuthorizationProfileRepository.getGroup(alert.getSequenceNumber()).settingsGroup)
                            // Sound type levels: 2 or more plays the start beep; 3 or more also
                            // speaks the alert. Vibration depends only on the setting and an
                            // active profile.
                            if (groupName >= 2) {
                                val parameters = ArrayList<String>()
                                parameters.add(getSoundSettings(alert).startBeep + ".mp3")
                                fileSoundService.playBeepWithSpeech(BeepEnum.BEEP_ALERT_ANNOUNCE, parameters,null)
                            }
                            val vibrate = alertSettingsRepository.alertSettings.vibrator.get()
                            // The explicit comparison treats anything but true as off.
                            if (vibrate == true) {
                                (mCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(500)
                            }
                            if (groupName >= 3) {
                                // Only the speech waits in the queue; the start beep and vibration
                                // above have already played.
                                if (alertsQueueing) {
                                    queuedAlerts.add(alert)
                                } else {
                                    playAlertSound(alert)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Remove an alert from displayed state.
     */
    private fun removeAlert(alert: VigilanceArea) {
        // Runs its bookkeeping even for an alert that was never added, always leaving a
        // lastAlertKey and a stall time that block an immediate re-announcement.
        LogDelegate.warn("Alert STOP : ${alert.id}")
        if (alert == currentAlert) {
            currentAlert = null
        }
        // Pruning matters only while queueing, since the queue is emptied whenever alerts become
        // authorized.
        if (alertsQueueing) {
            queuedAlerts.remove(alert)
        }
        (beepConfiguration as AlertBeepTracker).clearBeep(alert)
        speedsById.remove(alert.id)
        this.lastAlertKey = AlertKey(alert)
        // This uses the same lock as addAlert and onAlertUpdated, so visibility is switched off
        // only when the last known alert leaves.
        synchronized(this.alertsById) {
            this.alertsById.remove(alert.id)
            this.poiZoneAlertStallTimes.put(AlertKey(alert), System.currentTimeMillis())
            if (this.alertsById.size == 0) {
                this.alertingService.setEnabled(false)
            }
        }
    }

    /**
     * Speaks the alert text built from the alert distance and the speeds.
     */
    private fun playAlertSound(alert: VigilanceArea) {
        // The distance to the end is rounded to a step, and the country code picks the unit for
        // that rounded value.
        val roundedDistance = DistanceUtils.roundToStep(alert.distanceToEnd)
        val unit = generalSettingsRepository.generalSettings.countryCode.get()
        // The limit comes from the speed stored for this alert at entry, or else the last chosen
        // speed. The current speed comes from the raw position, or zero when there is none.
        val text = alertTextBuilder
                .buildAlertText(alert, roundedDistance, Speed2.fromKilometersPerHour((speedsById[alert.id] ?: speed).toDouble()), positioningService.rawPosition?.speed ?: Speed2.ZERO,
                        DistanceUtils.unitFor(roundedDistance, unit))
        // The built text passes through the alert's beep profile and plays at ALERT priority,
        // which onVisibilityChanged can stop.
        ttsSoundService.playSound(SoundPriority.ALERT, getSoundSettings(alert).getQuarterBeepFor(text),null)
    }

    private fun onAlertAdded(alert: VigilanceArea) {
        addAlert(alert)
    }

    private fun onAlertRemoved(alert: VigilanceArea) {
        removeAlert(alert)
    }

    private fun getSoundSettings(alert: VigilanceArea): BeepProfile {
        // Both profile lookups use the sequence number and the restitution id, so a restitution
        // change can select different sounds and weights.
        return beepProfileRepository.findProfile(alert.sequenceNumber, alert.userRestitutionId)
    }

    private fun getDisplaySettings(alert: VigilanceArea): AlertProfileDisplay {
        return alertDisplayProfileRepository.getAlertProfile(alert.sequenceNumber, alert.userRestitutionId)
    }

    /**
     * Turning visibility on stops any alert speech still playing; turning it off does nothing
     * here.
     */
    override fun onVisibilityChanged(enabled: Boolean) {
        if (enabled) {
            ttsSoundService?.stopByPriority(SoundPriority.ALERT)
        }
    }

    fun onSpeedLimitChanged(speedLimit: SpeedLimit) {
        // Keeps only the rounded km/h value, which the next non-HIGH entry reads.
        this.speedLimit = speedLimit.value.roundedKilometersPerHour
    }

    /**
     * Identifies an alert by its id plus its restitution id; it serves as the stall-time map key
     * and in the last-removed check.
     */
    private class AlertKey {
        private var alertId: String
        private var userRestitutionId: Int

        internal constructor() {
            this.alertId = ""
            this.userRestitutionId = 0
        }

        internal constructor(alert: VigilanceArea) {
            this.alertId = ""
            this.alertId = alert.id
            this.userRestitutionId = alert.getUserRestitutionId()
        }

        /**
         * Keys are equal exactly when both id and restitution id match, which is consistent with
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val key = other as AlertKey?
            return this.userRestitutionId == key!!.userRestitutionId && this.alertId == key.alertId
        }

        /**
         * Uses the same comparison as equals, but against an alert directly, so no key is built
         * per check.
         */
        fun matchesAlert(alert: VigilanceArea): Boolean {
            return alert.id == this.alertId && alert.getUserRestitutionId() == this.userRestitutionId
        }

        override fun hashCode(): Int {
            return Objects.hash(this.alertId, this.userRestitutionId)
        }

        companion object {
            /**
             * Shared no-argument instance, assigned to lastAlertKey when stall entries expire.
             */
            val empty = AlertKey()
        }
    }
}
