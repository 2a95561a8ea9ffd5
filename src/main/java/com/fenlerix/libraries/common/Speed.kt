/*
 * Converts speeds between meters per second, kilometers per hour and miles per hour, storing
 * meters per second and building instances only through the companion factories.
 */
package com.fenlerix.libraries.common

/**
 * Represents a speed computation
 * Be carreful to initialize it with a formated speed
 */
class Speed {

    private val internal_value: Float

    private constructor(value: Float) {
        this.internal_value = value
    }

    val kilometersPerHour : Float get() {
        return this.internal_value * 3.6f
    }

    val metersPerSecond : Float get() {
        return this.internal_value
    }

    val milesPerHour : Float get() {
        return this.internal_value * 2.23694f
    }

    companion object {
        fun fromMetersPerSecond(metersPerSecond : Float): Speed {
            return Speed(metersPerSecond)
        }

        fun fromKiloMetersPerHour(kilometersPerHour : Float): Speed {
            // Dividing by 3.6 gives meters per second, so 36 km/h stores about 10 m/s, which
            // milesPerHour reads back as about 22.37 mph.
            return Speed(kilometersPerHour / 3.6f)
        }

        fun fromMilesPerHour(milesPerHour : Float): Speed {
            return Speed(milesPerHour / 2.23694f)
        }
    }
}
