/*
 * Builds an analytics event named mute that carries a status and the origin of the mute, both free
 * strings from the caller. The values are fixed as attributes at construction in a private
 * TrackEventHelper. addAttribute appends further pairs and returns that helper.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class MuteTrackEvent(status: String, muteOrigin: String) : TrackEvent {

    companion object {
        object Attribute {
            const val STATUS = "status"
            const val MUTE_ORIGIN = "mute_origin"
        }
    }


    private val helper = TrackEventHelper(
        name = "mute",
        attributes = *arrayOf(
            Attribute.STATUS to status,
            Attribute.MUTE_ORIGIN to muteOrigin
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
