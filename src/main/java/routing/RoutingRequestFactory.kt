/*
 * Turns a destination and avoid options into a HERE itinerary request after checking a watcher
 * built from the constructor's listener. If the watcher is not ready, the route listener gets an
 * error first. The listener then joins a pending list shared by all requests, and the request is
 * built and returned.
 */
package routing

import android.content.res.Resources
import app.navigation.state.Session2
import app.positioning.source.PositionSourceFactory
import app.res.StringIds
import app.routeoptions.RouteAvoidOptions
import app.routing.errors.LabeledRoutingResult
import app.routing.errors.RoutingErrorInfo
import com.fenlerix.androidCommons.services.IxnoRioListener
import com.fenlerix.coyote.maps.here.services.navigation.HereItineraryComputingRequest
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import com.here.android.mpa.routing.RoutingError
import coyote.service.ready.RouteCalculator
import coyote.service.ready.RouteListener
import coyote.service.ready.ViolatedRoadOptions
import ixnorio.IxnoRioWatcher
import log.LogDelegate
import com.fenlerix.coyote.maps.services.utils.MapErrorService

class RoutingRequestFactory(
    private var routeSettings: PositionSourceFactory,
    private var resources: Resources,
    private var mapErrorService: MapErrorService,
    listener: IxnoRioListener
) : RouteCalculator {

    /**
     * Built once from the listener given at construction; its readiness decides whether calculate
     * reports an error first.
     */
    private var gpsStateMonitor = IxnoRioWatcher(listener)
    /**
     * The same list instance is handed to every request this class returns.
     */
    private var pendingRequests = UniqueSafelyIterableArrayList<RouteListener>()

    override fun calculate(
        destination: Destination,
        avoid: RouteAvoidOptions,
        listener: RouteListener,
        routeCount: Int
    ): Session2 {
        LogDelegate.warn("startComputingItineraries")
        if(!gpsStateMonitor.isReady()){
            // A watcher that is not valid is reported as waiting for a position, and one that is
            // valid but not ready is reported as having no connectivity.
            if(!gpsStateMonitor.isValid()){
                LogDelegate.warn("Compute ending with error because waiting for GPS, state = " + gpsStateMonitor.getStatus())
                listener.onError(LabeledRoutingResult(resources.getString(StringIds.search_waiting_for_position)))
            } else {
                LogDelegate.warn("Compute ending with error because no connectivity, state = " + gpsStateMonitor.getStatus())
                listener.onError(RoutingErrorInfo(mapErrorService, RoutingError.NO_CONNECTIVITY, ViolatedRoadOptions(false, false, false, false)))
            }
        }
        // Reached even after an error above, so the listener is still queued and a request is
        // still returned.
        pendingRequests.add(listener)
        return HereItineraryComputingRequest(destination, avoid, pendingRequests, routeCount, routeSettings, gpsStateMonitor, mapErrorService)
    }

}
