package com.fenlerix.android.configuration

import com.fenlerix.android.data.fcd.FcdProfile
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory

/**
 * Fallback used by the alert FCD profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertFcdProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, FcdProfile> {
    /**
     * alertType and alertSubType pass to createForecastComponent unchanged and in order; nothing
     * is validated or cached here.
     */
    override fun invoke(alertType: Int, alertSubType: Int): FcdProfile {
        return fallbackProfileFactory.createForecastComponent(alertType, alertSubType)
    }
}
