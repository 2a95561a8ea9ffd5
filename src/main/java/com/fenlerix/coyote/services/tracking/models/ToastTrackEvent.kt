/*
 * Builds a "toast_event" tracking event from a toast name and category; the name, attribute reads
 * and attribute additions all go to one private TrackEventHelper.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

/**
 * [TrackEvent] implementation for Toast Event
 */
class ToastTrackEvent(toastEventName: String, toastCategory: String) : TrackEvent {
    private val helper = TrackEventHelper("toast_event", Pair("toast_event_name", toastEventName),Pair("toast_category", toastCategory))
    override val name: String
        get() = helper.name

    /**
     * apply returns the helper, so the result is the helper rather than this wrapper.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    companion object {
        object Attribute
    }
}
