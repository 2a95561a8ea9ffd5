/*
 * Computes car routes from the current position to a destination with a HERE CoreRouter and
 * reports them to RouteListeners. Construction subscribes to position updates and, when the init
 * watcher is not yet ready, registers for its ready callback. Each of these calls
 * computeItinerary, which routes only once both a position is known and the watcher is ready. The
 * router answers through onCalculateRouteFinished, which delivers routes sorted by travel time,
 * reports broken avoid options, or retries offline after a network failure. cancel stops a running
 * calculation and drops the ready callback, while destroy ends the position subscription.
 */
package com.fenlerix.coyote.maps.here.services.navigation

import app.navigation.state.NavigationState2
import app.navigation.state.Session2
import app.positioning.source.PositionSource
import app.positioning.source.PositionSourceFactory
import app.position.tracking.PositionListener
import app.routeoptions.RouteAvoidOptions
import app.routing.errors.RouteResultSummary
import app.routing.errors.RoutingErrorInfo
import com.fenlerix.coyote.positioning.Position
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.routing.CoreRouter
import com.here.android.mpa.routing.DynamicPenalty
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteOptions
import com.here.android.mpa.routing.RoutePlan
import com.here.android.mpa.routing.RouteResult
import com.here.android.mpa.routing.RouteWaypoint
import com.here.android.mpa.routing.Router
import com.here.android.mpa.routing.RoutingError
import coyote.service.ready.RouteListener
import coyote.service.ready.ViolatedRoadOptions
import ixnorio.IxnoRioWatcher
import log.LogDelegate
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import java.util.ArrayList
import java.util.UUID

/**
 * routeCount is handed to the router as the number of routes to return, and listeners receive
 * every result, error and no-route notice.
 */
