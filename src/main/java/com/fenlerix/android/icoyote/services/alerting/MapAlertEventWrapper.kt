/*
 * Adapts an AlertEventModel to the MapAlertEvent interface, converting raw values into Distance,
 * DateTime and Duration on each call. Geometries are wrapped once, at construction, and the same
 * list is handed out every time. The AlertType reads the model's type whenever getValue is called.
 * Equality and hashing depend only on the model id.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.coyote.services.alerting.MapAlertEvent
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

class MapAlertEventWrapper(private val alertEventModel: AlertEventModel): MapAlertEvent {

    private val type = object : AlertType {
        override fun getValue(): Int = alertEventModel.type
    }

    /**
     * Built once, so later changes to the model's geometries are not reflected, and any change a
     * caller makes to the returned list persists across calls.
     */
    private val geometries: MutableList<GeometryData> = alertEventModel.geometries.map { GeometryDataWrapper(it) }.toMutableList()

    override fun getConfirmationNumber(): Int {
        return alertEventModel.confirmationNumber
    }

    /**
     * distanceToEnd is read as metres.
     */
    override fun getDistanceToEnd(): Distance = Distance.fromM(alertEventModel.distanceToEnd)

    override fun getGeometries(): MutableList<GeometryData> {
        return geometries
    }

    override fun getId(): String {
        return alertEventModel.id
    }

    override fun getLastConfirmationDate(): DateTime = DateTime.fromDate(alertEventModel.lastConfirmationDate)

    override fun getRemainingTimeInJam(): Duration {
        // -1 maps to a zero duration; any other value, including other negatives, passes through
        // as seconds, e.g. 90 gives 90 s.
        return if (alertEventModel.remainingTimeInJam == -1) Duration.fromS(0)
        else Duration.fromS(alertEventModel.remainingTimeInJam.toLong())
    }

    override fun getType(): AlertType {
        return type
    }

    override fun getUserRestitutionId(): Int {
        return alertEventModel.userRestitutionId
    }

    override fun hashCode(): Int {
        return alertEventModel.id.hashCode()
    }

    /**
     * Two wrappers around different models with the same id are equal, which matches hashCode
     * using only the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapAlertEventWrapper) return false

        return alertEventModel.id == other.alertEventModel.id
    }
}
