/*
 * Holds geo-content speed-limit settings that Gson deserializes, with each property read from the
 * snake_case JSON key named in its SerializedName annotation.
 */
package com.fenlerix.android.speedlimit.model

import com.google.gson.annotations.SerializedName

data class SpeedLimitGeoContent(
   @SerializedName("cell_level") val cellLevel: Int,
   @SerializedName("compute_radius") val computeRadius: Int,
   @SerializedName("detection_angle") val detectionAngle: Double,
   @SerializedName("detection_width") val detectionWidth: Int,
   @SerializedName("layer_id") val layerId: Int,
   @SerializedName("min_version") val minVersion: String
)
