/*
 * Builds an "api_result" analytics event seeded with the API name, the category and success as
 * "true" or "false". The with* methods add error or result attributes and return this for
 * chaining, except withAttribute, which returns the wrapped NamedAttributes.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class ApiResultEvent(apiName: String?, apiCategory: String?, success: Boolean) : Event {

    override fun getName() = event.name

    override fun getAttributes(): Map<String?, String?> = event.attributes
    /**
     * Returns the wrapped NamedAttributes rather than this, so a caller chaining on the result
     * loses the ApiResultEvent with* methods.
     */
    override fun addAttribute(name: String?, value: String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(name = "api_result"
            , "api_name" to apiName
            , "api_category" to apiCategory
            , "success" to success.toString())

    fun withErrorName(value:String): ApiResultEvent {
        addAttribute("error_name", value)
        return this
    }
    fun withErrorId(value:String): ApiResultEvent {
        addAttribute("error_id", value)
        return this
    }
    fun withErrorMessage(value:String): ApiResultEvent {
        addAttribute("error_message", value)
        return this
    }
    fun withResult(value:String): ApiResultEvent {
        addAttribute("result", value)
        return this
    }
    /**
     * Like addAttribute, returns the wrapped NamedAttributes (its callers go on adding to it).
     */
    fun withAttribute(name:String, value:String): Event = addAttribute(name, value)
}
