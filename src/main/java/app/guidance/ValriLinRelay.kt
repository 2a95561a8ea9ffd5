/*
 * Forwards route points to the bound service and republishes them on a replaying stream. It holds
 * the latest points until the service connects and replays them in onServiceBound.
 */
package app.guidance

import asset.copy.ScoutSourceProvider
import callbacks.Scorer
import com.fenlerix.android.app.ValriLin
import com.rennorex.location.LatLon
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ValriLinRelay : Scorer<LatLon>, ScoutSourceProvider.ServiceBindingListener<ValriLin>, RouteLatLonSource {
    private val positionSubject = BehaviorSubject.create<List<LatLon>>()
    override fun getRoutePoints(): Observable<List<LatLon>> = positionSubject

    // Positions received before the service is bound, forwarded once it connects
    private var pendingPositions: List<LatLon>? = null

    private var service: ValriLin? = null

    override fun score(points: List<LatLon>): Int {
        if (service == null) {
            // Only the latest list is held; each unbound call replaces it and returns 0 without
            // emitting.
            pendingPositions = points
        }
        // Once bound, the result is whatever setGuidanceTrack returns.
        return service?.let {
            positionSubject.onNext(points)
            it.setGuidanceTrack(points)
        } ?: 0
    }

    override fun onServiceBound(service: ValriLin) {
        this@ValriLinRelay.service = service
        pendingPositions?.let {
            service.setGuidanceTrack(it)
            positionSubject.onNext(it)
            pendingPositions = null
        }
    }
}
