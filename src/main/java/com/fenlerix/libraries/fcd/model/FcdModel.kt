package com.fenlerix.libraries.fcd.model

import com.fenlerix.libraries.common.Location

/**
 * Internal model used as container of primary data components.
 */
class FcdModel(
    val rawLocation: Location? = null,
    val mapmatchedLocation: Location? = null,
    val alertIds: List<String> = emptyList()
) {
    // a missing map-matched location counts as time -1 on both sides
    fun locationsMatchWith(comparedTo: FcdModel) = (mapmatchedLocation?.time ?: -1L) == (comparedTo.mapmatchedLocation?.time ?: -1L) &&
        rawLocation?.time == comparedTo.rawLocation?.time

    /**
     * Only the raw location is required; the map-matched location may be null and the alert list
     * empty.
     */
    fun isValid(): Boolean = rawLocation != null
}
