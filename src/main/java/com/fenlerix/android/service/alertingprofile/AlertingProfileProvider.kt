package com.fenlerix.android.service.alertingprofile

import com.fenlerix.libraries.alertingprofile.AlertingProfile

/**
 * Provides the current [AlertingProfile].
 */
interface AlertingProfileProvider {

    /**
     * Get the current [AlertingProfile] implementation.
     * @return current [AlertingProfile]
     */
    fun getProfile(): AlertingProfile
}
