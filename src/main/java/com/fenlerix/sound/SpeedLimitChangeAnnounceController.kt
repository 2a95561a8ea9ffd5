/*
 * Announces speed-limit changes while an alert area is current. The constructor subscribes to the
 * speed-limit stream, and each emission runs computeAlertSpeedLimitChanged. That method requires a
 * GPS fix outside a tunnel and a limit that differs from the last one announced. It then takes the
 * current area with the highest display priority weight whose beep profile asks for speed-limit
 * changes, plays that area's start beep and, when an area with an active profile exists, speaks
 * text built from the new limit, the distance to the area's end and the current speed.
 */
package com.fenlerix.sound

import android.annotation.SuppressLint
import app.alert.beep.BeepProfile
import app.alert.beep.BeepProfileRepository
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import app.audio2.BeepPlayer
import app.audio2.PriorityPlayer
import app.measure.Speed2
import app.position.speed.PositionService
import app.settings.group.SettingsGroupProvider
import alertmodel.VigilanceAreaCatalog
import alertmodel.VigilanceArea
import alertmodel.VigilanceVisibilityController
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.utils.BeepEnum
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.utils.commons.DistanceUnit
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import java8.util.Comparators
import java8.util.stream.StreamSupport
import java.util.Collections
import com.fenlerix.controller.Controller
import speech.AlertTextBuilder

@SuppressLint("CheckResult")
class SpeedLimitChangeAnnounceController(
        private val welraLorProfileRepository: BeepProfileRepository,
        private val alertAuthorizationProfileRepository: SettingsGroupProvider,
        private val fileSoundService: BeepPlayer,
        private val ttsSoundService: PriorityPlayer,
        private val gpsStateService : GpsStateService,
        private val positioningService: PositionService,
        private val mutingAlertingService: VigilanceVisibilityController,
        private val alertDisplayProfileRepository: AlertProfileRepository,
        speedLimitService: SpeedLimitService,
        private val alertGroupSettings: AlertGroupSettings,
        private val displayableAlertingFacade: VigilanceAreaCatalog,
        private val alertTextFormatter: AlertTextBuilder): Controller {

    /**
     * Latest limit in rounded km/h, written on every emission before any check runs.
     */
    private var speedLimitValue: Int = 0
    /**
     * Value that last passed the GPS and change checks; it is set before the mute check, so a
     * change reached while muted is not announced later.
     */
    private var lastAnnouncedSpeedLimit = 0

    init {
        // Subscribed once at construction with the result not kept; each emission runs the whole
        // announce check.
        speedLimitService.observeSpeedLimits().subscribe { speedLimit -> computeAlertSpeedLimitChanged(speedLimit) }
    }

    private fun playStartBeep(alert: VigilanceArea) {
        val beepsList = ArrayList<String>()
        // The player takes a list of file names; here it holds one entry, the profile's start beep
        // with ".mp3" appended.
        beepsList.add(audioProfileFor(alert).getStartBeep() + ".mp3")
        fileSoundService.playBeepWithSpeech(
                BeepEnum.BEEP_ALERT_ANNOUNCE,
                beepsList,
                null)
    }

    fun computeAlertSpeedLimitChanged(speedLimitVal: SpeedLimit) {
        speedLimitValue = speedLimitVal.value.roundedKilometersPerHour
    // PART 1 check if need to computeAlertSpeedLimitChanged

        if (gpsStateService.isTunnelActive() || gpsStateService.getGpsState() != GpsStateService.GpsState.FIX) {
            // Without a fix, or inside a tunnel, only speedLimitValue changes, so the same limit
            // can still be announced once the fix returns.
            return
        }

        // Zero limits and repeats are skipped: with 50 last announced, a new 50 returns here while
        // 70 goes on.
        if (speedLimitValue == 0 || lastAnnouncedSpeedLimit == speedLimitValue) {
            return
        }

        // in an alert
        val alertForOverspeed = StreamSupport.stream(displayableAlertingFacade.getCurrent())
        .filter { audioProfileFor(it).shouldPlaySpeedLimitChange() }
        .sorted(Collections.reverseOrder(Comparators.comparing<VigilanceArea, Float> { displayProfileFor(it).getPriorityWeight() }))
        .findFirst().orElse(null) as VigilanceArea?

        // update only if coherent value
        lastAnnouncedSpeedLimit = speedLimitValue


        // lastAnnouncedSpeedLimit is already updated here, so a change seen with no qualifying
        // area is consumed and not announced when one appears.
        if (alertForOverspeed != null) {
            // PART 2 Get Alert Priority
            val alert: VigilanceArea? = if (audioProfileFor(alertForOverspeed).isActive()) {
                // If the top-weighted area's profile is inactive, speech falls back to the
                // highest-weighted active area, or to none; the start beep still uses the top
                // area.
                alertForOverspeed
            } else {
                // Retrieve the highest priority displayed alert whose audio profile is active
                StreamSupport.stream(displayableAlertingFacade.getCurrent())
                .filter { audioProfileFor(it).shouldPlaySpeedLimitChange() && audioProfileFor(it).isActive() }
                .sorted(Collections.reverseOrder(Comparators.comparing<VigilanceArea, Float> { displayProfileFor(it).getPriorityWeight() }))
                .findFirst().orElse(null) as VigilanceArea?
            }


            // PART 3 play appropriate for 3 reason of alert
            if (mutingAlertingService.isEnabled()) {
                return
            }
            // Dispatch is on the new limit; 0 cannot reach here because of the earlier check.
            when (lastAnnouncedSpeedLimit) {
                // Special values: nothing is played
                -111, 0 -> {
                }
                // Special value: start beep only
                255 -> {
                    playStartBeep(alertForOverspeed)
                    // For 255 the start beep plays once more when the area's settings group sound
                    // type is non-zero.
                    if (alertGroupSettings.getSoundType(alertAuthorizationProfileRepository.getGroup(alertForOverspeed.getSequenceNumber()).getSettingsGroup()) != 0) {
                        playStartBeep(alertForOverspeed)
                    }
                }
                else -> {
                    // Priority Part
                    playStartBeep(alertForOverspeed)
                    if (null != alert) {
                        // Spoken text combines the distance to the area's end in meters, the new
                        // limit and the raw position speed, or zero when there is no position,
                        // wrapped by the profile's getStartBeepFor.
                        ttsSoundService.playSound(
                                SoundPlayer.SoundPriority.ALERT,
                                audioProfileFor(alert).getStartBeepFor(
                                        alertTextFormatter.buildAlertText(alert, alert.getDistanceToEnd(), Speed2.fromKilometersPerHour(lastAnnouncedSpeedLimit.toDouble()), positioningService.getRawPosition()?.getSpeed() ?: Speed2.ZERO,DistanceUnit.METERS)),
                                null)
                    }
                }
            }
        }
    }

    /**
     * Both lookups key profiles by the area's sequence number and user restitution id.
     */
    private fun audioProfileFor(vigilanceArea: VigilanceArea): BeepProfile {
        return welraLorProfileRepository.findProfile(vigilanceArea.getSequenceNumber(), vigilanceArea.getUserRestitutionId())
    }

    private fun displayProfileFor(vigilanceArea: VigilanceArea): AlertProfileDisplay {
        return alertDisplayProfileRepository.getAlertProfile(vigilanceArea.getSequenceNumber(), vigilanceArea.getUserRestitutionId())
    }
}
