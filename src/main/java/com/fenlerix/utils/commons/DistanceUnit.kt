/*
 * Distance units, with a DEFAULT entry; the controller passes METERS.
 */
package com.fenlerix.utils.commons

enum class DistanceUnit {
    KILOMETERS,
    METERS,
    YARD,
    MILES,
    DEFAULT

}
