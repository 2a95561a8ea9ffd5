package com.fenlerix.android.icoyote.controller

/**
 * Tells whether the system groups notifications into channels (Android 8.0 and later), which
 * must then be registered before any notification is posted.
 */
interface NotificationChannelManager {
    fun areChannelsSupported(): Boolean
}
