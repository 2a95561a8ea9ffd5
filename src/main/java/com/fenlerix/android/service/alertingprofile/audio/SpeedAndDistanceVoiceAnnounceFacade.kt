/*
 * Adapts VoiceAnnounceData to the library's VoiceAnnounceFacade, copying its speed, distance, time
 * and unit values into library types once at construction. Output units are fixed to kilometres
 * per hour for speed and minutes for crossing time, while the distance unit follows the data's own
 * unit.
 */
package com.fenlerix.android.service.alertingprofile.audio

import com.fenlerix.coyote.services.alertingprofile.audio.VoiceAnnounceData
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.Speed
import com.fenlerix.libraries.common.Time
import com.fenlerix.libraries.common.facade.VoiceAnnounceFacade
import com.fenlerix.libraries.common.service.DistanceUnit
import com.fenlerix.libraries.common.service.SpeedUnit
import com.fenlerix.libraries.common.service.TimeUnit
import com.fenlerix.utils.commons.DistanceUnit as CommonsDistanceUnit

internal class SpeedAndDistanceVoiceAnnounceFacade(data : VoiceAnnounceData) : VoiceAnnounceFacade {
    override val speedLimit: Speed = Speed.fromMetersPerSecond(data.speed.kilometersPerHour.toFloat())
    override val outputSpeedLimitUnit: SpeedUnit = SpeedUnit.KilometersPerHour
    /**
     * Converting to Int drops the fractional meters, so 152.9 m becomes 152 m.
     */
    override val distanceRemaining: Distance= Distance.fromMeters(data.distance.meters.toInt())
    /**
     * Units other than the three listed fall back to meters.
     */
    override val outputDistanceRemainingUnit: DistanceUnit = when (data.unit) {
            CommonsDistanceUnit.KILOMETERS->DistanceUnit.Kilometers
            CommonsDistanceUnit.METERS->DistanceUnit.Meters
            CommonsDistanceUnit.MILES->DistanceUnit.Miles
            else-> DistanceUnit.Meters
        }
    override val averageSpeed: Speed = Speed.fromMetersPerSecond(data.averageSpeed.kilometersPerHour.toFloat())
    /**
     * The millisecond count is read once here, so later changes to the data are not seen.
     */
    override val crossingTime: Time = Time.fromMilliSeconds(data.crossingTime.millis.toFloat())
    override val outputCrossingTimeUnit: TimeUnit = TimeUnit.Minutes
    override val recommended: Speed = Speed.fromMetersPerSecond(data.recommendedSpeed.kilometersPerHour.toFloat())
    override val speedReference : Speed= Speed.fromMetersPerSecond(data.referenceSpeed.kilometersPerHour.toFloat())
    override val userSpeed : Speed= Speed.fromMetersPerSecond(data.userSpeed.kilometersPerHour.toFloat())
}
