/*
 * Exposes one read-only DistanceUnit value for callers to read.
 */
package com.fenlerix.libraries.common.service

interface DistanceUnitService {

    val distanceUnit: DistanceUnit
}
