package com.fenlerix.android.icoyote.controller

import android.app.Notification
import com.fenlerix.coyote.pages.PageId

/**
 * Each method takes the channel id to post on. On Android O and later, that channel must already
 * be registered for the notification to show.
 */
interface NotificationGenerator {
    companion object

    /***
     * Create the default notification if there is no alerts displayed.
     */
    fun createDefaultNotification(channelId : String): Notification

    /***
     * Create the notification in case a page is displayed in front of the performing page (which
     * is the default notification or the alert notification).
     */
    fun createPageNotification(
        title: String,
        message: String,
        offlineMapsClass: Class<*>,
        pageId: PageId,
        channelId : String
    ): Notification
    /**
     * Create custom notification in case we are told a dynamic push to do so
     */
    fun createPushNotification(title : String, message : String, imageUrl : String?, channelId : String) : Notification

    /**
     * Create extinction notification
     */
    fun createExtinctionNotification(channelId : String): Notification
}
