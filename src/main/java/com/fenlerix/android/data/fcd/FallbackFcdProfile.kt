package com.fenlerix.android.data.fcd

import app.measure.Duration2

/**
 * Default profile: infinite recording frequency and no enrichment.
 */
class FallbackFcdProfile(alertEventTypeId: Int, userRestitutionId: Int): FcdProfile {
    /**
     * The interval is never finite, so this profile sets no emission period.
     */
    override fun getRecordingFrequency(): Duration2 = Duration2.MAX
    override fun isEnrichFcd(): Boolean = false
}
