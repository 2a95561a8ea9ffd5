/*
 * Holds raw and map-matched locations plus alert ids, the same data as FcdModel, but editable in
 * place.
 */
package com.fenlerix.libraries.fcd.model

import com.fenlerix.libraries.common.Location

internal data class MutableFcd(
    var rawLocation: Location? = null,
    var mapmatchedLocation: Location? = null,
    var alertIds: MutableList<String> = mutableListOf()

) {
    fun hasValidLocation(): Boolean = rawLocation != null
}
