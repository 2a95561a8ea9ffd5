/*
 * Stores a distance as whole meters and converts it from and to kilometers, miles and yards. Every
 * factory funnels into fromM(Long), and fractional inputs are truncated toward zero by toLong.
 * Equality, hashing, ordering and plus/minus all work on the meter count alone.
 */
package com.fenlerix.libraries.common

/**
 * Representation of a distance
 */
class Distance private constructor(val m: Long): Comparable<Distance> {
    override fun compareTo(other: Distance): Int {
        return (m - other.m).toInt()
    }

    companion object {
        /**
         * M_TO_YD is yards per meter and M_TO_MI is meters per mile, so fromYd divides and
         * fromMiles multiplies: 100 yd gives 91 m, and 1 mile gives 1609 m.
         */
        val M_TO_YD = 1.09361f
        val M_TO_MI = 1609.34f
        val KM_TO_M = 1_000

        /**
         * Equals -1 m; the factories accept negative values, so it matches any other Distance of
         * -1 m.
         */
        val INVALID = fromM(-1)

        @JvmStatic
        fun fromKm(kms: Long) : Distance {
            return fromM(kms * KM_TO_M)
        }
        @JvmStatic
        fun fromKm(kms: Double) : Distance {
            return fromM((kms * KM_TO_M).toLong())
        }
        @JvmStatic
        fun fromKm(kms: Int) : Distance {
            return fromM(kms.toLong() * KM_TO_M)
        }
        @JvmStatic
        fun fromM(meters: Int) : Distance {
            return Distance(meters.toLong())
        }
        @JvmStatic
        fun fromM(meters: Long) : Distance {
            return Distance(meters)
        }
        @JvmStatic
        fun fromM(meters: Double) : Distance {
            return fromM(meters.toLong())
        }

        @JvmStatic
        fun fromMeters(meters: Int) : Distance {
            return fromM(meters)
        }
        @JvmStatic
        fun fromMiles(miles: Float) : Distance {
            return fromM((miles * M_TO_MI).toLong())
        }
        @JvmStatic
        fun fromYd(yds: Long) : Distance {
            return fromM((yds / M_TO_YD).toLong())
        }
    }

    /**
     * Helpers
     */

    val km: Float get() = m / KM_TO_M.toFloat()
    /**
     * Adds half a kilometer before integer division, so 1499 m gives 1 and 1500 m gives 2.
     */
    val kmRounded: Long get() = (m + KM_TO_M / 2) / KM_TO_M
    val kmTruncated: Long get() = m / KM_TO_M
    val withoutKm: Long get() = m % KM_TO_M
    /**
     * Math.rint rounds halves to even: with meters = 100, 250 m becomes 200 and 350 m becomes 400.
     */
    fun round(meters: Long): Distance = fromM(Math.rint(m / meters.toDouble()) * meters)

    @Suppress("SpellCheckingInspection")
    val yd: Long get() = (m * M_TO_YD).toLong()

    val yard: Float get() = m * M_TO_YD

    val miles: Float get() = m / M_TO_MI

    fun isKm(): Boolean = m >= KM_TO_M

    fun isGreaterThan(distance: Distance): Boolean = m > distance.m


    /**
     * Base methods
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || Distance::class != other::class) return false

        other as Distance

        if (m != other.m) return false

        return true
    }

    /**
     * Folds the high and low halves of the Long, consistent with equals, which compares only m.
     */
    override fun hashCode(): Int = (m xor m.ushr(32)).toInt()

    override fun toString(): String = "Distance{mDistanceMeter=$m}"

    operator fun minus(distance: Distance): Distance = Distance.fromM(this.m - distance.m)

    operator fun plus(distance: Distance): Distance = Distance.fromM(this.m + distance.m)
}
