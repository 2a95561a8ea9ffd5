/*
 * Records which road options a route breaks and maps that combination to string resources for the
 * message shown.
 */
package com.fenlerix.coyote.maps.model.itinerary

import com.fenlerix.coyote.maps.R

data class ViolatedRoadOptions(
        private val isHighwayOptionViolated: Boolean,
        private val isTollOptionViolated: Boolean,
        private val isDirtOptionViolated: Boolean,
        private val isBlockedRoad: Boolean
) {
    /**
     * True when at least one of the four flags is set.
     */
    val isViolated = isHighwayOptionViolated || isTollOptionViolated || isDirtOptionViolated || isBlockedRoad
    /**
     * True only for a blocked road combined with at least one broken highway, toll or dirt option.
     */
    val hasBlockedViolation = isBlockedRoad && (isHighwayOptionViolated || isTollOptionViolated || isDirtOptionViolated)

    /**
     * Each of the seven non-empty highway, toll and dirt combinations has its own string; the
     * blocked flag is ignored here, so blocked alone gives -1.
     */
    private fun violatedOptionRes(): Int = when {
        isHighwayOptionViolated && !isTollOptionViolated && !isDirtOptionViolated -> {
            R.string.search_routes_highways_option_violated
        }
        !isHighwayOptionViolated && isTollOptionViolated && !isDirtOptionViolated -> {
            R.string.search_routes_toll_option_violated
        }
        !isHighwayOptionViolated && !isTollOptionViolated && isDirtOptionViolated -> {
            R.string.search_routes_dirt_option_violated
        }
        isHighwayOptionViolated && isTollOptionViolated && !isDirtOptionViolated -> {
            R.string.search_routes_highways_toll_option_violated
        }
        isHighwayOptionViolated && !isTollOptionViolated && isDirtOptionViolated -> {
            R.string.search_routes_highways_dirt_option_violated
        }
        !isHighwayOptionViolated && isTollOptionViolated && isDirtOptionViolated -> {
            R.string.search_routes_toll_dirt_option_violated
        }
        isHighwayOptionViolated && isTollOptionViolated && isDirtOptionViolated -> {
            R.string.search_routes_highways_toll_dirt_option_violated
        }
        else -> {
            -1 /* no message to display in that case */
        }
    }

    /**
     * The first entry is always the blocked-roads string; the second may be -1.
     */
    fun resourcePair() = Pair(R.string.blocked_roads, violatedOptionRes())

    /**
     * A blocked road takes precedence: blocked plus toll returns only blocked_roads.
     */
    fun messageResource() = if (!isBlockedRoad)
        violatedOptionRes()
    else
        R.string.blocked_roads

}
