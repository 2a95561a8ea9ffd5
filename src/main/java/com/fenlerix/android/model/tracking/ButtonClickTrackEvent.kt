/*
 * Describes a button_click analytics event that carries the button's name, category and page name
 * as attributes, with all storage and lookups delegated to a TrackEventHelper.
 */
package com.fenlerix.android.model.tracking

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ButtonClickTrackEvent(
    buttonName: String, buttonCategory: String, pageName: String
) : TrackEvent {
    private val helper = TrackEventHelper("button_click",
        "button_name" to buttonName,
        "button_category" to buttonCategory,
        "page_name" to pageName
        )

    override fun getAttributes(): Map<String, String> =
        helper.getAttributes()

    override val name: String get() = helper.name

    /**
     * Returns the helper rather than this event, so chained calls act on the helper.
     */
    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    companion object {
        object Attribute
    }
}
