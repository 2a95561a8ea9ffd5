/*
 * Relays route updates from a traffic listener as an observable stream. Only statuses with a
 * positive rounded seconds value and a non-negative overlay time are passed on.
 */
package app.positioning3

import app.guidance.eta.DefaultGuidanceEtaEntity
import app.guidance.eta.TrafficStatus
import app.guidance2.TrafficListener
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class GuidanceInfoRelay(private val guidanceInfoService: TrafficListener) : PositionProvider, TrafficListener.RouteListener {

    /**
     * As a BehaviorSubject, it replays the last accepted status to each new subscriber.
     */
    private val guidanceInfoSubject: BehaviorSubject<TrafficStatus> = BehaviorSubject.create()



    override fun onRoute(trafficStatus: TrafficStatus?) {
        // Holds the overlay millis, or -1 when the status or its overlay is missing, which then
        // fails the check below.
        val positionDateTime = (trafficStatus as DefaultGuidanceEtaEntity?)?.getOverlay()?.millis ?: -1L
        if (trafficStatus != null && trafficStatus.getMapState().roundedSecondsOfMinute > 0 && trafficStatus.getOverlay() != null && positionDateTime >= 0) {
            guidanceInfoSubject.onNext(trafficStatus)
        }
    }

    override fun getPositions(): Observable<TrafficStatus> {
        return guidanceInfoSubject
    }

    override fun start() {
        guidanceInfoService.handleRouteSource(this)
    }

    override fun stop() {
        guidanceInfoService.handleRouteInfo(this)
    }
}
