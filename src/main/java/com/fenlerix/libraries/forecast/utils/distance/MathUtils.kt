/*
 * Holds the Earth mean radius in metres and a degrees-to-radians conversion for Float values.
 */
package com.fenlerix.libraries.forecast.utils.distance

import kotlin.math.PI

const val EARTH_MEAN_RADIUS: Double = 6371009.0 // meters

internal fun Float.toRadians() = (this / 180.0 * PI)
