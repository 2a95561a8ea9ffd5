/*
 * Adapts a TrafficJam model to the VigilanceSnapshot interface. Each getter reads the wrapped
 * model when it is called, so values are never cached, and it converts raw fields into Distance2
 * (meters), TimePoint, Duration2 (seconds) or Double.
 */
package app.guidance2

import alert2.AlertType
import alertmodel.VigilanceSnapshot
import alertmodel.VigilanceZone
import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint

internal class GuidanceAlertWrapper(private val guidanceAlertModel: TrafficJam) : VigilanceSnapshot {

    override fun getAverageSpeed(): Double = guidanceAlertModel.averageSpeed.toDouble()
    override fun getConfirmationNumber(): Int = guidanceAlertModel.confirmationNumber
    override fun getDistanceToEnd(): Distance2 = Distance2.fromMeters(guidanceAlertModel.distanceToEnd)
    override fun getGeometries(): List<VigilanceZone> = guidanceAlertModel.geometries
    override fun getId(): String = guidanceAlertModel.id
    override fun getLastConfirmationDate(): TimePoint = TimePoint.fromDate(guidanceAlertModel.lastConfirmationDate)
    override fun getRecommendedSpeed(): Double = guidanceAlertModel.recommendedSpeed.toDouble()
    override fun getRemainingTimeInJam(): Duration2 = Duration2.ofSeconds(guidanceAlertModel.remainingTimeInJam.toLong())
    /**
     * The block is handed to AlertType instead of the value itself, so the model's type is read
     * whenever that block runs.
     */
    override fun getType(): AlertType = AlertType { guidanceAlertModel.type }
    override fun getUserRestitutionId(): Int = guidanceAlertModel.userRestitutionId
    override fun getVigilanceAreaReferenceSpeed(): Double = guidanceAlertModel.vigilanceAreaReferenceSpeed.toDouble()

}
