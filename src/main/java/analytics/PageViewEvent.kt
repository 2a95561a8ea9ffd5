/*
 * Wraps a "page_view" analytics event with page name and category attributes. Reads and additions
 * pass straight to the wrapped NamedAttributes, which addAttribute returns instead of this event.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class PageViewEvent(pageName: String?, pageCategory:String) : Event {
    override fun getName(): String? = event.name
    override fun getAttributes(): Map<String?, String?> = event.attributes
    override fun addAttribute(name: String?, value:String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(name = "page_view"
            , "page_name" to pageName
            , "page_category" to pageCategory)

}
