/*
 * Turns traffic and ETA updates from a TrafficListener into two replaying streams: the raw status
 * and a car-app TravelEstimate colored by traffic level. onRoute is the only producer. It emits
 * only when an update has a positive remaining distance and a non-negative arrival time; otherwise
 * both streams keep their last value. start() and stop() pass this listener to
 * guidanceInfoService.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.model.CarColor
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.TravelEstimate
import com.fenlerix.coyote.utils.TrafficLevelComputer
import app.distance.DistanceUtils
import app.guidance.eta.DefaultGuidanceEtaEntity
import app.guidance.eta.TrafficStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import app.measure.TimePoint
import app.guidance2.TrafficListener
import java.util.TimeZone

class EtaProvider (private val guidanceInfoService : TrafficListener) : TrafficListener.RouteListener, TravelEstimateSource {


    /**
     * A BehaviorSubject replays the latest estimate, so each new subscriber gets the current value
     * at once.
     */
    private val travelEstimateSubject: BehaviorSubject<TravelEstimate> = BehaviorSubject.create()
    override fun getTravelEstimates(): Observable<TravelEstimate> = travelEstimateSubject

    private val etaInfoSubject: BehaviorSubject<TrafficStatus> = BehaviorSubject.create()
    override fun getTripDestinations(): Observable<TrafficStatus> = etaInfoSubject

    override fun onRoute(trafficStatus: TrafficStatus?) {
        // A non-null status that is not a DefaultGuidanceEtaEntity makes this cast throw
        // ClassCastException. A null status passes through and is ignored below.
        val defaultGuidanceEtaEntity = trafficStatus as DefaultGuidanceEtaEntity?

        val overlayTime = (defaultGuidanceEtaEntity?.overlay?.millis ?: -1)
        if(defaultGuidanceEtaEntity != null && defaultGuidanceEtaEntity.overlayConfig.meters > 0 && defaultGuidanceEtaEntity.overlay != null && overlayTime >= 0) {
            // The raw status is emitted before the estimate is built.
            etaInfoSubject.onNext(defaultGuidanceEtaEntity)
            val subject = travelEstimateSubject

            val formattedOverlayDuration = DistanceUtils.formatRounded(defaultGuidanceEtaEntity.overlayConfig)
            // Below 1,000 m the distance is given in meters, otherwise in kilometers. For example,
            // 850 m gives UNIT_METERS and 12,400 m gives UNIT_KILOMETERS.
            val distance = Distance.create(formattedOverlayDuration.toDouble(), if(defaultGuidanceEtaEntity.overlayConfig.meters < 1_000) Distance.UNIT_METERS else Distance.UNIT_KILOMETERS)
            val estimateBuilder = TravelEstimate.Builder(distance, DateTimeWithZone.create((defaultGuidanceEtaEntity.overlay?: TimePoint.now()).millis,
                TimeZone.getDefault()))
            estimateBuilder.setRemainingTimeSeconds(defaultGuidanceEtaEntity.mapState.roundedSeconds)

            // This covers all four traffic levels; INVALID falls back to the host's default color.
            val color = when (defaultGuidanceEtaEntity.trafficLevel) {
                TrafficLevelComputer.TrafficLevel.LIGHT -> CarColor.GREEN
                TrafficLevelComputer.TrafficLevel.MEDIUM -> CarColor.YELLOW
                TrafficLevelComputer.TrafficLevel.HEAVY -> CarColor.RED
                TrafficLevelComputer.TrafficLevel.INVALID -> CarColor.DEFAULT
            }
            estimateBuilder.setRemainingTimeColor(color)
            subject.onNext(estimateBuilder.build())
        }

    }

    override fun start() {
        guidanceInfoService.handleRouteSource(this)
    }

    override fun stop() {
        guidanceInfoService.handleRouteInfo(this)
    }

}
