/*
 * Builds a tracking event whose name the caller supplies, with origin and mode passed as named
 * pairs to one private TrackEventHelper that answers for the name and attributes.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

/**
 * [TrackEvent] for Special events, carrying an origin and a mode
 */
class SpecialTrackEvent(specialName: String, specialOrigin: String, specialMode: String) : TrackEvent {
    private val helper = TrackEventHelper(specialName, Pair("origin", specialOrigin),Pair("mode", specialMode))

    /**
     * Returns the helper, since apply yields its receiver.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    override val name: String
        get() = helper.name

    companion object {
        object Attribute
    }
}
