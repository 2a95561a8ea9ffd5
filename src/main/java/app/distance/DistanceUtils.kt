/*
 * Picks a display unit from a country code and a distance, rounds the distance to a step that
 * grows with its size, and returns the rounded number or its unit label as text. formatDistance
 * and unitLabel both call unitFor, and unitFor calls unitForThreshold, so a number and its label
 * follow the same unit choice. The object also computes great-circle distances between map
 * positions and checks whether two readings differ enough to matter.
 */
package app.distance

import app.measure.Distance2
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.DistanceUnit
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

object DistanceUtils {

    @JvmStatic
    fun formatDistance(distance: Distance2, countryCode: String?): String {
        // The chosen unit decides which property of the rounded distance is read, so the returned
        // string has no unit suffix.
        val unit = unitFor(distance, countryCode)

        val integerValue =
            when (unit) {
                DistanceUnit.KILOMETERS -> roundToStep(distance).kilometers.toInt()
                DistanceUnit.METERS -> roundToStep(distance).meters.toInt()
                DistanceUnit.YARD -> roundToStep(distance).totalMeters.toInt()
                DistanceUnit.MILES -> roundToStep(distance).miles.toInt()
                else -> roundToStep(distance).meters.toInt()
            }

        return integerValue.toString()
    }


    @JvmStatic
    fun formatRounded(distance: Distance2): String {

        // Worked cases: 73 m gives "70", 420 gives "400", 760 gives "800", 9900 gives "9.9", and
        // 12345 gives "13" because kilometers are rounded up above 9900. Locale.US keeps the
        // decimal point a dot on every device locale.
        val m = distance.meters
        return when {
            m < 100 -> {
                String.format(Locale.US, "%d", roundToMultiple(m, 10))
            }
            m < 500 -> {
                String.format(Locale.US, "%d", roundToMultiple(m, 50))
            }
            m < 1000 -> {
                String.format(Locale.US, "%d", roundToMultiple(m, 100))
            }
            m <= 9900 -> String.format(Locale.US, "%.1f", m / 1000f)
            else -> String.format(Locale.US, "%d", ceil(m / 1000f).toInt())
        }

    }

    @JvmStatic
    fun roundToMultiple(value: Long, roundTo: Int): Int {
        // roundToInt rounds halves upward, so 73/10 = 7.3 gives 70 and 75/50 = 1.5 gives 100. A
        // negative result is clamped, so -26 with 10 becomes -30 and then 0.
        val scaled = (value.toFloat() / roundTo).roundToInt() * roundTo
        return if (scaled < 0) {
            0
        } else {
            scaled
        }
    }

    // Great-circle distance using the spherical law of cosines
    @JvmStatic
    fun distanceBetween(startPosition: DynamicMapPosition, endPosition: DynamicMapPosition): Distance2 {
        val startLat = startPosition.latitude
        val startLon = startPosition.longitude
        val endLat = endPosition.latitude
        val endLon = endPosition.longitude
        val earthRadius = 6371009.0
        val latitudeLeft = Math.toRadians(startLat)
        val latitudeRight = Math.toRadians(endLat)
        val longitudeDelta = Math.toRadians(endLon - startLon)

        // Floating-point error can push the cosine slightly past ±1, for example when both points
        // are the same; acos would then return NaN, so the value is clamped first.
        val angle = acos((sin(latitudeLeft) * sin(latitudeRight) + cos(latitudeLeft) * cos(latitudeRight) * cos(
            longitudeDelta
        )).coerceIn(-1.0, 1.0))
        // The angle is in radians, so multiplying it by the radius gives the arc length in meters.
        return Distance2.fromMeters(angle * earthRadius)
    }

    @JvmStatic
    fun unitFor(distance: Distance2, countryCode: String?): DistanceUnit {
        // The match ignores case, and a null code falls through to the metric branch. For "us" or
        // "gb" the threshold comes from Distance2.defaultDistance(); every other code uses 4000 m.
        return when (countryCode?.lowercase(Locale.ROOT)) {
            "us", "gb" -> unitForThreshold(
                distance,
                Distance2.defaultDistance(),
                countryCode
            )
            else -> unitForThreshold(distance, Distance2.fromMeters(4000), countryCode)
        }
    }

    @JvmStatic
    fun unitForThreshold(
        distance: Distance2,
        threshold: Distance2,
        countryCode: String?
    ): DistanceUnit {
        // The country code is checked again here because it picks the unit family, while the
        // threshold only chooses between the larger and smaller unit. For example, 3500 m with
        // "fr" gives METERS and 5000 m gives KILOMETERS.
        return when (countryCode?.lowercase(Locale.ROOT)) {
            "us", "gb" -> {
                if (distance.isGreaterThan(threshold)) {
                    DistanceUnit.MILES
                } else {
                    DistanceUnit.YARD
                }
            }
            else -> {
                if (distance.isGreaterThan(threshold)) {
                    DistanceUnit.KILOMETERS
                } else {
                    DistanceUnit.METERS
                }
            }
        }
    }

    // Rounds to a step that grows with the distance
    @JvmStatic
    fun roundToStep(distance: Distance2): Distance2 {
        val m = distance.meters
        // Boundaries: 99 m uses a 10 m step, 100 m a 50 m step, 9900 m a 100 m step, and 9901 m a
        // 1000 m step.
        return when {
            m < 100 -> distance.roundTo(10)
            m < 500 -> distance.roundTo(50)
            m <= 9900 -> distance.roundTo(100)
            else -> distance.roundTo(1000)
        }
    }

    @JvmStatic
    fun isDifferenceSignificant(a: Long, b: Long): Boolean =
        when {
            // The tolerance is chosen from a alone, so swapping the arguments can change the
            // result. For example, a=12000 and b=11200 differ by 800, which is not above 1000, so
            // the result is false; a=800 and b=815 differ by 15, which is above 10, so the result
            // is true.
            a > 10000 -> abs(a - b) > 1000
            a > 1000 -> abs(a - b) > 100
            else -> abs(a - b) > 10
        }

    @JvmStatic
    fun unitLabel(distance: Distance2, countryCode: String?): String =
        when (unitFor(distance, countryCode)) {
            DistanceUnit.KILOMETERS -> "km"
            DistanceUnit.METERS -> "m"
            DistanceUnit.YARD -> "yd"
            DistanceUnit.MILES -> "mi"
            else -> "--"
        }

    @JvmStatic
    fun metricUnitLabel(distance: Distance2): String = if (distance.isAtLeastOneKilometer()) "km" else "m"
}
