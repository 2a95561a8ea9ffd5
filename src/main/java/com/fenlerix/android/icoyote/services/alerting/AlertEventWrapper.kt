/*
 * Builds an AlertEvent from a library AlertEventModel by computing every field once in init. It
 * converts raw numbers into Speed, Distance and Duration values and maps the library's vigilance
 * enum onto the app's enum. The age of the last confirmation is measured against server time when
 * the wrapper is built, not when it is read. Equality and hashing use only the id.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.commons.Speed

class AlertEventWrapper(alertEventModel: AlertEventModel, serverTimeService: ServerTimeService):
    AlertEvent {

    private val alertEventTypeId: Int
    override val type: AlertType
    override val id: String
    override val userRestitutionId: Int
    override val confirmationNumber: Int
    private val lastConfirmationDate: Duration
    override val speedLimit: Speed
    override val recommendedSpeed: Speed
    override val averageSpeed: Speed
    override val averageSpeedLimit: Speed
    override val vigilanceAreaReferenceSpeed: Speed
    override val distanceToEnd: Distance
    override val progress: Int
    override val remainingTimeInJam: Duration
    override val vigilanceAreaState: VigilanceState

    /**
     * Exposes the raw numeric type from the model, the same number stored in alertEventTypeId.
     */
    override val poiId : Int
        get() = alertEventTypeId

    /**
     * Exposes the confirmation age computed in init under the interface's duration name.
     */
    override val duration : Duration
        get() = lastConfirmationDate

    init {
        alertEventTypeId = alertEventModel.type
        type = AlertTypeSource(alertEventModel)
        id = alertEventModel.id
        userRestitutionId = alertEventModel.userRestitutionId
        confirmationNumber = alertEventModel.confirmationNumber
        // Subtracts the last confirmation date from current server time: a server time of 10:00:30
        // and a confirmation at 10:00:00 give a 30-second Duration.
        lastConfirmationDate = DateTime.fromTimestampInMs(serverTimeService.serverTime.serverTimestampMs).minus(
            DateTime.fromDate(alertEventModel.lastConfirmationDate))
        // Model speeds are read as kilometres per hour and widened to Double for Speed.
        speedLimit = Speed.fromKmPerH(alertEventModel.speedLimit.toDouble())
        recommendedSpeed = Speed.fromKmPerH(alertEventModel.recommendedSpeed.toDouble())
        averageSpeed = Speed.fromKmPerH(alertEventModel.averageSpeed.toDouble())
        averageSpeedLimit =
            Speed.fromKmPerH(alertEventModel.averageSpeedLimit.toDouble())
        vigilanceAreaReferenceSpeed =
            Speed.fromKmPerH(alertEventModel.vigilanceAreaReferenceSpeed.toDouble())
        // The distance is read as metres.
        distanceToEnd = Distance.fromM(alertEventModel.distanceToEnd)
        progress = alertEventModel.progress
        // The remaining time is read as seconds, so 90 becomes a 90-second Duration.
        remainingTimeInJam =
            Duration.fromS(alertEventModel.remainingTimeInJam.toLong())
        // MEDIUM maps to MIDDLE, and any state other than the three listed becomes NONE.
        vigilanceAreaState = when(alertEventModel.vigilanceAreaState){
            AlertEventModel.VigilanceState.VIGILANCE_STATE_LOW -> VigilanceState.LOW
            AlertEventModel.VigilanceState.VIGILANCE_STATE_MEDIUM -> VigilanceState.MIDDLE
            AlertEventModel.VigilanceState.VIGILANCE_STATE_HIGH -> VigilanceState.HIGH
            else -> VigilanceState.NONE
        }
    }

    /**
     * Two wrappers with the same id are equal even if speeds, progress or confirmation age differ;
     * hashCode uses the id too, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertEventWrapper) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
