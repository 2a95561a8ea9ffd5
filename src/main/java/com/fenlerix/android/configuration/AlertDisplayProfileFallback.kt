package com.fenlerix.android.configuration

import app.alerts.profile.AlertProfileDisplay
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory

/**
 * Fallback used by the alert display profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertDisplayProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, AlertProfileDisplay> {
    /**
     * alertType and alertSubType pass to createDisplayComponent unchanged and in this order; no
     * validation or caching happens here.
     */
    override fun invoke(alertType: Int, alertSubType: Int): AlertProfileDisplay {
        return fallbackProfileFactory.createDisplayComponent(alertType, alertSubType)
    }
}
