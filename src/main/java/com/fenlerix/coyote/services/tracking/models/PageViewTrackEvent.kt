/*
 * Builds a "page_view" tracking event from a page name and category, with every member forwarding
 * to one private TrackEventHelper.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class PageViewTrackEvent (pageName : String, pageCategory : String) : TrackEvent {
    private val helper = TrackEventHelper("page_view", Pair("page_name", pageName),Pair("page_category", pageCategory))
    override val name: String
        get() = helper.name

    /**
     * The returned value is the helper, which apply yields after adding the attribute to it.
     */
    override fun addAttribute(name: String, value: String): TrackEvent = helper.apply { addAttribute(name, value) }

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

    companion object {
        object Attribute
    }
}
