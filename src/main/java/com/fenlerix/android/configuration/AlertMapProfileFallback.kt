package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import app.profiles.ProfileDisplayConfig

/**
 * Fallback used by the alert map profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertMapProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, ProfileDisplayConfig> {
    /**
     * alertType and alertSubType pass to createMapComponent unchanged and in order; nothing is
     * validated or cached here.
     */
    override fun invoke(alertType: Int, alertSubType: Int): ProfileDisplayConfig {
        return fallbackProfileFactory.createMapComponent(alertType, alertSubType)
    }
}
