/*
 * Builds an analytics event named notification that carries a notification's name, category and
 * origin. The three values become string attributes of a private TrackEventHelper when the event
 * is created. The event's name, its attribute map and any attribute added later all pass through
 * that helper, and addAttribute returns the helper rather than this event.
 */
package com.fenlerix.coyote.services.tracking.models

import com.fenlerix.coyote.model.tracking.TrackEvent
import com.fenlerix.coyote.model.tracking.TrackEventHelper

class NotificationTrackEvent(notificationName: String, notificationCategory: String, origin: String) : TrackEvent {

    companion object {
        object Attribute {
            const val NOTIFICATION_NAME = "notification_name"
            const val NOTIFICATION_CATEGORY = "notification_category"
            const val ORIGIN = "origin"
        }
    }

    private val helper = TrackEventHelper(
        name = "notification",
        attributes = *arrayOf(
            Attribute.NOTIFICATION_NAME to notificationName,
            Attribute.NOTIFICATION_CATEGORY to notificationCategory,
            Attribute.ORIGIN to origin
        )
    )

    override fun addAttribute(name: String, value: String): TrackEvent {
        helper.addAttribute(name, value)
        return helper
    }

    override val name: String
        get() = helper.name

    override fun getAttributes(): Map<String, String> = helper.getAttributes()

}
