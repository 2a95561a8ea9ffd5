package com.fenlerix.coyote.utils

/**
 * A enum that contains the road options available
 */
enum class OptionEnum {
    AVOID_HIGHWAYS,
    TOLL_ROADS,
    AVOID_DIRT_ROADS,
    CAR_SHUTTLE_TRAINS,
    FERRIES,
    CARPOOL
}
