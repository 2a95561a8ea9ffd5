/*
 * Kinds of content an alert popup on the map can show.
 */
package com.fenlerix.coyote.services.alertingprofile.map.profile

enum class MapPopupContent {
    SPEED_LIMIT,
    CONFIRMATION_NUMBER,
    LAST_CONFIRMATION_DELAY,
    CROSSING_TIME,
    AVERAGE_CROSSING_SPEED
}
