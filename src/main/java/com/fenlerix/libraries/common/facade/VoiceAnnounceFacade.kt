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
    fun getSpeedLimit(): Speed

    /**
     * Return the user speed
     *
     * @return the user speed
     */
    fun getUserSpeed(): Speed

    /**
     * Return the recommanded speed
     *
     * @return the recommanded speed
     */
    fun getRecommended(): Speed

    /**
     *
     * @return the output SpeedLimitUnit
     */
    fun getOutputSpeedLimitUnit(): SpeedUnit

    /**
     * Return the remaining distance
     *
     * @return the remaining distance
     */
    fun getDistanceRemaining(): Distance?

    /**
     *
     * @return the output outputDistanceRemainingUnit
     */
    fun getOutputDistanceRemainingUnit(): DistanceUnit

    /**
     *
     * @return the average speed
     */
    fun getAverageSpeed(): Speed

    /**
     *
     * @return the speed reference
     */
    fun getSpeedReference(): Speed

    /**
     *
     * @return the crossingTime
     */
    fun getCrossingTime(): Time

    /**
     *
     * @return the output CrossingTime Unit
     */
    fun getOutputCrossingTimeUnit(): TimeUnit
}
