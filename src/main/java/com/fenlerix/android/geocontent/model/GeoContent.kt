/*
 * Gson maps this configuration: an optional minimum version string and a list of layers, each
 * carrying the fetch and cell-limit parameters that become a cell layer config.
 */
package com.fenlerix.android.geocontent.model

import com.google.gson.annotations.SerializedName

data class GeoContent(
        @SerializedName("min_version")
        val minVersion: String?,
        @SerializedName("layers")
        val layers: List<Layer>
) {
    /**
     * Property names differ from the JSON keys; for example, fetchLevel is read from
     * fetch_s2_level.
     */
    data class Layer(
            @SerializedName("id")
            val layerId: Int,
            @SerializedName("fetch_radius")
            val fetchRadius: Int,
            @SerializedName("fetch_s2_level")
            val fetchLevel: Int,
            @SerializedName("min_distance")
            val minDistance: Int,
            @SerializedName("min_duration")
            val minDuration: Long,
            @SerializedName("max_cells")
            val maxCells: Int,
            @SerializedName("max_cells_threshold")
            val maxCellsThreshold: Int
    )
}
