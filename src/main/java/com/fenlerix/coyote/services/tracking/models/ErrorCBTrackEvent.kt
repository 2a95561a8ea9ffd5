/*
 * Builds an analytics event named CBError that carries an error message and a document id under
 * the keys message and decumentId. Further attributes go through addAttribute into the same
 * private TrackEventHelper, which also supplies the event name and the attribute map.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ErrorCBTrackEvent(message: String, documentId: String) : TrackEvent {

    companion object {
        object Attribute {
            const val MESSAGE = "message"
            const val DECUMENT_ID = "decumentId"
        }
    }


    private val helper = TrackEventHelper(
        name = "CBError",
        attributes = *arrayOf(
            Attribute.MESSAGE to message,
            Attribute.DECUMENT_ID to documentId
        )
    )

    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    override val name: String
        get() = helper.name

    override fun getAttributes(): Map<String, String> = helper.getAttributes()
}
