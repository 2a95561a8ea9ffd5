/*
 * Adapts an alerting profile's FCD settings to FcdProfile by reading both values once at
 * construction, so the getters keep returning what was read then.
 */
package com.fenlerix.android.data.fcd

import com.fenlerix.libraries.alertingprofile.AlertFcdProfile
import app.measure.Duration2

/**
 * Wraps an AlertFcdProfile as an FcdProfile.
 */
class FcdProfileWrapper(alertFcdProfile: AlertFcdProfile, alertEventTypeId: Int, userRestitutionId: Int): FcdProfile {
    /**
     * The source value is passed to ofMillis as milliseconds, so 1500 gives a 1.5 second interval.
     */
    private val recordingFrequency: Duration2 = Duration2.ofMillis(alertFcdProfile.recordingFrequency.toLong())
    private val enrichFcd: Boolean = alertFcdProfile.isEnrichFcd

    override fun getRecordingFrequency(): Duration2 = recordingFrequency
    override fun isEnrichFcd(): Boolean = enrichFcd
}
