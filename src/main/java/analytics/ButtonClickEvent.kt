/*
 * Wraps a "button_click" analytics event with button name, category and page name attributes.
 * Reads and additions go straight to the wrapped NamedAttributes, and addAttribute returns that
 * object rather than this event.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class ButtonClickEvent(buttonName: String, buttonCategory: String, pageName: String?): Event {

    override fun getName() = event.name

    override fun getAttributes(): Map<String?, String?> = event.attributes

    override fun addAttribute(name: String?, value:String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(name = "button_click"
            , "button_name" to buttonName
            , "button_category" to buttonCategory
            , "page_name" to pageName)

}
