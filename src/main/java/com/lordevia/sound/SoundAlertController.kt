/*
 * Turns alert lifecycle events into sound: start beeps, vibration, progress beeps, vigilance
 * warnings and spoken speed-limit announcements. The constructor subscribes to new, updated and
 * removed alert streams. New alerts go through addAlert and removals through stopAlert. An update
 * that changes an alert's restitution id is handled as stopAlert followed by addAlert. The state
 * these paths share is alertsById, vigilanceAlert, lastAlert and the stall-time map, which
 * together decide whether a returning alert is announced again. While the audio ruler withholds
 * ALERT priority, voice announcements are queued in pendingAlerts and spoken once ALERT is
 * authorized again.
 */
package com.lordevia.sound

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import com.lordevia.android.BeepNumberDelegate
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.frontend.R
import com.fenlerix.android.service.alerting.AlertSoundFilter
import com.fenlerix.android.service.alertingprofile.audio.VoiceAnnounceDataProvider
import com.fenlerix.android.settings.repository.AlertSettingsRepository
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.app.AudioRuler
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.services.TTSSoundService
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alerting.MutingAlertingService
import com.fenlerix.coyote.services.alertingprofile.audio.WelraLorProfileRepository
import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import com.fenlerix.coyote.utils.DistanceHelper
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import com.fenlerix.utils.commons.Speed
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * All listeners and subscriptions are set up during construction, so the controller reacts as soon
 * as it is built; the values returned by the subscribe calls are discarded, which is what the
 * CheckResult suppression covers.
 */
