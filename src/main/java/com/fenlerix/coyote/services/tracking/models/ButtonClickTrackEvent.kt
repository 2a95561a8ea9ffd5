/*
 * Builds an analytics event named button_click from a button's name, its category and the page it
 * sits on. All three values become string attributes of a private TrackEventHelper at
 * construction, and that helper also supplies name and getAttributes. addAttribute appends more
 * entries and returns that helper, not this event.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ButtonClickTrackEvent(buttonName: String, buttonCategory: String, pageName: String) : TrackEvent {

    companion object {
        object Attribute {
            const val BUTTON_NAME = "button_name"
            const val BUTTON_CATEGORY = "button_category"
            const val PAGE_NAME = "page_name"
        }
    }

    private val helper = TrackEventHelper(
        name = "button_click",
        attributes = *arrayOf(
            Attribute.BUTTON_NAME to buttonName,
            Attribute.BUTTON_CATEGORY to buttonCategory,
            Attribute.PAGE_NAME to pageName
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
