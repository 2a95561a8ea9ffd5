/*
 * Builds an analytics event whose name joins Confirmation_ with the mode, so a mode of popup gives
 * Confirmation_popup, and carries poiType and answer attributes. The mode goes only into the name,
 * never into the attributes. Storage and any further attributes are delegated to a private
 * TrackEventHelper.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ConfirmationTrackEvent(mode: String, poiType: String, answer: String) : TrackEvent {

    companion object {
        object Attribute {
            const val POI_TYPE = "poiType"
            const val ANSWER = "answer"
        }
    }


    private val helper = TrackEventHelper(
        name = "Confirmation_$mode",
        attributes = *arrayOf(
            Attribute.POI_TYPE to poiType,
            Attribute.ANSWER to answer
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
