/*
 * Builds an analytics event named Declaration_ plus the mode, carrying orientation, poiType and
 * duration attributes. The mode appears only in the name. Duration arrives as a String, so the
 * caller chooses its unit and format. Everything is held in a private TrackEventHelper, to which
 * each TrackEvent member delegates.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class DeclarationTrackEvent(mode: String, orientation: String, poiType: String, duration: String) : TrackEvent {

    companion object {
        object Attribute {
            const val ORIENTATION = "orientation"
            const val POI_TYPE = "poiType"
            const val DURATION = "duration"
        }
    }

    private val helper = TrackEventHelper(
        name = "Declaration_$mode",
        attributes = *arrayOf(
            Attribute.ORIENTATION to orientation,
            Attribute.POI_TYPE to poiType,
            Attribute.DURATION to duration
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
