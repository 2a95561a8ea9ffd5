/*
 * Builds an analytics event named api_result that holds an API call's name, category and success
 * flag, plus optional error details. Every TrackEvent member delegates to one private
 * TrackEventHelper that keeps the name and attributes. Error details are added by chaining the
 * with methods after construction.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class APIResultTrackEvent(apiName: String, apiCategory: String, success: Boolean) : TrackEvent {

    companion object {
        object Attribute {
            const val API_NAME = "api_name"
            const val API_CATEGORY = "api_category"
            const val SUCCESS = "success"
            const val ERROR_NAME = "error_name"
            const val ERROR_ID = "error_id"
            const val ERROR_MESSAGE = "error_message"
        }
    }

    /**
     * success is stored as the string true or false because attributes are string pairs.
     */
    private val helper = TrackEventHelper(
        name = "api_result",
        attributes = *arrayOf(
            Attribute.API_NAME to apiName,
            Attribute.API_CATEGORY to apiCategory,
            Attribute.SUCCESS to success.toString()
        )
    )

    fun withErrorName(value: String): APIResultTrackEvent = apply {
       addAttribute(Attribute.ERROR_NAME, value)
    }

    fun withErrorId(value: String): APIResultTrackEvent = apply {
       addAttribute(Attribute.ERROR_ID, value)
    }

    fun withErrorMessage(value: String): APIResultTrackEvent = apply {
        addAttribute(Attribute.ERROR_MESSAGE, value)
    }

    /**
     * Returns the helper, not this event, so the with methods use apply to keep this type in a
     * chain.
     */
    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    override val name: String
        get() = helper.name

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

}
