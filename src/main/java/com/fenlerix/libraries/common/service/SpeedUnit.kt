package com.fenlerix.libraries.common.service

/**
 * Enum to describe available speed units on user application
 */
enum class SpeedUnit {
    /**
     * Carries no conversion factors; the trailing comments are the only symbols.
     */
    MetersPerSecond, // m/s
    KilometersPerHour, // km/h
    MilesPerHour  // mph
}
