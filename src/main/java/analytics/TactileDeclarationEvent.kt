/*
 * Wraps a "Declaration_tactile" analytics event with orientation, poiType and duration attributes,
 * keeping duration as the caller's string. Reads and additions go straight to the wrapped
 * NamedAttributes.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class TactileDeclarationEvent(orientation:String?, poiType:String, duration: String) : Event {

    override fun getName(): String? = event.name
    override fun getAttributes(): Map<String?, String?> = event.attributes
    override fun addAttribute(name: String?, value:String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(name = "Declaration_tactile"
            , "orientation" to orientation
            , "poiType" to poiType
            , "duration" to duration)
}
