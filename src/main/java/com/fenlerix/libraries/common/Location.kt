package com.fenlerix.libraries.common

/**
 * Location
 */
data class Location(
        val latitude: Double,
        val longitude: Double,
        val course: Float,
        val speed: Float,
        val accuracy: Float,
        val time: Long
)
