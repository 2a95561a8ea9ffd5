/*
 * Wraps a NamedAttributes that has only a caller-given event name and no starting attributes.
 * Every Event call delegates to it, and addAttribute returns it.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class GenericEvent(eventName:String?) : Event {

    override fun getName(): String? {
        return event.name
    }

    override fun getAttributes(): Map<String?, String?> = event.attributes

    override fun addAttribute(name: String?, value:String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(eventName)
}
