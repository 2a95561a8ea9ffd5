/*
 * Stores a span of time as signed milliseconds and derives seconds, minutes and hours from it,
 * either as totals or as clock-style parts. The unit factories chain down to fromMs, e.g. fromW(1)
 * goes through days, hours, minutes and seconds to 604800000 ms. ZERO is the threshold that
 * isValid checks against.
 */
package com.fenlerix.libraries.common

/**
 * Time duration
 */
class Duration private constructor(private val millis : Long) {

    fun add(duration: Duration): Duration {
        return fromMs(millis + duration.totalMs)
    }

    fun multiply(factor: Int): Duration {
        return Duration(millis * factor)
    }

    val totalS: Double get() = millis / SECOND_TO_MS.toDouble()
    /**
     * Math.rint rounds halves to even: 2500 ms gives 2 s and 3500 ms gives 4 s; the other Rounded
     * totals behave the same way.
     */
    val totalSRounded: Long get() = Math.rint(totalS).toLong()
    val totalSTruncated: Long get() = totalS.toLong()
    val totalMin: Double get() = millis / (MIN_TO_SECOND * SECOND_TO_MS).toDouble()
    val totalMinRounded: Long get() = Math.rint(totalMin).toLong()
    val totalMinTruncated: Long get() = totalMin.toLong()
    val totalH: Double get() = millis / (HOUR_TO_MIN * MIN_TO_SECOND * SECOND_TO_MS).toDouble()
    val totalHRounded: Long get() = Math.rint(totalH).toLong()
    val totalHTruncated: Long get() = totalH.toLong()

    val totalMs: Long get() = millis

    fun minus(duration: Duration): Duration = Duration.fromMs(millis - duration.totalMs)
    /**
     * True for zero and positive spans, false for negative ones.
     */
    fun isValid(): Boolean { return isGreaterOrEqualThan(ZERO)}

    fun isGreaterOrEqualThan(duration: Duration): Boolean { return millis >= duration.millis }

    fun isGreaterThan(duration: Duration): Boolean { return millis > duration.millis }

    fun isLowerThan(duration: Duration): Boolean { return millis < duration.millis }
    fun isLowerOrEqualThan(duration: Duration): Boolean { return millis <= duration.millis }



    /**
     * Minutes within the hour, keeping the fraction: 90 min 30 s gives 30.5. Kotlin's % keeps the
     * sign of the dividend, so negative durations give negative parts.
     */
    val minutes: Double get() = totalMin % HOUR_TO_MIN
    /**
     * Rounds first, then wraps, so 59.6 minutes gives 0, with nothing carried into the hours.
     */
    val minutesRounded: Long get() = Math.rint(minutes).toLong()%HOUR_TO_MIN
    val minutesTruncated: Long get() = (minutes % HOUR_TO_MIN).toLong()
    val seconds: Double get() = totalS % MIN_TO_SECOND
    /**
     * Unlike minutesRounded, this does not wrap, so 59.6 s gives 60.
     */
    val secondsRounded: Long get() = Math.rint(seconds).toLong()
    val secondsTruncated: Long get() = seconds.toLong()


    companion object {
        private const val SECOND_TO_MS: Int = 1000
        private const val MIN_TO_SECOND: Int = 60
        private const val HOUR_TO_MIN: Int = 60
        private const val DAY_TO_HOUR: Int = 24
        private const val WEEK_TO_DAY: Int = 7
        val ZERO = Duration(0)

        @JvmStatic
        fun fromS(s: Double): Duration = fromMs((s * SECOND_TO_MS).toLong())
        @JvmStatic
        fun fromS(s: Long): Duration = fromMs(s * SECOND_TO_MS)
        @JvmStatic
        fun fromMin(min: Long): Duration = fromS(min * MIN_TO_SECOND)
        @JvmStatic
        fun fromMin(min: Double): Duration = fromMs((min * MIN_TO_SECOND * SECOND_TO_MS).toLong())
        @JvmStatic
        fun fromH(h: Long): Duration = fromMin(h * HOUR_TO_MIN)
        @JvmStatic
        fun fromH(h: Double): Duration = fromMs((h * HOUR_TO_MIN * MIN_TO_SECOND * SECOND_TO_MS).toLong())
        @JvmStatic
        fun fromD(d: Long): Duration = fromH(d * DAY_TO_HOUR)
        @JvmStatic
        fun fromW(w: Long): Duration = fromD(w * WEEK_TO_DAY)
        @JvmStatic
        fun fromMs(ms: Long): Duration = Duration(ms)
    }
}
