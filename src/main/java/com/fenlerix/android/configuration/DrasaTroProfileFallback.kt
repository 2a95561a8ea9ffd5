package com.fenlerix.android.configuration

import app.drasatro.DeclarableAlert
import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory

/**
 * Fallback used by the alert declaration profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class DrasaTroProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function1<Int, DeclarableAlert> {
    /**
     * alertType passes straight to createCounterComponent; this class adds no validation, caching
     * or default of its own.
     */
    override fun invoke(alertType: Int): DeclarableAlert {
        return fallbackProfileFactory.createCounterComponent(alertType)
    }
}
