package com.fenlerix.libraries.common.facade

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.Speed
import com.fenlerix.libraries.common.Time
import com.fenlerix.libraries.common.service.DistanceUnit
import com.fenlerix.libraries.common.service.SpeedUnit
import com.fenlerix.libraries.common.service.TimeUnit

/**
 * Interface representing informations needed to vocal report
 *
 */
interface VoiceAnnounceFacade {

    /**
     * Return the speed limit
     *
     * @return the speed limit
     */
    val speedLimit: Speed

    /**
     * Return the user speed
     *
     * @return the user speed
     */
    val userSpeed: Speed

    /**
     * Return the recommanded speed
     *
     * @return the recommanded speed
     */
    val recommended: Speed

    /**
     *
     * @return the output SpeedLimitUnit
     */
    val outputSpeedLimitUnit: SpeedUnit

    /**
     * Return the remaining distance
     *
     * @return the remaining distance
     */
    val distanceRemaining: Distance

    /**
     *
     * @return the output outputDistanceRemainingUnit
     */
    val outputDistanceRemainingUnit: DistanceUnit

    /**
     *
     * @return the average speed
     */
    val averageSpeed: Speed

    /**
     *
     * @return the speed reference
     */
    val speedReference: Speed

    /**
     *
     * @return the crossingTime
     */
    val crossingTime: Time

    /**
     *
     * @return the output CrossingTime Unit
     */
    val outputCrossingTimeUnit: TimeUnit
}
