package speech

import alertmodel.VigilanceArea
import app.alert.beep.VoiceAnnounceData
import app.measure.Distance2
import app.measure.Speed2
import com.fenlerix.utils.commons.DistanceUnit

/**
 * Gathers what the voice announce of an alert says: the distance in its unit, the speed limit,
 * the driver's speed and the alert's own speeds and time.
 */
class AlertTextBuilder {

    /**
     * The reference speed is capped at the given speed: a reference of 90 with a speed of 70 gives
     * 70, a reference of 50 stays 50.
     */
    fun buildAlertText(
        alert: VigilanceArea,
        distance: Distance2,
        speed: Speed2,
        userSpeed: Speed2,
        unit: DistanceUnit
    ): VoiceAnnounceData = VoiceAnnounceData(
        distance = distance,
        speed = speed,
        unit = unit,
        averageSpeed = alert.averageSpeed,
        crossingTime = alert.remainingTimeInJam,
        recommendedSpeed = alert.recommendedSpeed,
        referenceSpeed = if (alert.vigilanceAreaReferenceSpeed.isFasterThan(speed)) speed else alert.vigilanceAreaReferenceSpeed,
        userSpeed = userSpeed
    )
}
