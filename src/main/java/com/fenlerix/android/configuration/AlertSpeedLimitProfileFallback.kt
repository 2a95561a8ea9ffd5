package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import alerting.speedlimit.SpeedLimitProfile

/**
 * Fallback used by the alert speed limit profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertSpeedLimitProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, SpeedLimitProfile> {
    /**
     * scheme and speedLimit pass to createSoundComponent unchanged and in order; nothing is
     * validated or cached here.
     */
    override fun invoke(scheme: Int, speedLimit: Int): SpeedLimitProfile {
        return fallbackProfileFactory.createSoundComponent(scheme, speedLimit)
    }
}
