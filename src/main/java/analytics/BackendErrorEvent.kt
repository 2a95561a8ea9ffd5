/*
 * Wraps a backend-error analytics event that fixes endpoint to "realtime_v1" and carries the given
 * error code and action. Name and attribute reads come straight from the wrapped NamedAttributes.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class BackendErrorEvent(error_code: String, action: String?) : Event {

    override fun getName(): String? = event.name
    override fun getAttributes(): Map<String?, String?> = event.attributes
    override fun addAttribute(name: String?, value:String?): Event {
        event.addAttribute(name = "origin", value = value)
        return event
    }

    private val event = NamedAttributes(name = "coyote_backend_error"
            , "endpoint" to "realtime_v1"
            , "error_code" to error_code
            , "action" to action)

}
