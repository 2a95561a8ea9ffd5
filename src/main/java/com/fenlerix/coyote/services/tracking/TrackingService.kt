/*
 * Declares two calls: one sends a TrackEvent, one adds a TrackProperty.
 */
package com.fenlerix.coyote.services.tracking

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackProperty

interface TrackingService {

    fun track(event: TrackEvent)

    fun addProperty(property: TrackProperty)

}
