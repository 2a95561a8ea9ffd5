/*
 * Exposes an AlertEvent through the AlertDisplay interface by passing each getter straight to the
 * wrapped event, and adds a settings group given at construction. Nothing is cached, so every call
 * reads the event's current values. Equality and hashing depend only on the wrapped event, so two
 * wrappers over equal events compare equal even with different settings groups. toString lists the
 * event's fields for logging, including some that no getter exposes.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alerting.AlertDisplay
import com.fenlerix.coyote.services.alerting.AlertEvent
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.fenlerix.utils.commons.Speed

import java.util.Objects

/**
 * Wrapper is a [AlertDisplay] based on another object implementing [AlertEvent]
 * In order to create, an instance is required and another parameter of type [SettingsGroup]
 * which will be exposed through [AlertDisplay] interface
 * @param alertEvent Object that is implementing [AlertEvent]
 * @param settingsGroup Settings group
 */
class AlertDisplayWrapper(private val alertEvent: AlertEvent, override val settingsGroup: SettingsGroup) : AlertDisplay {


    override fun getId(): String {
        return alertEvent.id
    }

    override fun getConfirmationNumber(): Int {
        return alertEvent.confirmationNumber
    }

    /**
     * Despite the name, this returns the event's duration rather than a date; AlertEventWrapper
     * fills that duration with the time elapsed between the last confirmation and the server time
     * at construction.
     */
    override fun getLastConfirmationDate(): Duration {
        return alertEvent.duration
    }

    override fun getSpeedLimit(): Speed {
        return alertEvent.speedLimit
    }

    override fun getRecommendedSpeed(): Speed {
       return alertEvent.recommendedSpeed
    }

    override fun getAverageSpeed(): Speed {
        return alertEvent.averageSpeed
    }

    override fun getAverageSpeedLimit(): Speed {
        return alertEvent.averageSpeedLimit
    }

    override fun getDistanceToEnd(): Distance {
        return alertEvent.distanceToEnd
    }

    override fun getProgress(): Int {
        return alertEvent.progress
    }

    override fun getRemainingTimeInJam(): Duration {
        return alertEvent.remainingTimeInJam
    }

    /**
     * The type of the [AlertDisplayWrapper]
     */
    override fun getType(): AlertType {
        return alertEvent.type
    }

    /**
     * The user restitution id of the wrapped [AlertEvent]
     */
    override fun getUserRestitutionId(): Int {
        return alertEvent.userRestitutionId
    }

    /**
     * The settings group is not compared, which keeps equals consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertDisplayWrapper) return false
        return alertEvent == other.alertEvent
    }

    /**
     * Objects.hash over one value gives 31 plus that value's hash, for example 36 when the event
     * hashes to 5, so equal events always give equal wrapper hashes.
     */
    override fun hashCode(): Int {
        return Objects.hash(alertEvent)
    }

    override fun toString(): String {
        val sb = StringBuilder("AlertDisplayWrapper{")
        // The label says alertEventTypeId, but the value printed is the event's poiId.
        sb.append("alertEventTypeId=").append(alertEvent.poiId)
        // id and speedLimit are read through this wrapper's own getters, which return the same
        // values as the event's fields.
        sb.append(", id='").append(id)
        sb.append(", confirmationNumber=").append(alertEvent.confirmationNumber)
        sb.append(", lastConfirmationDate=").append(alertEvent.duration)
        sb.append(", speedLimit=").append(speedLimit)
        sb.append(", recommendedSpeed=").append(alertEvent.recommendedSpeed)
        sb.append(", averageSpeed=").append(alertEvent.averageSpeed)
        sb.append(", vigilanceAreaReferenceSpeed=").append(alertEvent.vigilanceAreaReferenceSpeed)
        sb.append(", distanceToEnd=").append(alertEvent.distanceToEnd)
        sb.append(", progress=").append(alertEvent.progress)
        sb.append(", remainingTimeInJam=").append(alertEvent.remainingTimeInJam)
        // Prints the enum constant's name, such as LOW or NONE, rather than any custom string.
        sb.append(", vigilanceState=").append(alertEvent.vigilanceAreaState.name)
        sb.append('}')
        return sb.toString()
    }

}
