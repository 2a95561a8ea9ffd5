/*
 * Builds an "action_result" analytics event whose attributes start as the action name, the
 * category and the success flag as "true" or "false". The with* methods add further attributes and
 * return the same instance, so calls can be chained.
 */
package analytics

import app.attributes.Event
import app.attributes.NamedAttributes

class ActionEvent(actionName: String?, actionCategory: String, success: Boolean) : Event {

    override fun getName() = event.name

    override fun getAttributes(): Map<String?, String?> = event.attributes

    override fun addAttribute(name: String?, value:String): Event {
        event.addAttribute(name, value)
        return event
    }

    private val event = NamedAttributes(
        name = "action_result"
        ,"action_name" to actionName
        ,"action_category" to actionCategory
        ,"success" to success.toString()
    )

    /**
     * A null buttonName throws NullPointerException at the !! before anything is added, and
     * withPageName behaves the same way.
     */
    fun withButtonName(buttonName:String?): ActionEvent {
        addAttribute("button_name", buttonName!!)
        return this
    }

    fun withPageName(pageName:String?): ActionEvent {
        addAttribute("page_name", pageName!!)
        return this
    }

    fun withErrorName(value:String): ActionEvent {
        addAttribute("error_name", value)
        return this
    }
    fun withErrorId(value:String): ActionEvent {
        addAttribute("error_id", value)
        return this
    }
}
