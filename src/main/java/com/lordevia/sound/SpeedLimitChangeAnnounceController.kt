/*
 * Announces speed-limit changes using the audio of active alerts. The init block subscribes to the
 * speed-limit observable, and each emission updates currentSpeedLimit. When the GPS has a fix and
 * the limit is nonzero and differs from announcedSpeedLimit, it picks the active alert with the
 * highest display priority whose audio profile allows speed-limit announcements. The new limit is
 * recorded as announced before any sound plays. Then, unless alerts are muted, beeps play and, if
 * a voice-capable alert exists, a spoken message follows.
 */
package com.lordevia.sound

import android.annotation.SuppressLint

import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.android.service.alertingprofile.audio.VoiceAnnounceDataProvider
import com.fenlerix.androidCommons.services.GpsStateService
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.services.TTSSoundService
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alerting.AlertingFacade
import com.fenlerix.coyote.services.alerting.MutingAlertingService
import com.fenlerix.coyote.services.alertingprofile.audio.WelraLorProfileRepository
import com.fenlerix.coyote.services.alertingprofile.audio.AudioProfile
import com.fenlerix.coyote.services.alertingprofile.authorization.AlertAuthorizationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import com.fenlerix.utils.commons.DistanceUnit
import com.fenlerix.utils.commons.Speed

import java.util.Collections

import java8.util.Comparators
import java8.util.stream.StreamSupport

class SpeedLimitChangeAnnounceController @SuppressLint("CheckResult")
/**
 * Constructor.
 * @param welraLorProfileRepository [WelraLorProfileRepository] used to find the audio
 * profile of the active alert.
 * @param fileSoundService [FileSoundService] used to play files.
 * @param gpsStateService [GpsStateService] used to detect the state of the gps.
 * @param speedLimitService [SpeedLimitService] used to get the current speed limit.
 * @param mutingAlertingService [MutingAlertingService] used to know whether alert audio is muted.
 */
