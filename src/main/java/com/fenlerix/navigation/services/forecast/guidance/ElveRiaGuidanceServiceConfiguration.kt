package com.fenlerix.navigation.services.forecast.guidance

import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceServiceConfiguration

/**
 * Configuration for [ForecastGuidanceService] to control the alert set refresh based on
 * distance traveled in Guidance.
 */
internal class ElveRiaGuidanceServiceConfiguration : ForecastGuidanceServiceConfiguration {
    /**
     * Distance at which a request for a new alert set to load will be triggered.
     */
    override val distanceTriggeringAlertSetRefresh: Distance = Distance.fromKm(2)

    /**
     * Distance at which a new internal forecast refresh will be triggered.
     */
    override val distanceTriggeringInternalRefresh: Distance = Distance.fromM(250)
}
