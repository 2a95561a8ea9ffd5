package com.fenlerix.coyote.services.levelcrossing

/**
 * Service to check level crossing alerts availability
 */
interface LevelCrossingAvailabilityService {

    fun isAvailable(): Boolean
}
