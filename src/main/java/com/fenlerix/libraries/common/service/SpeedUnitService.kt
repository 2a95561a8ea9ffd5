package com.fenlerix.libraries.common.service

/**
 * Service interface to user prefered unit speed for measurements
 */
interface SpeedUnitService {

    /**
     * get user prefered unit speed
     */
    val speedUnit: SpeedUnit
}
