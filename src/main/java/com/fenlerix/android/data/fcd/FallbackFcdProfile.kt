package com.fenlerix.android.data.fcd

import com.fenlerix.utils.commons.Duration

/**
 * Default profile: infinite recording frequency and no enrichment.
 */
class FallbackFcdProfile(alertEventTypeId: Int, userRestitutionId: Int): FcdProfile {
    /**
     * The interval is never finite, so this profile sets no emission period.
     */
    override val recordingFrequency: Duration = Duration.INFINITE
    override val isEnrichFcd: Boolean  = false
}
