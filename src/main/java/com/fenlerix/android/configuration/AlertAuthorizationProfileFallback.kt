package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import app.settings.group.SettingsGroupItem

/**
 * Fallback used by the alert authorization profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class AlertAuthorizationProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function1<Int, SettingsGroupItem> {
    /**
     * authorizationId passes straight to createHelperComponent; this class adds no validation,
     * caching or default of its own.
     */
    override fun invoke(authorizationId: Int): SettingsGroupItem {
        return fallbackProfileFactory.createHelperComponent(authorizationId)
    }
}
