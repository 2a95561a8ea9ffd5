/*
 * Computes, rounds and formats distances for display, using imperial units for the country codes
 * "us" and "gb" and metric units for any other or null code. getUnit sets the threshold (7040 yd
 * or 4000 m), and selectUnit picks the large or small unit against it. formatValue and unitSymbol
 * both go through getUnit, so a number and its symbol agree when they are given the same
 * arguments. distanceBetween gives a great-circle distance, and isSignificantChange decides when a
 * shown value differs enough to be refreshed.
 */
package com.fenlerix.coyote.utils

import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.DistanceUnit
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object DistanceHelper {
    /**
     * Earth radius in meters, which turns the central angle computed in distanceBetween into a
     * length.
     */
    private val earthRadius = 6371009.0

    /**
     * Rounds first with roundDistance, then converts to the unit chosen by getUnit and truncates
     * to a whole number, so kilometers and miles are shown without decimals.
     */
    @JvmStatic
    fun formatValue(distance: Distance, countryCode: String): String =
      when(getUnit(distance, countryCode)) {
          DistanceUnit.KILOMETERS -> roundDistance(distance).kilometers.toInt()
          DistanceUnit.METERS -> roundDistance(distance).meters.toInt()
          DistanceUnit.YARD -> roundDistance(distance).yards.toInt()
          DistanceUnit.MILES -> roundDistance(distance).miles.toInt()
          else -> roundDistance(distance).meters.toInt()
      }.toString()

    /**
     * Computes Distance from both [DynamicMapPosition],
     * using an approximation so accuracy is a little lower than what it can be.
     */
    @JvmStatic
    fun distanceBetween(start: DynamicMapPosition, end: DynamicMapPosition): Distance {
        val lat1 = Math.toRadians(start.latitude)
        val lat2 = Math.toRadians(end.latitude)
        val lon2 = Math.toRadians(end.longitude - start.longitude)
        // Spherical law of cosines on both latitudes and the longitude difference; coerceIn stops
        // floating-point error from pushing the argument outside [-1, 1], where acos would return
        // NaN for nearly identical points.
        val distance = acos((sin(lat1) * sin(lat2) + cos(lat1) * cos(lat2) * cos(lon2)).coerceIn(-1.0, 1.0)) * earthRadius
        return Distance.fromMetersDouble(distance)
    }

    /**
     * Steps grow with the distance: 73 m gives "70", 260 m gives "250" (5.2 rounds to 5, times
     * 50), 4,200 m gives "4.2" in kilometers with one decimal, and 12,100 m gives "13" because the
     * last branch rounds kilometers up.
     */
    @JvmStatic
    fun formatDistance(distance: Distance): String {
        val meters = distance.meters
        return when {
            meters < 100L -> String.format(Locale.US, "%d", roundToStep(meters, 10))
            meters < 500L -> String.format(Locale.US, "%d",  roundToStep(meters, 50))
            meters < 1000L -> String.format(Locale.US, "%d", roundToStep(meters, 100))
            meters <= 9900L-> String.format(Locale.US, "%.1f", meters / 1000f)
            else -> String.format(Locale.US, "%d", ceil((meters / 1000f)).toInt())
        }
    }

    /**
     * Uses the same getUnit choice as formatValue; "--" covers any other DistanceUnit value.
     */
    @JvmStatic
    fun unitSymbol(distance: Distance, countryCode: String): String =
            when (getUnit(distance, countryCode)) {
                DistanceUnit.KILOMETERS -> "km"
                DistanceUnit.METERS -> "m"
                DistanceUnit.YARD -> "yd"
                DistanceUnit.MILES -> "mi"
                else -> "--"
        }

    /**
     * The country match ignores case, and a null code falls to the metric branch; the larger unit
     * is chosen only when distance is longer than distanceMax.
     */
    @JvmStatic
    fun selectUnit(distance: Distance, distanceMax: Distance, countryCode: String?): DistanceUnit =
            if((countryCode?.lowercase() == "us") || (countryCode?.lowercase() == "gb")) {
                if (distance.isLongerThan(distanceMax)) {
                    DistanceUnit.MILES
                } else {
                    DistanceUnit.YARD
                }
            } else {
                if (distance.isLongerThan(distanceMax)) {
                    DistanceUnit.KILOMETERS
                } else {
                    DistanceUnit.METERS
                }
            }

    /**
     * Example: 5,000 m with "FR" is past the 4000 m threshold and yields KILOMETERS, while the
     * same distance with "us" is about 5,468 yd, under 7040 yd, and yields YARD.
     */
    @JvmStatic
    fun getUnit(distance: Distance, countryCode: String?) =
            if(countryCode?.lowercase() == "us" || countryCode?.lowercase() == "gb") {
                val distanceMaxYard = Distance.fromYards(7040L) // 4 miles => 7040 yd
                selectUnit(distance, distanceMaxYard, countryCode)
            }
            else {
                val distanceMaxMeters = Distance.fromMeters(4000) // 4km => 4000m
                selectUnit(distance, distanceMaxMeters, countryCode)
            }

    @JvmStatic
    fun metricUnitSymbol(distance: Distance): String =
            when{
                distance.isAtLeastKilometer -> "km"
                else -> "m"
            }

    /**
     * Step size by range: 10 m below 100 m, 50 m below 500 m, 100 m up to 9900 m, and 1000 m
     * beyond.
     */
    @JvmStatic
    fun roundDistance(distance: Distance): Distance {
        val meters = distance.meters
        return when {
            meters < 100L -> distance.roundTo(10)
            meters < 500L -> distance.roundTo(50)
            meters <= 9900L -> distance.roundTo(100)
            else -> distance.roundTo(1000)
        }
    }

    /** Rounds meters to the nearest multiple of step, never below zero */
    @JvmStatic
    fun roundToStep(meters: Long, step: Int): Int = ((meters.toFloat()/step).roundToInt() * step)
            .coerceAtLeast(0)

    /**
     * @return true if distance must be updated if value changed
     */
    @JvmStatic
    fun isSignificantChange(base: Long, other: Long): Boolean {
        // The tolerance depends only on base: with base 5000 and other 5080 the gap of 80 is not
        // above 100, so the result is false, while the same gap with base 800 is above 10 and
        // gives true.
        return when {
            base > 10000L -> abs(base - other) > 1000
            base > 1000L -> abs(base - other) > 100
            else -> abs(base - other) > 10
        }
    }
}