class HereItineraryComputingRequest(private val destination: Destination,
                                    private val roadOptions: RouteAvoidOptions,
                                    private val listeners: UniqueSafelyIterableArrayList<RouteListener>,
                                    private val routeCount: Int,
                                    positionProviderFactory: PositionSourceFactory,
                                    private val initializationController: IxnoRioWatcher,
                                    private val mapErrorService: MapErrorService) : Session2, Router.Listener<List<RouteResult>, RoutingError>
{

    /**
     * Created on the first calculation that actually runs, then reused for every later one,
     * keeping its optimal traffic penalty.
     */
    private var router: CoreRouter? = null
    /**
     * Null until the first position update, and while null computeItinerary does nothing.
     */
    private var position: Position? = null
    /**
     * Set on the second and every later position update, and nothing in this class clears it, so
     * from then on no onComplete is sent.
     */
    private var recomputeRequested: Boolean = false
    /**
     * Holds the connectivity for the next request only, because computeItinerary sets it back to
     * DEFAULT right after applying it to the router.
     */
    private var connectivity: CoreRouter.Connectivity = CoreRouter.Connectivity.DEFAULT
    private val initializationListener = IxnoRioWatcher.ReadyCallback { onInitialized() }
    private val positionSubscription: PositionSource

    /**
     * The position is still null at this point, so this computeItinerary call does not route, and
     * the first route comes from the first position update.
     */
    init {
        if (initializationController.isReady()) {
            computeItinerary()
        } else {
            initializationController.addListener(initializationListener)
        }

        // start listening to position updates
        positionSubscription = positionProviderFactory.createSource { position -> onPositionChanged(position) }
    }

    fun onInitialized() {
        computeItinerary()
    }

    /**
     * Every update, the first one included, starts a new calculation, and computeItinerary cancels
     * any calculation still running.
     */
    fun onPositionChanged(position: Position) {
        if (this.position != null) {
            LogDelegate.warn("We've gone too far ... Recompute itinerary")
            recomputeRequested = true
        }

        this.position = position

        computeItinerary()
    }

    /**
     * Returns the route's travel time including traffic, or -1 when the router gives none, so such
     * routes sort ahead of all others.
     */
    fun getTtaDuration(result: RouteResult): Int {
        val tta = result.getRoute().getTtaIncludingTraffic(268435455)
        return if (tta != null) tta.getDuration() else -1
    }

    /** Cancels a running route calculation and tells the listeners that no route is available. */
    private fun cancelActiveRoute() {
        // Listeners get onNoRoutes only when a calculation was actually running; an idle router
        // produces no notice.
        if (router?.isBusy() == true) {
            router?.cancel()
            listeners.forEach({listener -> listener.onNoRoutes()})
        }
    }

    private fun computeItinerary() {
        LogDelegate.warn("computeItinerary")
        // Both checks are needed because init, the ready callback and position updates can arrive
        // in any order.
        if (position != null && initializationController.isReady()) {
            val routeOptions = RouteOptions()
            routeOptions.setTransportMode(RouteOptions.TransportMode.CAR)
            routeOptions.setRouteCount(routeCount)
            routeOptions.setDirtRoadsAllowed(roadOptions.isDirtRoadAllowed())
            routeOptions.setHighwaysAllowed(roadOptions.isHighwayAllowed())
            routeOptions.setTollRoadsAllowed(roadOptions.isTollRoadAllowed())
            routeOptions.setRouteType(RouteOptions.Type.FASTEST)

            LogDelegate.warn("computeRoute")
            // A calculation still running for an older position is dropped before the new one
            // starts.
            if (router?.isBusy() == true) {
                router?.cancel()
            }

            if (router == null) {
                router = CoreRouter()
                val dynamicPenalty = DynamicPenalty()
                dynamicPenalty.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL)
                router?.setDynamicPenalty(dynamicPenalty)
            }

            // The route plan has exactly two waypoints, the current position and then the
            // destination, with no stops between them.
            position?.let { pos ->
                val geoCoordinate = GeoCoordinate(pos.latitude, pos.longitude)
                val geoCoordinate2 = GeoCoordinate(destination.getPosition().getLatitude(), destination.getPosition().getLongitude())

                val waypoints = RoutePlan()
                waypoints.addWaypoint(RouteWaypoint(geoCoordinate))
                waypoints.addWaypoint(RouteWaypoint(geoCoordinate2))
                waypoints.setRouteOptions(routeOptions)

                // Applying the connectivity on every request matters: an OFFLINE value from a
                // network retry is used once, then the field reverts to DEFAULT.
                router?.let {
                    // The connectivity is applied again on each request: OFFLINE only for the retry
                    // after a network failure.
                    it.setConnectivity(connectivity)
                    connectivity = CoreRouter.Connectivity.DEFAULT
                    it.calculateRoute(waypoints, this)
                }

                /**
                 * If we are just recomputing route (when we went to far) we do not have to warn user
                 */
                if (!recomputeRequested) {
                    // onComplete is sent as soon as the request has started, before the router's
                    // results arrive.
                    listeners.forEach({listener -> listener.onComplete()})
                }
            }
        }
    }

    private fun createAndNotifyNewItineraries(routes: List<RouteResult>) {
        // Orders routes by ascending travel time, so durations of 900 and 300 put the 300-second
        // route first.
        val comparator = FunctionComparator<RouteResult> { o1, o2 -> if (getTtaDuration(o1) < getTtaDuration(o2)) -1 else 1 }
        val sorted = routes.sortedWith(comparator)
        val itineraries = ArrayList<NavigationState2>(sorted.size)
        for (rs in sorted) {
            // Each summary gets a fresh random id, so routes from a recomputation never share an
            // id with earlier ones.
            val id = UUID.randomUUID().toString()
            itineraries.add(RouteResultSummary(rs, destination, id))
        }
        listeners.forEach({ listener -> listener.onRoutesReceived(itineraries) })
    }

    /**
     * Merges the violated options of all returned routes, so a flag is true if any single route
     * breaks that option.
     */
    private fun computeViolatedRoadOptions(list: List<RouteResult>): ViolatedRoadOptions {
        var highwaysViolated: Boolean
        var tollViolated: Boolean
        var dirtViolated: Boolean
        var blockedRoadViolated: Boolean

        highwaysViolated = false
        tollViolated = false
        dirtViolated = false
        blockedRoadViolated = false
        for (routeResult in list) {
            for (violatedOption in routeResult.getViolatedOptions()) {
                when (violatedOption) {
                    RouteResult.ViolatedOption.AVOID_DIRT_ROADS -> dirtViolated = true
                    RouteResult.ViolatedOption.AVOID_HIGHWAYS -> highwaysViolated = true
                    RouteResult.ViolatedOption.AVOID_TOLL_ROADS -> tollViolated = true
                    RouteResult.ViolatedOption.BLOCKED_ROADS -> blockedRoadViolated = true
                    else -> LogDelegate.warn("computeViolatedRoadOptions: " + violatedOption)
                }
            }
        }
        return ViolatedRoadOptions(highwaysViolated, tollViolated, dirtViolated, blockedRoadViolated)
    }

    private fun notifyRouteError(error: RoutingErrorInfo) {
        for (listener in listeners) {
            listener.onError(error)
        }
    }

    /**
     * After this, a late ready callback from the watcher no longer triggers a calculation.
     */
    override fun cancel() {
        cancelActiveRoute()
        initializationController.removeListener(initializationListener)
    }

    override fun destroy() {
        (positionSubscription as PositionListener).unregister()
    }

    override fun onCalculateRouteFinished(routeResults: List<RouteResult>, routingError: RoutingError) {
        LogDelegate.warn("onCalculateRouteFinished")
        when (routingError) {
            RoutingError.NONE -> {
                createAndNotifyNewItineraries(routeResults)
            }
            // Routes that break the avoid options are still delivered, right after the error that
            // names which options were broken.
            RoutingError.VIOLATES_OPTIONS -> {
                notifyRouteError(RoutingErrorInfo(mapErrorService, routingError, computeViolatedRoadOptions(routeResults)))
                createAndNotifyNewItineraries(routeResults)
            }
            RoutingError.NETWORK_COMMUNICATION -> {

                // On the first failure the router is not OFFLINE, so the field is set to OFFLINE
                // and computeItinerary applies it. If that request fails too, the router is
                // already OFFLINE, so it is reset to DEFAULT and the listeners get the error.
                router?.let {
                    if (it.getConnectivity() != CoreRouter.Connectivity.OFFLINE) {
                        connectivity = CoreRouter.Connectivity.OFFLINE
                        computeItinerary()
                    } else {
                        it.setConnectivity(CoreRouter.Connectivity.DEFAULT)
                        notifyRouteError(RoutingErrorInfo(mapErrorService, routingError,  ViolatedRoadOptions(false, false, false, false)))
                    }
                }
            }
            else -> {
                // Other errors are logged, and the listeners get an error with no violated options.
                LogDelegate.warn("onCalculateRouteFinished: " + routingError)
                notifyRouteError(RoutingErrorInfo(mapErrorService, routingError, ViolatedRoadOptions(false, false, false, false)))
            }
        }
    }

    /**
     * Progress updates from the router are ignored.
     */
    override fun onProgress(i: Int) {
    }
}
