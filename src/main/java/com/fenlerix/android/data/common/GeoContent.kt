package com.fenlerix.android.data.common

import com.google.gson.annotations.SerializedName

/**
 * Gson configuration for geographic content: a global flag plus layers, each with a fetch radius,
 * S2 cell level and minimum distance and duration thresholds. JSON keys differ from property
 * names.
 */
data class GeoContent(
    @SerializedName("feature_enabled")
    val featureEnable: Boolean,
    @SerializedName("layers")
    val layers: List<Layer>
) {
    /**
     * Gson fills fields without calling this constructor, so a missing key leaves 0 or false.
     */
    data class Layer(
        @SerializedName("id")
        val layerId: Int,
        @SerializedName("enabled")
        val enabled: Boolean,
        @SerializedName("fetch_radius")
        val fetchRadius: Int,
        @SerializedName("fetch_s2_level")
        val fetchLevel: Int,
        @SerializedName("min_distance")
        val minDistance: Int,
        @SerializedName("min_duration")
        val minDuration: Long
    )
}
