/*
 * Builds an analytics event named action_result that holds a user action's name, category and
 * success flag, with optional error, page and button details chained on afterwards. One private
 * TrackEventHelper stores the name and every attribute, and each TrackEvent member reads from or
 * writes to it. Its page_name and button_name keys match those of ButtonClickTrackEvent.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ActionResultTrackEvent(actionName: String, actionCategory: String, success: Boolean) : TrackEvent {

    companion object {
        object Attribute {
            const val ACTION_NAME = "action_name"
            const val ACTION_CATEGORY = "action_category"
            const val SUCCESS = "success"
            const val ERROR_NAME = "error_name"
            const val ERROR_ID = "error_id"
            const val PAGE_NAME = "page_name"
            const val BUTTON_NAME = "button_name"
        }
    }

    /**
     * The spread operator passes the pairs as the helper's vararg, and success becomes the string
     * true or false.
     */
    private val helper = TrackEventHelper(
        name = "action_result",
        attributes = *arrayOf(
            Attribute.ACTION_NAME to actionName,
            Attribute.ACTION_CATEGORY to actionCategory,
            Attribute.SUCCESS to success.toString()
        )
    )

    fun withErrorName(value: String): ActionResultTrackEvent = apply {
       addAttribute(Attribute.ERROR_NAME, value)
    }

    fun withErrorId(value: String): ActionResultTrackEvent = apply {
       addAttribute(Attribute.ERROR_ID, value)
    }

    fun withPageName(pageName: String): ActionResultTrackEvent = apply {
       addAttribute(Attribute.PAGE_NAME, pageName)
    }

    fun withButtonName(buttonName: String): ActionResultTrackEvent = apply {
       addAttribute(Attribute.BUTTON_NAME, buttonName)
    }

    /**
     * Returns the helper rather than this event, so only the with methods keep
     * ActionResultTrackEvent as the chain type.
     */
    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    override val name: String
        get() = helper.name

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

}
