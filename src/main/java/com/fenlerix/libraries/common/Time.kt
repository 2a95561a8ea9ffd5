/*
 * Converts durations between milliseconds, seconds, minutes and hours, storing milliseconds as a
 * Float and creating instances only through the companion factories.
 */
package com.fenlerix.libraries.common

/**
 * Represents a time computation
 * Be carreful to initialize it with a formated time
 */
class Time {

    /**
     * A Float holds every whole millisecond only up to 16,777,216 (about 4.66 hours); larger
     * durations lose precision.
     */
    private val internal_value: Float

    private constructor(value: Float) {
        this.internal_value = value
    }

    val milliseconds : Float get() {
        return this.internal_value
    }

    val seconds : Float get() {
        return this.internal_value / 1000
    }

    val minutes : Float get() {
        return this.internal_value / 1000 / 60
    }

    val hours : Float get() {
        return this.internal_value / 1000 / 60 / 60
    }

    companion object {
        fun fromSeconds(seconds: Float): Time {
            return Time(seconds * 1000)
        }

        fun fromMilliSeconds(milliSeconds: Float): Time {
            return Time(milliSeconds)
        }

        /**
         * For example fromMinutes(1.5) stores 90000 ms, which seconds returns as 90.
         */
        fun fromMinutes(minutes: Float): Time {
            return Time(minutes * 60 * 1000)
        }

        fun fromHours(hours: Float): Time {
            return Time(hours * 3600 * 1000)
        }

    }
}
