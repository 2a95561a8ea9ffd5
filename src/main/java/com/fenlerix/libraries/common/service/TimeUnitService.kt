package com.fenlerix.libraries.common.service

/**
 * Service interface to user prefered unit for measurements
 */
interface TimeUnitService {

    /**
     * get user prefered time unit
     */
    val timeUnit: TimeUnit
}
