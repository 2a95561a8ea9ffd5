/*
 * Exposes one Itinerary to the UI through read-through properties, so each access reflects the
 * itinerary's current values. It also builds a map of route-option labels for display.
 */
package com.fenlerix.androidCommons.navigation

import com.fenlerix.coyote.services.itinerary.Itinerary
import com.fenlerix.coyote.utils.OptionEnum
import com.fenlerix.coyote.utils.TimestampFormatter
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

class ItineraryViewModel internal constructor(private val itinerary: Itinerary) {

    val arrivalHourMinute: String
        get() = TimestampFormatter.formatTime(itinerary.arrivalTime)

    val duration: Duration
        get() = itinerary.duration

    val distance: Distance
        get() = itinerary.distance

    /**
     * Uses equals against the wrapped itinerary, so passing null always gives false.
     */
    fun isSameItinerary (itinerary: Itinerary?): Boolean = itinerary == this.itinerary

    /**
     * Each recognised option maps to a fixed key from 0 to 5 and takes the message at that same
     * index, so messages must hold an entry for every key that can occur. For example, options
     * {TOLL_ROADS} and routeOptions {FERRIES, TOLL_ROADS} give {1: messages[1], 4: messages[4]}.
     */
    fun getOptionsElements (messages : Array<String>) : HashMap<Int, String> {
        val hashItinaries = HashMap<Int, String>()
        // The union drops an option listed in both sets. The sort does not change the result,
        // because each option writes to its own fixed key.
        val sortedElements = itinerary.options.union(itinerary.routeOptions).sortedByDescending { it.ordinal }
        for (option in sortedElements) {
            when (option) {
                OptionEnum.AVOID_HIGHWAYS -> hashItinaries[0] = messages[0]
                OptionEnum.TOLL_ROADS -> hashItinaries[1] = messages[1]
                OptionEnum.AVOID_DIRT_ROADS -> hashItinaries[2] = messages[2]
                OptionEnum.CAR_SHUTTLE_TRAINS -> hashItinaries[3] = messages[3]
                OptionEnum.FERRIES -> hashItinaries[4] = messages[4]
                OptionEnum.CARPOOL -> hashItinaries[5] = messages[5]
                else -> {}
            }
        }
        return hashItinaries
    }

    val trafficLevel : TrafficLevelComputer.TrafficLevel
        get() = itinerary.trafficLevel

    fun getItinerary(): Itinerary {
        return itinerary
    }

}
