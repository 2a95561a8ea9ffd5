/*
 * Wraps a "CBError" analytics event that carries a message and a document id under the keys given
 * below. Name and attribute reads delegate to the wrapped NamedAttributes.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class ErrorEvent(message: String, documentId: String) : Event {
    override fun getName(): String? = event.name
    override fun getAttributes(): Map<String?, String?> = event.attributes
    override fun addAttribute(name: String?, value:String?): Event {
        event.addAttribute(name = "origin", value = value)
        return event
    }

    private val event = NamedAttributes(name = "CBError"
            , "message" to message
            , "decumentId" to documentId)
}
