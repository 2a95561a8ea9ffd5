/*
 * Builds an "offer_open" tracking event carrying the caller's origin, and forwards its name and
 * attributes to one private TrackEventHelper.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class OfferOpenTrackEvent (origin: String) : TrackEvent {
    private val helper = TrackEventHelper("offer_open", Pair("origin", origin))
    override val name: String
        get() = helper.name

    /**
     * apply returns the helper itself, so chained calls continue on the helper, not on this
     * object.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    companion object {
        object Attribute
    }
}
