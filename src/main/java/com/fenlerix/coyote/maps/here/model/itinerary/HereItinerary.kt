/*
 * Adapts a HERE RouteResult to the app's Itinerary: duration, distance, arrival time, traffic
 * level, violated options and options present along the route. Both travel times are read once at
 * construction, from the route's TTA with traffic and without it. Each getter handles a null
 * result or route by returning null or an empty list.
 */
package com.fenlerix.coyote.maps.here.model.itinerary

import app.measure.Duration2
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.itinerary.Itinerary
import com.fenlerix.coyote.utils.OptionEnum
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.here.android.mpa.common.RoadElement
import com.here.android.mpa.routing.RouteResult

class HereItinerary(val routeResult: RouteResult?, private val destination: Destination, id: String) : Itinerary {
    /**
     * These are computed once, so the getters never reflect later traffic changes. Each is null
     * when the result, route or TTA is absent.
     */
    private var durationIncludingTraffic: Duration? = routeResult?.route?.getTtaIncludingTraffic(0x0FFFFFFF)?.let { Duration.ofSeconds(it.duration.toLong()) }
    private var durationExcludingTraffic: Duration? = routeResult?.route?.getTtaExcludingTraffic(0x0FFFFFFF)?.let { Duration.ofSeconds(it.duration.toLong()) }


    override fun getDuration(): Duration? = durationIncludingTraffic

    override fun getDistance(): Distance? {
        var d: Distance? = null
        val route = routeResult?.route
        if (route != null) {
            d = Distance.fromMeters(route.length)
        }
        return d
    }

    override fun getArrivalTime(): DateTime? {
        // Arrival time is recomputed from the clock on each call. For example, a 1,200 s duration
        // read at time T gives T plus 20 minutes.
        return durationIncludingTraffic?.let { DateTime.fromMillis(System.currentTimeMillis() + it.millis) }
    }

    override fun getTrafficLevel(): TrafficLevelComputer.TrafficLevel? {
        // Both durations are required, so if either is null the result is null. Their rounded
        // seconds are converted to Duration2 for TrafficLevelComputer.
        return durationIncludingTraffic?.let {
            durationExcludingTraffic?.let { trafficExcluding -> TrafficLevelComputer.compute(Duration2.ofSeconds(it.totalSecondsRounded), Duration2.ofSeconds(trafficExcluding.totalSecondsRounded)) }
        }
    }

    override fun getOptions(): List<OptionEnum?> {
        val arrayList = ArrayList<OptionEnum?>()
        // Only AVOID_HIGHWAYS and AVOID_DIRT_ROADS among the violated options are translated; all
        // others are dropped.
        routeResult?.violatedOptions?.let {
            for (o in it) {
                when (o) {
                    RouteResult.ViolatedOption.AVOID_HIGHWAYS ->
                        arrayList.add(OptionEnum.AVOID_HIGHWAYS)
                    RouteResult.ViolatedOption.AVOID_DIRT_ROADS ->
                        arrayList.add(OptionEnum.AVOID_DIRT_ROADS)
                    else -> {
                    }
                }
            }
        }
        return arrayList
    }

    override fun getDestination(): Destination = destination

    override fun getRouteOptions(): List<OptionEnum?> {
        val list = ArrayList<OptionEnum?>()
        // Adds one entry for each matching attribute on each element, so duplicates occur. For
        // example, three toll road elements give TOLL_ROADS three times.
        routeResult?.route?.routeElements?.elements?.forEach { routeElement ->
            val attributes = routeElement.roadElement?.attributes ?: return@forEach
            for (attribute in attributes) {
                when (attribute) {
                    RoadElement.Attribute.TOLLROAD ->
                        list.add(OptionEnum.TOLL_ROADS)
                    RoadElement.Attribute.FERRY ->
                        list.add(OptionEnum.FERRIES)
                    RoadElement.Attribute.CAR_SHUTTLE_TRAIN ->
                        list.add(OptionEnum.CAR_SHUTTLE_TRAINS)
                    RoadElement.Attribute.CARPOOL ->
                        list.add(OptionEnum.CARPOOL)
                    else -> {
                    }
                }
            }
        }
        return list
    }

}
