/*
 * A tracking property named itinerary_option_setting by default, holding the caller's value; both
 * stay writable.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackProperty

class ItineraryOptionsSettingsTrackProperty(override var value: String) : TrackProperty {

    override var name : String = "itinerary_option_setting"

    companion object
}
