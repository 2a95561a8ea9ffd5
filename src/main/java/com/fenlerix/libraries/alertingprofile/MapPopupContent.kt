/*
 * Enumerates the five content items that can be chosen for a map popup.
 */
package com.fenlerix.libraries.alertingprofile

enum class MapPopupContent {
    SPEED_LIMIT,
    CONFIRMATION_NUMBER,
    LAST_CONFIRMATION_DELAY,
    CROSSING_TIME,
    AVERAGE_CROSSING_SPEED
}
