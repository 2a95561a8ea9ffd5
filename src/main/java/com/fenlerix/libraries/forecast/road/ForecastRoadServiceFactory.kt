/*
 * Builds a road forecast service from the localization source, alert injector and configuration.
 * One distance calculator is created and shared by the processor and the service, so both measure
 * distances the same way. The configuration goes only to the processor, and the filter is built
 * without dependencies. Since the service subscribes to positions when it is constructed, creating
 * it starts position listening before any road reference is set.
 */
package com.fenlerix.libraries.forecast.road

import com.fenlerix.libraries.common.service.localization.LocalizationService
import com.fenlerix.libraries.forecast.injector.AlertInjector
import com.fenlerix.libraries.forecast.road.filter.ForecastRoadFilterImpl
import com.fenlerix.libraries.forecast.road.processor.ForecastRoadProcessorImpl
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculatorImpl

class ForecastRoadServiceFactory {
    companion object {
        fun createRoadForecastService(
            localizationService: LocalizationService,
            alertInjector: AlertInjector,
            forecastRoadServiceConfiguration: ForecastRoadServiceConfiguration
        ): ForecastRoadService {
            val distanceCalculator = DistanceCalculatorImpl()
            val forecastRoadFilter = ForecastRoadFilterImpl()
            val forecastRoadProcessor =
                ForecastRoadProcessorImpl(distanceCalculator, forecastRoadServiceConfiguration)
            return ForecastRoadServiceImpl(
                forecastRoadFilter,
                forecastRoadProcessor,
                distanceCalculator,
                alertInjector, localizationService
            )
        }
    }

}
