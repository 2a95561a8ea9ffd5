/*
 * Wraps a millisecond timestamp and does arithmetic with Duration: adding or subtracting a
 * Duration yields a new DateTime, and subtracting two DateTimes yields the Duration between them.
 */
package com.fenlerix.libraries.common

/**
 * Timestamp in milliseconds.
 */
class DateTime private constructor(private val t : Long) {

    companion object {
        private const val SECOND_TO_MILLISECOND: Int = 1_000
        val ZERO = DateTime(0)

        fun fromTimestampInMs(timestampMs: Long): DateTime = DateTime(timestampMs)
        @JvmStatic
        fun fromTimestampInSecond(timestampS: Long): DateTime = DateTime(timestampS * SECOND_TO_MILLISECOND)
    }

    fun add(duration : Duration): DateTime
            = DateTime(t + duration.totalMs)

    fun minus(duration : Duration): DateTime
            = DateTime(t - duration.totalMs)

    fun minus(other: DateTime) : Duration
            = Duration.fromMs(t - other.timestampMs)

    val timestampMs: Long get() = t
    /**
     * Long division truncates toward zero, so 1999 ms gives 1 s and -1500 ms gives -1 s.
     */
    val timestampSecond: Long get() = t / SECOND_TO_MILLISECOND

    fun isGreaterThan(dateTime: DateTime): Boolean = t > dateTime.t
    fun isLowerThan(dateTime: DateTime): Boolean = t < dateTime.t
}
