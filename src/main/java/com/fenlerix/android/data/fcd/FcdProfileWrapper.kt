package com.fenlerix.android.data.fcd

import com.fenlerix.libraries.alertingprofile.AlertFcdProfile
import com.fenlerix.utils.commons.Duration

/**
 * Wraps an AlertFcdProfile as an FcdProfile.
 */
class FcdProfileWrapper(alertFcdProfile: AlertFcdProfile, alertEventTypeId: Int, userRestitutionId: Int): FcdProfile {
    /**
     * The source value is read as milliseconds, e.g. 5000 gives a five-second Duration.
     */
    override val recordingFrequency: Duration = Duration.fromMs(alertFcdProfile.recordingFrequency.toLong())
    override val isEnrichFcd: Boolean = alertFcdProfile.isEnrichFcd
}
