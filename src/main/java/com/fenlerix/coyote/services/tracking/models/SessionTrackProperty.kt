/*
 * Pairs a value with the fixed property name "option_extend"; data-class equality compares value
 * only.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackProperty

data class SessionTrackProperty(override val value: String): TrackProperty {
    override val name: String = "option_extend"

    companion object
}
