/*
 * Builds an analytics event named action_result that records an action's name, category and
 * success flag as string attributes. Optional button, error and page attributes are added through
 * chainable with-methods that return this same event. All data lives in one TrackEventHelper, and
 * every TrackEvent member delegates to it.
 */
package com.fenlerix.android.model.tracking

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class ActionResultTrackEvent(
    actionName: String,
    actionCategory: String,
    success: Boolean
) : TrackEvent {
    private val helper = TrackEventHelper("action_result",
        "action_name" to actionName,
        "action_category" to actionCategory,
        "success" to success.toString()
        )

    fun withButtonName(buttonName: String): ActionResultTrackEvent {
        helper.addAttribute("button_name", buttonName)
        return this
    }

    fun withErrorId(value: String): ActionResultTrackEvent {
        helper.addAttribute("error_id", value)
        return this
    }

    fun withErrorName(value: String): ActionResultTrackEvent {
        helper.addAttribute("error_name", value)
        return this
    }

    fun withPageName(pageName: String): ActionResultTrackEvent {
        helper.addAttribute("page_name", pageName)
        return this
    }

    override fun getAttributes(): Map<String, String> =
        helper.getAttributes()

    override val name: String get() = helper.name

    /**
     * Unlike the with-methods, this returns the helper rather than this event, so further chained
     * calls act on the helper.
     */
    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    companion object {
        object Attribute
    }
}
