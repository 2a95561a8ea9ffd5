package com.fenlerix.android.configuration

import forecastprofile.ForecastDisplayProfile
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory

/**
 * Fallback used by the forecast display profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class ForecastDisplayProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, ForecastDisplayProfile> {
    /**
     * scheme and speedLimit pass to createLabelComponent unchanged and in this order; no
     * validation or caching happens here.
     */
    override fun invoke(scheme: Int, speedLimit: Int): ForecastDisplayProfile {
        return fallbackProfileFactory.createLabelComponent(scheme, speedLimit)
    }
}
