package com.fenlerix.navigation.services.alert

import app.guidance2.TrafficJam
import com.fenlerix.android.service.alerting.AlertGeometryWrapper
import com.fenlerix.libraries.alerting.model.AlertEventModel
import java.util.Date

/**
 * Values are read from the model once, at construction. Each model geometry is wrapped in its own
 * AlertGeometryWrapper, keeping the same order.
 */
class AlertEvent(model: AlertEventModel): TrafficJam {
    override val type: Int = model.type
    override val id: String = model.id
    override val geometries: List<AlertGeometryWrapper> = model.geometries.map { AlertGeometryWrapper(it) }
    override val confirmationNumber: Int = model.confirmationNumber
    override val lastConfirmationDate: Date = model.lastConfirmationDate
    private val speedLimit = model.speedLimit
    private val averageSpeedLimit = model.averageSpeedLimit
    override val recommendedSpeed: Float = model.recommendedSpeed
    override val averageSpeed: Float = model.averageSpeed
    override val vigilanceAreaReferenceSpeed: Float = model.vigilanceAreaReferenceSpeed
    override val distanceToEnd: Int = model.distanceToEnd
    private val progress = model.progress
    override val remainingTimeInJam: Int = model.remainingTimeInJam
    override val userRestitutionId: Int = model.userRestitutionId
}
