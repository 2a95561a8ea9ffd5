/*
 * Builds VoiceAnnounceData by joining the caller's distance, speed, user speed and unit with the
 * average speed, remaining jam time, recommended speed and vigilance area reference speed carried
 * by the alert.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alertingprofile.audio.VoiceAnnounceData
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.DistanceUnit
import com.fenlerix.utils.commons.Speed

class VoiceAnnounceDataProvider {

    @JvmOverloads
    fun create(
        alert :AlertEvent,
        distance : Distance,
        speed : Speed,
        userSpeed : Speed,
        unit : DistanceUnit
    ): VoiceAnnounceData = VoiceAnnounceData(
        distance = distance,
        speed = speed,
        unit = unit,
        averageSpeed = alert.averageSpeed,
        crossingTime = alert.remainingTimeInJam,
        recommendedSpeed = alert.recommendedSpeed,
        // The reference speed is capped at the given speed
        referenceSpeed = if (alert.vigilanceAreaReferenceSpeed.isFasterThan(speed)) speed else alert.vigilanceAreaReferenceSpeed,
        userSpeed = userSpeed
    )

}
