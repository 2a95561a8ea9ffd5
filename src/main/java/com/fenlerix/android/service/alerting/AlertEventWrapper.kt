/*
 * Presents an AlertEventModel as a VigilanceSnapshot. Most getters read the model on each call and
 * convert the value to a measure type. Two values are built once, at construction: the AlertType,
 * whose lambda returns the model's type, and the geometry list, with each entry wrapped in
 * AlertGeometryWrapper. Speeds are returned as plain doubles, not Speed2. Equality and hashing use
 * only the model id.
 */
package com.fenlerix.android.service.alerting

import alert2.AlertType
import alertmodel.VigilanceSnapshot
import alertmodel.VigilanceZone
import com.fenlerix.libraries.alerting.model.AlertEventModel
import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint

class AlertEventWrapper(
    private val alertEventModel: AlertEventModel
): VigilanceSnapshot {

    companion object {
        /**
         * Extension property that lets the AlertType lambda read the model's type at the moment it
         * is invoked.
         */
        private val AlertEventWrapper.rawType
            get() = alertEventModel.type
    }

    private val alertType: AlertType = AlertType { rawType }

    override fun getRemainingTimeInJam(): Duration2 {
        // A value of -1 is mapped to zero seconds; any other value, for example 45, becomes
        // Duration2.ofSeconds(45).
        return if (alertEventModel.remainingTimeInJam == -1) Duration2.ofSeconds(0) else Duration2.ofSeconds(
            alertEventModel.remainingTimeInJam.toLong()
        )
    }

    override fun getAverageSpeed(): Double {
        return alertEventModel.averageSpeed.toDouble()
    }

    override fun getConfirmationNumber(): Int {
        return alertEventModel.confirmationNumber
    }

    override fun getDistanceToEnd(): Distance2 {
        return Distance2.fromMeters(alertEventModel.distanceToEnd)
    }

    /**
     * Geometries are wrapped eagerly, so a geometry with an unhandled type makes
     * AlertGeometryWrapper throw IllegalStateException and construction of this wrapper fails too.
     */
    private val geometries: List<VigilanceZone> = alertEventModel.geometries.map { AlertGeometryWrapper(
        it
    ) }
        .toList()

    override fun getGeometries(): List<VigilanceZone> {
        return geometries
    }

    override fun getId(): String {
        return alertEventModel.id
    }

    override fun getLastConfirmationDate(): TimePoint {
        return TimePoint.fromDate(
            alertEventModel.lastConfirmationDate
        )
    }

    override fun getRecommendedSpeed(): Double {
        return alertEventModel.recommendedSpeed.toDouble()
    }

    override fun getType(): AlertType {
        return alertType
    }

    override fun getUserRestitutionId(): Int {
        return alertEventModel.userRestitutionId
    }

    override fun getVigilanceAreaReferenceSpeed(): Double {
        return alertEventModel.vigilanceAreaReferenceSpeed.toDouble()
    }

    override fun hashCode(): Int {
        return alertEventModel.id.hashCode()
    }

    /**
     * Equal when the wrapped models share an id, which is consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertEventWrapper) return false
        return alertEventModel.id == other.alertEventModel.id

    }
}
