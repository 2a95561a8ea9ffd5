/*
 * Read-only view of one alert, emitted by AlertingFacade streams and read by closing strategies.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.commons.Speed

interface AlertEvent {
    val averageSpeed: Speed
    val averageSpeedLimit: Speed
    val confirmationNumber: Int
    val distanceToEnd: Distance
    val id: String
    val progress: Int
    val recommendedSpeed: Speed
    val remainingTimeInJam: Duration
    val speedLimit: Speed
    val type: AlertType
    val userRestitutionId: Int
    val duration: Duration
    /**
     * Settings-based closing finds the authorization profile by poiId, while default closing looks
     * up the display profile by type.code and userRestitutionId.
     */
    val poiId: Int
    val vigilanceAreaReferenceSpeed: Speed
    val vigilanceAreaState: VigilanceState
}
