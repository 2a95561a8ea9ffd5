/*
 * Adapts an AlertEventModel to the AroundAlertEvent interface. Most getters read the model on each
 * call and turn raw numbers into Distance, DateTime and Duration values. Geometries are wrapped
 * once at construction. Equality and hashing rest only on the model's id.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alerting.AroundAlertEvent
import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

class AroundAlertEventWrapper(private val alertEventModel: AlertEventModel) : AroundAlertEvent {
    /**
     * The lambda given to AlertType calls readAlertType with this wrapper, so the integer type is
     * read from the model when the AlertType runs it rather than copied here.
     */
    private val type: AlertType = AlertType { readAlertType(this) }
    private val geometries: List<GeometryData>
    init {
        // Each model geometry is wrapped in a GeometryDataWrapper once, so getGeometries returns
        // the same list on every call.
        this.geometries = alertEventModel.geometries.map { GeometryDataWrapper(it) }.toList()
    }

    companion object {
        private fun readAlertType(wrapper: AroundAlertEventWrapper): Int {
            return wrapper.alertEventModel.type
        }
    }

    /**
     * Two wrappers are equal if their inner AlertEventModel ids are equal
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            !is AroundAlertEventWrapper -> false
            else -> this.alertEventModel.id == other.alertEventModel.id
        }
    }

    /**
     * Hashes the same id that equals compares, so equal wrappers fall into the same bucket in hash
     * sets and maps.
     */
    override fun hashCode(): Int {
        return alertEventModel.id.hashCode()
    }

    override fun getConfirmationNumber(): Int {
        return alertEventModel.confirmationNumber
    }

    override fun getDistanceToEnd(): Distance {
        return Distance.fromM(alertEventModel.distanceToEnd)
    }

    override fun getGeometries(): List<GeometryData> {
        return geometries
    }

    override fun getId(): String {
        return alertEventModel.id
    }

    override fun getLastConfirmationDate(): DateTime {
        return DateTime.fromDate(alertEventModel.lastConfirmationDate)
    }

    override fun getRemainingTimeInJam(): Duration {
        // Only -1 becomes zero seconds; any other value, e.g. 90, becomes Duration.fromS(90).
        return if (alertEventModel.remainingTimeInJam == -1) {
            Duration.fromS(0)
        } else Duration.fromS(alertEventModel.remainingTimeInJam.toLong())

    }

    override fun getType(): AlertType {
        return type
    }

    override fun getUserRestitutionId(): Int {
        return alertEventModel.userRestitutionId
    }
}
