/*
 * Describes a page_view analytics event that carries the page name and category as attributes,
 * delegating storage to a TrackEventHelper.
 */
package com.fenlerix.android.model.tracking

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class PageViewTrackEvent(pageName: String, pageCategory: String) : TrackEvent {
    private val helper = TrackEventHelper("page_view",
        "page_name" to pageName, "page_category" to pageCategory)

    override fun getAttributes(): Map<String, String> =
        helper.getAttributes()

    override val name: String get() = helper.name

    /**
     * Returns the helper rather than this event, so any chaining continues on the helper.
     */
    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    companion object {
        object Attribute
    }
}
