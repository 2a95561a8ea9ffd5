/*
 * Adapts an AlertEventModel to the TrafficJam interface. Each value is read from the model once,
 * at construction, and kept in a private field that its getter returns. Later changes to the
 * model's fields are therefore not seen through this object. Geometries are wrapped in
 * AlertGeometryWrapper, and the three speed values are converted to Float.
 */
package com.fenlerix.navigation.services.alert

import app.guidance2.TrafficJam
import com.fenlerix.android.service.alerting.AlertGeometryWrapper
import com.fenlerix.libraries.alerting.model.AlertEventModel
import java.util.Date

class AlertEvent(model: AlertEventModel): TrafficJam {
    private val type: Int = model.type
    override fun getType(): Int = type
    private val id: String = model.id
    override fun getId(): String = id
    /**
     * The list is mapped once when the event is built, so every getGeometries call returns the
     * same wrapped list without re-wrapping.
     */
    private val geometries: List<AlertGeometryWrapper> = model.geometries.map { AlertGeometryWrapper(it) }
    override fun getGeometries(): List<AlertGeometryWrapper> = geometries
    private val confirmationNumber: Int = model.confirmationNumber
    override fun getConfirmationNumber(): Int = confirmationNumber
    private val lastConfirmationDate: Date = model.lastConfirmationDate
    override fun getLastConfirmationDate(): Date = lastConfirmationDate
    private val speedLimit = model.speedLimit
    private val averageSpeedLimit = model.averageSpeedLimit
    /**
     * The model's value is converted with toFloat because the TrafficJam getter returns Float.
     */
    private val recommendedSpeed: Float = model.recommendedSpeed.toFloat()
    override fun getRecommendedSpeed(): Float = recommendedSpeed
    private val averageSpeed: Float = model.averageSpeed.toFloat()
    override fun getAverageSpeed(): Float = averageSpeed
    private val vigilanceAreaReferenceSpeed: Float = model.vigilanceAreaReferenceSpeed.toFloat()
    override fun getVigilanceAreaReferenceSpeed(): Float = vigilanceAreaReferenceSpeed
    private val distanceToEnd: Int = model.distanceToEnd
    override fun getDistanceToEnd(): Int = distanceToEnd
    private val progress = model.progress
    private val remainingTimeInJam: Int = model.remainingTimeInJam
    override fun getRemainingTimeInJam(): Int = remainingTimeInJam
    private val userRestitutionId: Int = model.userRestitutionId
    override fun getUserRestitutionId(): Int = userRestitutionId
}