class SoundAlertController @SuppressLint("CheckResult")
constructor(private val mCtx: Context,
            alertingFacade: AlertingFacade,
            private val beepDelegate: BeepNumberDelegate,
            private val alertSoundFilter: AlertSoundFilter,
            private val welraLorProfileRepository: WelraLorProfileRepository,
            private val alertAuthorizationProfileRepository: AlertAuthorizationProfileRepository,
            private val alertDisplayProfileRepository: AlertDisplayProfileRepository,
            private val alertSettingsRepository: AlertSettingsRepository,
            private val fileSoundService: FileSoundService,
            private val ttsSoundService: TTSSoundService,
            private val gpsStateService: GpsStateService,
            private val positioningService: PositioningService,
            audioRuler: AudioRuler,
            private val alertingService: MutingAlertingService,
            speedLimitService: SpeedLimitService,
            private val generalSettingsRepository: GeneralSettingsRepository,
            private val alertGroupSettings: AlertGroupSettings,
            private val voiceAnnounceDataProvider: VoiceAnnounceDataProvider) : Controller, MutingAlertingService.MutingAlertingServiceListener {

    /**
     * True while the audio ruler's latest authorized set lacks ALERT priority; addAlert then
     * queues announcements instead of speaking them. It starts false, so announcements play before
     * the first emission.
     */
    private var alertSoundBlocked: Boolean = false
    /**
     * Last road limit in whole km/h; it stays 0 until the first emission, and while it is not
     * positive addAlert falls back to the alert's own limit.
     */
    private var speedLimit: Int = 0
    /**
     * Limit chosen by the most recent addAlert; announceAlert uses it only when the alert's id has
     * no entry in announceSpeedLimits.
     */
    private var announceSpeedLimit: Int = 0
    /**
     * Per-alert announce limit keyed by alert id, written in addAlert and dropped in stopAlert, so
     * a queued announcement still speaks the limit chosen when its alert was added.
     */
    private val announceSpeedLimits = ConcurrentHashMap<String, Int>()
    /**
     * HIGH-vigilance alert that currently owns the warning; another alert takes over only if its
     * display priority weight is at least as high, and the role is cleared when the owner stops or
     * leaves HIGH.
     */
    private var vigilanceAlert: AlertEvent? = null
    /**
     * Time each (id, restitution id) pair was stopped. While an entry is younger than
     * POI_ZONE_ALERT_STALLS_DELAY, re-adding the same pair plays no start beep, vibration or
     * voice.
     */
    private val poiZoneAlertStallTimes = ConcurrentHashMap<LastAlertEvent, Long>()

    /**
     * Reads that decide something and compound updates on this map are wrapped in
     * synchronized(alertsById), so the update handler's compare-and-replace and stopAlert's
     * remove-then-empty check do not interleave.
     */
    private val alertsById = ConcurrentHashMap<String, AlertEvent>()
    /**
     * Filled by addAlert while sound is blocked, drained when ALERT is authorized, and trimmed by
     * stopAlert only while still blocked.
     */
    private val pendingAlerts: MutableList<AlertEvent> = UniqueSafelyIterableArrayList<AlertEvent>()

    /**
     * Identity of the most recently stopped alert; a returning alert with the same id and
     * restitution id gets no voice announcement or vigilance voice warning.
     */
    private var lastAlert = LastAlertEvent()

    /**
     * Both profile lookups use poi id and user restitution id, so a restitution change can select
     * different sounds and priority weights.
     */
    private fun getAudioProfile(alert: AlertEvent): AudioProfile {
        return welraLorProfileRepository.findAudioProfile(alert.poiId, alert.userRestitutionId)
    }

    private fun getDisplayProfile(alert: AlertEvent): DisplayProfile {
        return alertDisplayProfileRepository.getDisplayProfile(alert.poiId, alert.userRestitutionId)
    }

    init {
        alertingService.addListener(this)
        // When ALERT is among the authorized priorities, every queued alert is announced in list
        // order and the queue is then emptied; any other set blocks alert sound again.
        audioRuler.observePriorities().observeOn(Schedulers.a())
                .subscribe { authorizedSound ->
                    if (authorizedSound.contains(SoundPlayer.SoundPriority.ALERT)) {
                        alertSoundBlocked = false
                        for (event in pendingAlerts) {
                            announceAlert(event)
                        }
                        pendingAlerts.clear()
                    } else {
                        alertSoundBlocked = true
                    }
                }
        // A removed alert goes through the same teardown as a restart, recording its stall time
        // and lastAlert.
        alertingFacade.observeRemovedAlerts().observeOn(Schedulers.a())
                .subscribe { alert -> stopAlert(alert) }
        alertingFacade.observeUpdatedAlerts().observeOn(Schedulers.a())
                .subscribe { alert ->
                    // A new restitution id for a known alert stops the old one and restarts it as a new alert
                    val switchToAddBehavior = synchronized(alertsById) {
                        // Example: the stored alert "A" has restitution 1 and an update arrives
                        // with restitution 2. The old event is stopped and true is returned, so
                        // nothing is stored here; addAlert later stores the new one. stopAlert
                        // takes this same monitor again, which JVM monitors allow because they are
                        // reentrant.
                        val event = alertsById[alert.id]
                        if (event != null && event.userRestitutionId != alert.userRestitutionId) {
                            stopAlert(event)
                            true
                        } else {
                            alertsById[alert.id] = alert
                            false
                        }
                    }
                    // Unlike addAlert, the update path speaks the vigilance warning only when the
                    // setting is "1". A setting of "0" disables the warning entirely.
                    if (!switchToAddBehavior && alert.vigilanceAreaState === VigilanceState.HIGH) {
                        val vigilancePlayWarning = alertSettingsRepository.alertSettings.vigilancePlayWarning.get()
                        if ("0" != vigilancePlayWarning) {
                            val currentVigilanceAlert = vigilanceAlert
                            // An update of the alert that already owns the warning fails the
                            // inequality check, so repeated updates do not replay the bip.
                            if (currentVigilanceAlert == null || (currentVigilanceAlert != alert
                                            && getDisplayProfile(alert).priorityWeight >= getDisplayProfile(vigilanceAlert!!).priorityWeight)) {
                                vigilanceAlert = alert
                                val warningVigilance = alertSettingsRepository.alertSettings.warningVigilance.get()
                                playVigilanceWarningBip(warningVigilance)
                                if ("1" == vigilancePlayWarning) {
                                    announceVigilanceWarning(warningVigilance)
                                }
                            }
                        }
                    } else if (alert == vigilanceAlert) {
                        vigilanceAlert = null
                    }
                    // After stopAlert, lastAlert and the stall key hold the old restitution id, so
                    // the restarted alert does not match them and its start sequence can play at
                    // once.
                    if (switchToAddBehavior) {
                        LOG.debug("switchToAddBehavior : $alert")
                        addAlert(alert)
                    } else {
                        // Progress beeps need no mute, a GPS fix and beeps enabled for the alert's
                        // settings group. The early return also skips the update debug log.
                        // Example: computeBeepNumber returns 3, so the number is saved and three
                        // copies of the profile's quarterBeep file name plus ".mp3" play as one
                        // BIP_REMINDER sequence; 0 plays nothing.
                        if (!alertingService.isMuted && !gpsStateService.isGpsLost()) {
                            if (!alertGroupSettings.isBeepEnabled(alertAuthorizationProfileRepository.getAuthorizationProfile2(alert.poiId).settingsGroup)) {
                                return@subscribe
                            }
                            val beepNumber = beepDelegate.computeBeepNumber(alert)
                            if (beepNumber != 0) {
                                LOG.debug("BEEP NUMBER : $beepNumber / PROGRESS : ${alert.progress} (ALERT ID : ${alert.id})")
                                beepDelegate.saveBeepNumber(alert, beepNumber)
                                val beepsIds = ArrayList<String>()
                                for (beep in 1..beepNumber) {
                                    beepsIds.add(getAudioProfile(alert).quarterBeep + ".mp3")
                                }
                                fileSoundService.playFiles(BipEnum.BIP_REMINDER, beepsIds, null)
                            }
                        }
                        LOG.debug("update alert : $alert")
                    }
                }
        alertingFacade.observeNewAlerts().observeOn(Schedulers.a())
                .subscribe { alert -> addAlert(alert) }
        // No observeOn here, so the limit is written on whatever thread the speed limit service
        // emits on.
        speedLimitService.observeSpeedLimit()
                .subscribe { speedLimit -> this.speedLimit = speedLimit.limit.toIntKmPerH() }
    }

    /**
     * Both "voice" and "beep" play the bip; any other value plays nothing.
     */
    private fun playVigilanceWarningBip(warningVigilance: String) {
        if ("voice" == warningVigilance || "beep" == warningVigilance) {
            fileSoundService.playBip(BipEnum.BIP_VIGILANCE_WARNING, null)
        }
    }

    /**
     * Only "voice" adds the spoken warning, at VIGILANCE priority rather than ALERT, so muting's
     * clearPriority(ALERT) does not cancel it.
     */
    private fun announceVigilanceWarning(warningVigilance: String) {
        if ("voice" == warningVigilance) {
            ttsSoundService.speak(SoundPlayer.SoundPriority.VIGILANCE, mCtx.getString(R.string.warning_vigilance_tts), null)
        }
    }

    /**
     * The alert is stored before any early return, so later updates and stops find it even when it
     * stays silent.
     */
    private fun addAlert(alert: AlertEvent) {
        LOG.debug("Alert Added : " + alert.id)
        synchronized(alertsById) { alertsById.put(alert.id, alert) }
        val vigilancePlayWarning = alertSettingsRepository.alertSettings.vigilancePlayWarning.get()
        if (alert.vigilanceAreaState === VigilanceState.HIGH) {
            /* Vigilance area */
            if ("0" != vigilancePlayWarning) {// Vigilance warning enabled
                val isNewVigilanceTheHighestPriority = (vigilanceAlert == null
                        || getDisplayProfile(alert).priorityWeight >= getDisplayProfile(vigilanceAlert!!).priorityWeight)
                if (isNewVigilanceTheHighestPriority) {
                    vigilanceAlert = alert
                    val warningVigilance = alertSettingsRepository.alertSettings.warningVigilance.get()
                    playVigilanceWarningBip(warningVigilance)
                    // Skips the voice warning when this exact id and restitution pair was the last
                    // one stopped; the bip still plays.
                    if (!lastAlert.matches(alert)) {
                        announceVigilanceWarning(warningVigilance)
                    }
                }
            }
        } else {
            if ("1" == vigilancePlayWarning) { // Hide all alerts but Vigilance Warning
                return
            }
            beepDelegate.onAlertAdded(alert)

            // Kept per alert rather than passed along because announceAlert may run later from
            // the pending queue. The live road limit wins when positive; otherwise the alert's own
            // limit is used.
            announceSpeedLimit = if (speedLimit > 0) speedLimit else alert.speedLimit.toIntKmPerH()
            announceSpeedLimits[alert.id] = announceSpeedLimit
            // Adding a non-vigilance alert always unmutes, even if alerting was muted before.
            alertingService.isMuted = false
            val now = System.currentTimeMillis()
            // Expired stall entries are purged before the lookup. Example: a pair stopped at t=0
            // is purged at t=10,001, and any purge also resets lastAlert, so that pair can be
            // announced again.
            val iterator = poiZoneAlertStallTimes.entries.iterator()
            while (iterator.hasNext()) {
                if (now - iterator.next().value > POI_ZONE_ALERT_STALLS_DELAY) {
                    lastAlert = LastAlertEvent.emptyEvent
                    iterator.remove()
                }
            }
            // Lookup relies on LastAlertEvent's equals and hashCode over id and restitution id.
            val lastAlertTS = poiZoneAlertStallTimes[LastAlertEvent(alert)]

            val audioProfile = getAudioProfile(alert)
            // The start sequence needs three things: the alert is not the last stopped pair, it
            // has no fresh stall entry, and its profile wants a voice announce. The start beep and
            // the voice are then gated separately by the alert level, and vibration by the
            // setting, where null counts as off.
            if (!lastAlert.matches(alert) && lastAlertTS == null && audioProfile.shouldPlayVoiceAnnounce()) {
                val alertLevel = alertGroupSettings.getAlertLevel(alertAuthorizationProfileRepository.getAuthorizationProfile2(alert.poiId).settingsGroup)
                if (alertSoundFilter.isStartBeepAllowed(alertLevel)) { // Minimal alert group to play beep distance
                    val beepsIds = ArrayList<String>()
                    beepsIds.add(getAudioProfile(alert).startBeep + ".mp3")
                    fileSoundService.playFiles(BipEnum.BIP_ALERT_ANNOUNCE, beepsIds, null)
                }
                val activateVibration: Boolean? = alertSettingsRepository.alertSettings.activateVibration.get()
                if (activateVibration != null && activateVibration) {
                    val v = mCtx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    v.vibrate(500)
                }
                if (alertSoundFilter.isOtherVoiceQueueableOrPriority(alertLevel)) { // Minimal alert group to play voice announce
                    if (alertSoundBlocked) {
                        pendingAlerts.add(alert)
                    } else {
                        announceAlert(alert)
                    }
                }
            }
        }
    }

    /**
     * Order matters here: the vigilance role, the pending entry, the beep state and the per-alert
     * limit are dropped first. Then lastAlert and the stall time are recorded, so a quick re-add
     * stays silent. Removing the last known alert unmutes.
     */
    private fun stopAlert(alert: AlertEvent) {
        LOG.debug("Alert STOP : " + alert.id)
        if (alert == vigilanceAlert) {
            vigilanceAlert = null
        }
        if (alertSoundBlocked) {
            pendingAlerts.remove(alert)
        }
        beepDelegate.onAlertRemoved(alert)
        announceSpeedLimits.remove(alert.id)
        lastAlert = LastAlertEvent(alert)
        synchronized(alertsById) {
            alertsById.remove(alert.id)
            poiZoneAlertStallTimes[LastAlertEvent(alert)] = System.currentTimeMillis()
            if (alertsById.size == 0) {
                alertingService.isMuted = false
            }
        }
    }

    /**
     * The distance is rounded via DistanceHelper and its unit comes from settings. The limit comes
     * from the per-alert map, falling back to the last chosen limit. Speed is zero when there is
     * no position.
     */
    private fun announceAlert(alert: AlertEvent) {
        val distanceForOneAlert = DistanceHelper.roundDistance(alert.distanceToEnd)
        val unit = generalSettingsRepository.generalSettings.distanceUnit.get()

        val speedLimitFromAlert = Speed.fromKmPerH((announceSpeedLimits[alert.id] ?: announceSpeedLimit).toDouble())
        val currentSpeed = positioningService.currentPosition.let { if (it != null) it.speed else Speed.ZERO }
        val voiceAnnounceData = voiceAnnounceDataProvider.create(alert, distanceForOneAlert, speedLimitFromAlert, currentSpeed, DistanceHelper.getUnit(distanceForOneAlert, unit))
        val text = getAudioProfile(alert).getSpeedLimitVoiceText(voiceAnnounceData)

        // Spoken at ALERT priority, so a later mute removes it through onMutingChanged.
        ttsSoundService.speak(SoundPlayer.SoundPriority.ALERT, text, null)
    }

    /**
     * Only muting acts here; unmuting comes from addAlert and from stopAlert when no alerts
     * remain.
     */
    override fun onMutingChanged(isMuted: Boolean) {
        if (isMuted) {
            ttsSoundService.clearPriority(SoundPlayer.SoundPriority.ALERT)
        }
    }


    /**
     * Value key pairing alert id and restitution id; equals and hashCode use the same two fields,
     * so it works as a key in poiZoneAlertStallTimes.
     */
    private class LastAlertEvent {
        private var alertId: String = ""
        private var userRestitutionId: Int = 0

        constructor() {

        }

        constructor(alert: AlertEvent) {
            this.alertId = alert.id
            this.userRestitutionId = alert.userRestitutionId
        }

        /**
         * Compares the same two fields as equals, but against an AlertEvent instead of another
         * key.
         */
        fun matches(alert: AlertEvent): Boolean {
            return alert.id == this.alertId && alert.userRestitutionId == this.userRestitutionId
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            val o1 = o as LastAlertEvent?
            return userRestitutionId == o1!!.userRestitutionId && alertId == o1.alertId
        }

        override fun hashCode(): Int {
            return Objects.hash(alertId, userRestitutionId)
        }

        companion object {
            /**
             * Shared reset value that addAlert assigns to lastAlert when a stall entry expires.
             */
            var emptyEvent = LastAlertEvent()
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("SoundAlertController")
        /**
         * Stall window in milliseconds: 10,000 ms, that is, ten seconds after a stop.
         */
        private const val POI_ZONE_ALERT_STALLS_DELAY: Long = 10000
    }

}
