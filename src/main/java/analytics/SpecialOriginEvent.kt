/*
 * Wraps an analytics event whose name comes from the caller, with origin and mode attributes.
 * addAttribute passes a possibly null value straight to the wrapped NamedAttributes.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class SpecialOriginEvent(name: String?, specialOrigin: String, mode: String?) : Event {
    override fun getName(): String? = event.name
    override fun getAttributes(): Map<String?, String?> = event.attributes
    override fun addAttribute(name: String?, value:String?): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(name = name
            , "origin" to specialOrigin
            , "mode" to mode)

}