constructor(
        private val welraLorProfileRepository: WelraLorProfileRepository, private val alertAuthorizationProfileRepository: AlertAuthorizationProfileRepository,
        private val fileSoundService: FileSoundService, private val ttsSoundService: TTSSoundService, private val gpsStateService: GpsStateService,
        private val positioningService: PositioningService,
        private val mutingAlertingService: MutingAlertingService,
        private val alertDisplayProfileRepository: AlertDisplayProfileRepository,
        speedLimitService: SpeedLimitService,
        private val alertGroupSettings: AlertGroupSettings,
        private val alertingFacade: AlertingFacade,
        private val voiceAnnounceDataProvider: VoiceAnnounceDataProvider)
    : Controller {

    /**
     * Updated on every emission, including those ignored for lack of a GPS fix.
     */
    private var currentSpeedLimit: Int = 0
    /**
     * Set once a change passes the GPS, zero and duplicate checks, even when no alert is eligible
     * or audio is muted, so that change is never retried.
     */
    private var announcedSpeedLimit: Int = 0

    init {
        speedLimitService.getSpeedLimitObservable().subscribe { speedLimit ->
            currentSpeedLimit = speedLimit.getLimit().getIntValue()
            // Returning here leaves announcedSpeedLimit untouched, so the same limit is treated as
            // new once a fix is regained.
            if (gpsStateService.isDisabled() || gpsStateService.getGpsState() != GpsStateService.GpsState.FIX) {
                return@subscribe
            }
            val announcedSpeedLimit = announcedSpeedLimit
            // A limit of zero, or one equal to the last announced value, causes no selection and
            // no sound.
            if (currentSpeedLimit == 0 || announcedSpeedLimit == currentSpeedLimit) {
                return@subscribe
            }

            //we take the alert with the highest priority to let it announce by the tts
            val highestPriorityAlert = StreamSupport
                    .stream(alertingFacade.activeAlerts)
                    .filter { event -> audioProfileFor(event).shouldPlaySpeedLimitChange() }
                    .sorted(Collections.reverseOrder(Comparators.comparing { event: AlertEvent -> alertDisplayProfileRepository.getDisplayProfile(event.poiId,event.userRestitutionId).priorityWeight }))
                    .findFirst().orElse(null)
            this@SpeedLimitChangeAnnounceController.announcedSpeedLimit = currentSpeedLimit
            if (highestPriorityAlert != null) {
                var voiceAlert: AlertEvent? = highestPriorityAlert
                //in case the highest priority has not a voice-based song, we find the next higher priority
                //which is voice-based.
                if (!audioProfileFor(highestPriorityAlert).shouldPlayVoiceAnnounce()) {
                    // The fallback search keeps only alerts allowing both speed-limit and voice
                    // announcements, sorted by descending priorityWeight. It may find none, in
                    // which case only beeps play.
                    voiceAlert = StreamSupport
                            .stream(alertingFacade.activeAlerts)
                            .filter { event -> audioProfileFor(event).shouldPlaySpeedLimitChange() && audioProfileFor(event).shouldPlayVoiceAnnounce() }
                            .sorted(Collections.reverseOrder(Comparators.comparing { event: AlertEvent -> alertDisplayProfileRepository.getDisplayProfile(event.poiId,event.userRestitutionId).priorityWeight }))
                            .findFirst().orElse(null)
                }
                // Muting suppresses beeps and speech alike for this change.
                if (mutingAlertingService.isMuted) {
                    return@subscribe
                }
                // A recorded limit of -111 ends handling without any sound.
                if (this@SpeedLimitChangeAnnounceController.announcedSpeedLimit == -111 || this@SpeedLimitChangeAnnounceController.announcedSpeedLimit == 0) {
                    return@subscribe
                } else if (this@SpeedLimitChangeAnnounceController.announcedSpeedLimit == 255) {
                    playBeep(highestPriorityAlert)
                    if (alertGroupSettings.getSettingValue(alertAuthorizationProfileRepository.getAuthorizationProfile2(highestPriorityAlert.poiId).settingsGroup) != 0) {
                        playBeep(highestPriorityAlert)
                    }
                } else {
                    // Sound
                    playBeep(highestPriorityAlert)
                    // reading the continuum of speedLimit
                    if (voiceAlert != null) {
                        // Distance and speed come from the voice alert, which may differ from the
                        // alert whose beep just played.
                        val distance = voiceAlert.getDistanceToEnd()
                        // The limit is read as km/h, so 90 gives a Speed of 90 km/h.
                        val speedLimitChange = Speed.fromKmPerH(this@SpeedLimitChangeAnnounceController.announcedSpeedLimit.toDouble())
                        val currentSpeed: Speed
                        val position = positioningService.currentPosition
                        // Without a current position, the current speed falls back to zero.
                        currentSpeed = position?.speed ?: Speed.ZERO
                        var data = voiceAnnounceDataProvider.create(
                                voiceAlert,
                                distance,
                                speedLimitChange,
                                currentSpeed,
                                DistanceUnit.METERS
                        )
                        // The voice alert's audio profile turns the data into text, which is
                        // spoken at ALERT priority.
                        var speak = audioProfileFor(voiceAlert).getWarningVoiceText(data)
                        ttsSoundService.speak(SoundPlayer.SoundPriority.ALERT, speak, null)
                    }
                }
            }
        }
    }

    /**
     * Looked up by poiId and userRestitutionId on each call, so one emission may query the
     * repository several times per alert.
     */
    private fun audioProfileFor(event: AlertEvent): AudioProfile = welraLorProfileRepository.findAudioProfile(event.poiId, event.userRestitutionId)

    private fun playBeep(event: AlertEvent) {
        // Plays the profile's startBeep name with .mp3 appended as a BIP_ALERT_ANNOUNCE sound.
        fileSoundService.playFiles(BipEnum.BIP_ALERT_ANNOUNCE, arrayListOf("${audioProfileFor(event).startBeep}.mp3"), null)
    }

    companion object
}
