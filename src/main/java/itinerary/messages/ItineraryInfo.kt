/*
 * Wraps one NavigationState2 and exposes its traffic level, arrival time, distance and duration as
 * getters that read the state on every access, so they follow the wrapped object instead of a
 * snapshot. buildViolationMessages turns the route and preference options into a map from fixed
 * indexes to caller-supplied strings. isSameItinerary compares a state with the wrapped one by
 * equality.
 */
package itinerary.messages

import app.measure.Distance2
import app.measure.Duration2
import app.navigation.state.NavigationState2
import com.fenlerix.coyote.utils.OptionEnum
import com.fenlerix.coyote.utils.TimestampFormatter
import com.fenlerix.coyote.utils.TrafficLevelComputer
import com.fenlerix.utils.commons.DateTime
import ordering.Comparators

class ItineraryInfo(val itinerary: NavigationState2) {

    val trafficLevel: TrafficLevelComputer.TrafficLevel
        get() = itinerary.trafficLevel

    /**
     * When guidanceInfo is null, formatTime receives null instead of a DateTime.
     */
    val arrivalTime: String
        get() = TimestampFormatter.formatTime(itinerary.guidanceInfo?.let { DateTime.fromMillis(it.millis) })

    val distance: Distance2
        get() = itinerary.distance

    val duration: Duration2
        get() = itinerary.alertInfo

    /**
     * Maps the index of each violated or attribute route option to its message in [messages].
     */
    fun buildViolationMessages(messages: Array<String>):HashMap<Int, String>
    {
        val violationMessages: MutableMap<Int, String> = HashMap()
        // Concatenates both lists; a duplicate option only rewrites the same key with the same
        // string.
        val routeOptions = itinerary.routeOptions + itinerary.preferenceOptions
        val orderedOptions = routeOptions.sortedWith(OptionOrderComparator<OptionEnum>())

        for (optionEnum in orderedOptions) {
            when (optionEnum) {
                // Each index is both the map key and the position read from messages: TOLL_ROADS
                // and FERRIES yield keys 1 and 4. An array shorter than a needed index throws.
                OptionEnum.AVOID_HIGHWAYS -> violationMessages[VIOLATION_HIGHWAY] = messages[VIOLATION_HIGHWAY]
                OptionEnum.TOLL_ROADS -> violationMessages[VIOLATION_TOLLROADS] = messages[VIOLATION_TOLLROADS]
                OptionEnum.AVOID_DIRT_ROADS -> violationMessages[VIOLATION_DIRT_ROADS] = messages[VIOLATION_DIRT_ROADS]
                OptionEnum.CAR_SHUTTLE_TRAINS -> violationMessages[VIOLATION_SHUTTLE_CAR] = messages[VIOLATION_SHUTTLE_CAR]
                OptionEnum.FERRIES -> violationMessages[VIOLATION_FERRIES] = messages[VIOLATION_FERRIES]
                OptionEnum.CARPOOL -> violationMessages[VIOLATION_CARPOOL] = messages[VIOLATION_CARPOOL]
                else -> {
                }
            }
        }

        // The cast holds because the map was created as a HashMap.
        return violationMessages as HashMap<Int, String>
    }

    /**
     * A null state yields false because the wrapped itinerary is non-null.
     */
    fun isSameItinerary(state: NavigationState2?): Boolean {
        return state == itinerary
    }


    /**
     * Casts both arguments to OptionEnum, so other element types throw. Passing right before left
     * sorts higher ordinals first.
     */
    class OptionOrderComparator<T> : Comparator<Any> {
        override fun compare(left: Any, right: Any): Int {
            return Comparators.compareNullable(
                    (right as OptionEnum).ordinal,
                    (left as OptionEnum).ordinal
            )
        }
    }

    companion object {
        /**
         * The indexes for outputting strings in the violation messages.
         */

        const val VIOLATION_HIGHWAY = 0
        const val VIOLATION_TOLLROADS = 1
        const val VIOLATION_DIRT_ROADS = 2
        const val VIOLATION_SHUTTLE_CAR = 3
        const val VIOLATION_FERRIES = 4
        /**
         * messages needs at least six entries before a CARPOOL option can be looked up.
         */
        const val VIOLATION_CARPOOL = 5

    }
}
