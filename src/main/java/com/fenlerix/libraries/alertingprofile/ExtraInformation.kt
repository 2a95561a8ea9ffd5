/*
 * Extra details an alert panel may list.
 */
package com.fenlerix.libraries.alertingprofile

enum class ExtraInformation {
    CONFIRMATION_NUMBER,
    LAST_CONFIRMATION_DELAY,
    CROSSING_TIME,
    AVERAGE_SPEED,
    RECOMMENDED_SPEED,
    REFERENCE_SPEED
}
