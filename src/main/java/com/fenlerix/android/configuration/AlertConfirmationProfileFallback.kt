package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import alerting.profile3.AlertingProfileItem

/**
 * Fallback used by the alert confirmation profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertConfirmationProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function1<Int, AlertingProfileItem> {
    /**
     * alertType passes straight to createDataComponent; this class adds no validation, caching or
     * default of its own.
     */
    override fun invoke(alertType: Int): AlertingProfileItem {
        return fallbackProfileFactory.createDataComponent(alertType)
    }
}
