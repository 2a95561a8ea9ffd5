/*
 * Converts guidance ETA updates into Android Auto travel estimates. start registers this service
 * with GuidanceInfoService, passing a true flag, and stop unregisters it. In between, each update
 * that passes the checks is published in two forms: the raw entity on guidanceEtas and a built
 * TravelEstimate on travelEstimates. Both streams are BehaviorSubjects, so a new subscriber first
 * receives the latest value. Rejected updates are dropped, leaving the previous values in place.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.model.CarColor
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.TravelEstimate
import com.fenlerix.coyote.maps.model.eta.DefaultGuidanceEtaEntity
import com.fenlerix.coyote.maps.model.eta.GuidanceEtaEntity
import com.fenlerix.coyote.maps.services.guidance.GuidanceInfoService
import com.fenlerix.coyote.utils.DistanceHelper
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.DateTime
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone

class AndroidAutoETADisplayerService(private val guidanceInfoService: GuidanceInfoService) : ETADisplayerService, GuidanceInfoService.GuidanceEtaServiceListener {

    private val travelEstimateSubject = BehaviorSubject.create<TravelEstimate>()
    override val travelEstimates: Observable<TravelEstimate> get() = travelEstimateSubject

    private val guidanceEtaSubject = BehaviorSubject.create<GuidanceEtaEntity>()
    override val guidanceEtas: Observable<GuidanceEtaEntity> get() = guidanceEtaSubject

    override fun start() {
        guidanceInfoService.registerEtaListener(this, true)
    }

    override fun stop() {
        guidanceInfoService.unregisterEtaListener(this)
    }

    override fun onEtaUpdated(guidanceEtaEntity: GuidanceEtaEntity?) {
        val entity: DefaultGuidanceEtaEntity? = guidanceEtaEntity as DefaultGuidanceEtaEntity?
        val time: Long = entity?.time?.millis ?: -1
        // An update is published only with a positive distance and a known, non-negative arrival
        // time; a missing time yields -1 above and is rejected.
        if (guidanceEtaEntity != null && entity != null && entity.distance.meters > 0 && entity.time != null && time >= 0) {
            guidanceEtaSubject.onNext(guidanceEtaEntity)
            // The unit follows the raw meters: 850 m is shown in meters, 1500 m in kilometers.
            val distance = Distance.create(
                    DistanceHelper.formatDistance(entity.distance).toDouble(),
                    if (entity.distance.meters < 1000) Distance.UNIT_METERS else Distance.UNIT_KILOMETERS)
            // The arrival time is shown in the device's default time zone.
            val dateTimeWithZone = DateTimeWithZone.create(entity.time?.millis ?: DateTime.now().millis, TimeZone.getDefault())
            val tripInfoBuilder = TravelEstimate.Builder(distance, dateTimeWithZone)
            // Remaining time is given in whole rounded seconds.
            tripInfoBuilder.setRemainingTimeSeconds(entity.duration.totalSecondsRounded)

            // The traffic level colors the remaining time; INVALID keeps the host's default color.
            val color = when (entity.trafficLevel) {
                TrafficLevelComputer.TrafficLevel.LIGHT -> CarColor.GREEN
                TrafficLevelComputer.TrafficLevel.MEDIUM -> CarColor.YELLOW
                TrafficLevelComputer.TrafficLevel.HEAVY -> CarColor.RED
                TrafficLevelComputer.TrafficLevel.INVALID -> CarColor.DEFAULT
            }
            tripInfoBuilder.setRemainingTimeColor(color)
            travelEstimateSubject.onNext(tripInfoBuilder.build())
        }
    }
}
