package com.fenlerix.android.configuration

import com.fenlerix.android.service.alertingprofile.ProfileComponentFactory
import app.alert.beep.BeepProfile

/**
 * Fallback used by the alert audio profile repository; delegates to
 * the given ProfileComponentFactory.
 */
internal class WelraLorProfileFallback(
    private val fallbackProfileFactory: ProfileComponentFactory
) : Function2<Int, Int, BeepProfile> {
    /**
     * id and fileId pass to createGeometryComponent unchanged and in order; nothing is validated
     * or cached.
     */
    override fun invoke(id: Int, fileId: Int): BeepProfile {
        return fallbackProfileFactory.createGeometryComponent(id, fileId)
    }
}
