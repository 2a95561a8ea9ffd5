/*
 * Wraps a HERE routing result and its destination as navigation state. It reads whole-route travel
 * times with and without traffic once at construction. Traffic level, arrival time and alert
 * duration are derived from those two times, while distance and the option lists read the result
 * on each call. A null routing result is allowed: the nullable getters then return null and both
 * option lists come back empty.
 */
package app.routing.errors

import app.measure.Distance2
import app.measure.Duration2
import app.measure.TimePoint
import app.navigation.state.NavigationState2
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.utils.OptionEnum
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.here.android.mpa.common.RoadElement
import com.here.android.mpa.routing.Route
import com.here.android.mpa.routing.RouteResult
import log.LogDelegate

class RouteResultSummary(
    private val routeResult: RouteResult?,
    private val destination: Destination,
    id: String
) : NavigationState2 {
    private var trafficDuration: Duration2? = null
    private var baseDuration: Duration2? = null

    init {
        // Both estimates are converted from seconds. If either one is missing, its field stays
        // null.
        val ttaIncludingTraffic = routeResult?.route?.getTtaIncludingTraffic(Route.WHOLE_ROUTE)
        trafficDuration = ttaIncludingTraffic?.let { Duration2.ofSeconds(it.duration.toLong()) }
        this.baseDuration =
            routeResult?.route?.getTtaExcludingTraffic(Route.WHOLE_ROUTE)?.let { Duration2.ofSeconds(it.duration.toLong()) }
    }

    override fun getTrafficLevel(): TrafficLevelComputer.TrafficLevel? {
        // Traffic level needs both durations. For example, 1800 s with traffic and 1200 s without
        // are both passed to TrafficLevelComputer, while a missing one yields null.
        return if (trafficDuration != null && baseDuration != null) {
            TrafficLevelComputer.compute(trafficDuration!!, baseDuration!!)
        } else {
            null
        }
    }

    override fun getRouteOptions(): List<OptionEnum> {
        val list = mutableListOf<OptionEnum>()
        // Only the highway and dirt-road violations are mapped; every other violated option is
        // dropped.
        routeResult?.violatedOptions?.forEach {
            when (it) {
                RouteResult.ViolatedOption.AVOID_HIGHWAYS -> list.add(OptionEnum.AVOID_HIGHWAYS)
                RouteResult.ViolatedOption.AVOID_DIRT_ROADS -> list.add(OptionEnum.AVOID_DIRT_ROADS)
                else -> {}
            }
        }
        return list
    }

    override fun getPreferenceOptions(): List<OptionEnum> {
        val list = mutableListOf<OptionEnum>()
        // Adds one entry per matching attribute on each road element, so a route crossing three
        // toll segments lists TOLL_ROADS three times. Other attributes are only logged at debug
        // level.
        routeResult?.route?.routeElements?.elements?.forEach {
            it.roadElement?.attributes?.forEach { attribute ->
                when (attribute) {
                    RoadElement.Attribute.TOLLROAD -> list.add(OptionEnum.TOLL_ROADS)
                    RoadElement.Attribute.FERRY -> list.add(OptionEnum.FERRIES)
                    RoadElement.Attribute.CAR_SHUTTLE_TRAIN -> list.add(OptionEnum.CAR_SHUTTLE_TRAINS)
                    RoadElement.Attribute.CARPOOL -> list.add(OptionEnum.CARPOOL)
                    else -> {
                        LogDelegate.debug("RoadElement $attribute is not correct!")
                    }
                }
            }
        }

        return list
    }

    override fun getDistance(): Distance2? {
        return routeResult?.route?.length?.let { Distance2.fromMeters(it) }
    }

    override fun getGuidanceInfo(): TimePoint? {
        // Arrival time is recomputed from the current clock on every call, so it moves forward as
        // time passes while the traffic duration stays fixed.
        return trafficDuration?.let { TimePoint.fromMillis(System.currentTimeMillis() + it.millis) }
    }

    override fun getDestination(): Destination = destination

    override fun getAlertInfo(): Duration2? {
        return trafficDuration
    }

    /**
     * Exposes the underlying HERE result to callers that need more than NavigationState2 provides.
     */
    val routeResult2: RouteResult?
        get() = routeResult

}
