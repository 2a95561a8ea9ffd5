/*
 * Read-only snapshot of one alert that AlertingService streams, holding its speeds, distances,
 * durations, confirmation count, progress, settings group and type.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.commons.Speed

/**
 * AlertEvent, its replacement, drops lastConfirmationDate and settingsGroup, and adds duration,
 * poiId and the vigilance-area reference speed and state.
 */
@Deprecated("Use the new AlertEvent API instead")
interface AlertDisplay {
    val averageSpeed: Speed
    val averageSpeedLimit: Speed
    val confirmationNumber: Int
    val distanceToEnd: Distance
    val id: String
    val lastConfirmationDate: Duration
    val progress: Int
    val recommendedSpeed: Speed
    val remainingTimeInJam: Duration
    val settingsGroup: SettingsGroup
    val speedLimit: Speed
    val type: AlertType
    val userRestitutionId: Int
}
