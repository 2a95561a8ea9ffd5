/*
 * Contract for merging one user event type into the list held by userEventTypeListSync, returning
 * nothing.
 */
package com.fenlerix.libraries.alertingprofile.updater

import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.V1.UserEventTypeListSync

interface UserEventTypeUpdater {
    val userEventTypeListSync: UserEventTypeListSync

    fun update(userEventType: UserEventType)
}
