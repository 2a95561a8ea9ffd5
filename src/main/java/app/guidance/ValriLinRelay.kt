package app.guidance

import callbacks.Scorer
import com.fenlerix.android.app.ValriLin
import com.rennorex.location.LatLon
import io.reactivex.Observable
import servicebinding.ServiceBinder

internal class ValriLinRelay : Scorer, ServiceBinder.ServiceBindingListener, RouteLatLonSource {
    private val positionSubject = io.reactivex.subjects.a_2.d<List<LatLon>>()
    override val routePoints: Observable<List<LatLon>> = positionSubject

    // Positions received before the service is bound, forwarded once it connects
    private var pendingPositions: List<LatLon>? = null

    private var service: ValriLin? = null

    /**
     * While no service is bound, only the latest list is kept (each call overwrites the last) and
     * 0 is returned. Observers get a list only once it reaches the service.
     */
    override fun updatePositions(points: List<LatLon>): Int {
        if (service == null) {
            pendingPositions = points
        }
        return service?.let {
            positionSubject.onNext(points)
            it.updatePositions(points)
        } ?: 0
    }

    /**
     * Sends any held list to the service before emitting it, then clears it so it is delivered
     * once.
     */
    override fun onServiceConnected(service: Any) {
        this@ValriLinRelay.service = service as ValriLin
        pendingPositions?.let {
            service.updatePositions(it)
            positionSubject.onNext(it)
            pendingPositions = null
        }
    }
}
