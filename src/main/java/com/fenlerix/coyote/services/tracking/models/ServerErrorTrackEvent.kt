/*
 * Builds a "coyote_backend_error" tracking event from an endpoint, error code and action, handing
 * all three as named pairs to one private TrackEventHelper that serves the name and attributes.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ServerErrorTrackEvent(endpoint: String, error_code: String, action: String) : TrackEvent {
    private val helper = TrackEventHelper("coyote_backend_error", Pair("endpoint", endpoint),Pair("error_code", error_code),Pair("action", action))
    override val name: String
        get() = helper.name

    /**
     * Returns the helper, the receiver of apply.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    companion object {
        object Attribute
    }
}
