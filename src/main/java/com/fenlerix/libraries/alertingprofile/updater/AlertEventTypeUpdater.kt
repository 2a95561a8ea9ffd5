/*
 * Contract for merging one alert event type into the list held by alertEventTypeListSync and
 * returning the updated list.
 */
package com.fenlerix.libraries.alertingprofile.updater

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.V1.AlertEventTypeListSync

interface AlertEventTypeUpdater {
    val alertEventTypeListSync: AlertEventTypeListSync

    fun update(alertEventType: AlertEventType): List<AlertEventType>
}
