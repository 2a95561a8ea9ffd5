package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

/**
 * Simplest [TrackEvent] implementation, only having a name.
 * Enable you to track an event by just passing its name to sdk
 */
class SimpleTrackEvent(specialName: String) : TrackEvent {
    /**
     * No attribute pairs are given at construction, so the caller supplies the whole event name.
     */
    private val helper = TrackEventHelper(specialName)

    /**
     * Returns the helper, not this instance.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    override val name: String
        get() = helper.name

}
