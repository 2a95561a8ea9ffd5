/*
 * Display rule for a template: start/end second timestamps, display cap and weight, each with an
 * unset sentinel, plus template id and parameters.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.google.gson.annotations.SerializedName
import app.measure.TimePoint

data class OnboardingRulesMessage(
        @SerializedName("start_timestamp")
        val startTimestamp: Long = 0L,
        @SerializedName("end_timestamp")
        val endTimestamp: Long = 0L,
        @SerializedName("max_display_count")
        val maxDisplayCount: Int = -1,
        val weight: Int = -1,
        @SerializedName("template_params")
        val templateParams: Map<String, String>,
        @SerializedName("template_id")
        val templateId: String
) {
    val hasStartDateTime: Boolean
        get() {
            // Zero means unset, so a start at timestamp 0 reads as absent.
            return startTimestamp != 0L
        }

    /**
     * Recomputed on each read and ignores hasStartDateTime, so an unset start yields
     * fromSeconds(0).
     */
    val startDateTime: TimePoint
        get() {
            return TimePoint.fromSeconds(startTimestamp)
        }

    val hasEndTime: Boolean
        get() {
            return endTimestamp != 0L
        }

    val endDateTime: TimePoint
        get() {
            return TimePoint.fromSeconds(endTimestamp)
        }

    // -1 marks an unset limit
    val hasMaxDisplayCount: Boolean
        get() {
            return maxDisplayCount != -1
        }

    /**
     * Weight uses the same -1 sentinel.
     */
    val hasWeight: Boolean
        get() {
            return weight != -1
        }

    /**
     * Joins both time points' string forms and templateId with spaces, so rules differing only in
     * params or limits share a key.
     */
    fun getComposedKey(): String {
        return "${startDateTime} ${endDateTime} $templateId"
    }
}
