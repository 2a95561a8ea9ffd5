/*
 * Takes a one-time copy of an AlertEventModel as a VigilanceArea: every value is read and
 * converted in property initializers, so later changes to the model are not reflected. Speeds
 * become Speed2 from km/h, the distance becomes Distance2 from meters, and the jam time becomes
 * Duration2 from seconds. The server time source is used only during construction, to turn the
 * last confirmation date into a duration. Two snapshots are equal when their ids match, whatever
 * their other values.
 */
package com.fenlerix.android.service.alerting

import alertmodel.VigilanceArea
import com.fenlerix.coyote.model.alerting.VigilanceState
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.android.service.alerting.AlertEventSnapshot as Self
import app.measure.Distance2
import app.measure.Duration2
import app.measure.Speed2
import app.measure.TimePoint
import alerting.AlertingDataSource

class AlertEventSnapshot(alertEventModel: AlertEventModel, serverTimeService: AlertingDataSource) : VigilanceArea {

    private val type: Int = alertEventModel.type
    private val id: String = alertEventModel.id
    private var userRestitutionId: Int = alertEventModel.userRestitutionId
    private val confirmationNumber: Int = alertEventModel.confirmationNumber

    /**
     * Duration from serverTime.durationSince applied to the last confirmation date, computed once
     * at construction; it does not change while the snapshot is held, and getRemainingTime returns
     * it.
     */
    private val lastConfirmationDate: Duration2 = serverTimeService.serverTime.durationSince(TimePoint.fromDate(alertEventModel.lastConfirmationDate))
    /**
     * For example, a model speedLimit of 90 becomes Speed2.fromKilometersPerHour(90.0); the four
     * speeds below use the same km/h conversion.
     */
    private var speedLimit: Speed2 = Speed2.fromKilometersPerHour(alertEventModel.speedLimit.toDouble())
    private var recommendedSpeed: Speed2 = Speed2.fromKilometersPerHour(alertEventModel.recommendedSpeed.toDouble())
    private var averageSpeed: Speed2 = Speed2.fromKilometersPerHour(alertEventModel.averageSpeed.toDouble())
    private var averageSpeedLimit: Speed2 = Speed2.fromKilometersPerHour(alertEventModel.averageSpeedLimit.toDouble())
    private var vigilanceAreaReferenceSpeed: Speed2 = Speed2.fromKilometersPerHour(alertEventModel.vigilanceAreaReferenceSpeed.toDouble())
    private var distanceToEnd: Distance2 = Distance2.fromMeters(alertEventModel.distanceToEnd)
    private var progress: Int = alertEventModel.progress
    /**
     * Seconds are taken as given, with no special case for -1, so -1 becomes
     * Duration2.ofSeconds(-1); AlertEventWrapper maps -1 to zero instead.
     */
    private var remainingTimeInJam: Duration2 = Duration2.ofSeconds(alertEventModel.remainingTimeInJam.toLong())

    /**
     * Maps the three model levels, with MEDIUM becoming MIDDLE; any other model value gives NONE.
     */
    private var vigilanceState: VigilanceState = when(alertEventModel.vigilanceAreaState){
        AlertEventModel.VigilanceState.VIGILANCE_STATE_LOW -> {
            VigilanceState.LOW
        }
        AlertEventModel.VigilanceState.VIGILANCE_STATE_MEDIUM -> {
            VigilanceState.MIDDLE
        }
        AlertEventModel.VigilanceState.VIGILANCE_STATE_HIGH -> {
            VigilanceState.HIGH
        }
        else -> {
            VigilanceState.NONE
        }
    }

    /**
     * Returns the model's type code as the sequence number.
     */
    override fun getSequenceNumber(): Int {
        return type
    }

    /**
     * Returns the duration stored at construction; it is not recomputed on each call.
     */
    override fun getRemainingTime(): Duration2 {
        return lastConfirmationDate
    }

    override fun getAverageSpeed(): Speed2 {
        return averageSpeed
    }

    override fun getAverageSpeedLimit(): Speed2 {
        return averageSpeedLimit
    }

    override fun getConfirmationNumber(): Int {
        return confirmationNumber
    }

    override fun getDistanceToEnd(): Distance2 {
        return distanceToEnd
    }

    override fun getId(): String {
        return id
    }

    override fun getProgress(): Int {
        return progress
    }

    override fun getRecommendedSpeed(): Speed2 {
        return recommendedSpeed
    }

    override fun getRemainingTimeInJam(): Duration2 {
        return remainingTimeInJam
    }

    override fun getSpeedLimit(): Speed2 {
        return speedLimit
    }

    override fun getUserRestitutionId(): Int {
        return userRestitutionId
    }

    override fun getVigilanceAreaReferenceSpeed(): Speed2 {
        return vigilanceAreaReferenceSpeed
    }

    override fun getVigilanceAreaState(): VigilanceState {
        return vigilanceState
    }

    /**
     * Identity is the model id alone: two snapshots of the same event with different speeds or
     * progress are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Self) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
