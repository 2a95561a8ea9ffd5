/*
 * Builds the guidance service by wiring the caller's localization service, alert injector, refresh
 * listener and configuration into ForecastGuidanceServiceImpl, together with helpers it creates
 * itself.
 */
package com.fenlerix.libraries.forecast.guidance

import com.fenlerix.libraries.common.service.localization.LocalizationService
import com.fenlerix.libraries.forecast.guidance.processor.ForecastGuidanceProcessorImpl
import com.fenlerix.libraries.forecast.guidance.processor.TrackShrinkerImpl
import com.fenlerix.libraries.forecast.injector.AlertInjector
import com.fenlerix.libraries.forecast.utils.distance.DistanceCalculatorImpl

class ForecastGuidanceServiceFactory {
    companion object {
        /**
         * Each call builds new helper instances, so two calls give independent services that share
         * only the dependencies the caller passes in.
         */
        fun createGuidanceForecastService(
            localizationService: LocalizationService,
            alertInjector: AlertInjector,
            guidanceAlertRefreshRequestListener: GuidanceAlertRefreshRequestListener,
            forecastGuidanceServiceConfiguration: ForecastGuidanceServiceConfiguration
        ): ForecastGuidanceService {
            // This single calculator goes to both the processor and the service, so both work out
            // distances with the same object.
            val distanceCalculator = DistanceCalculatorImpl()
            // Arguments are positional, so their order must match the ForecastGuidanceServiceImpl
            // constructor, and each service gets its own fresh TrackShrinkerImpl.
            return ForecastGuidanceServiceImpl(
                ForecastGuidanceProcessorImpl(distanceCalculator),
                alertInjector,
                localizationService,
                distanceCalculator,
                guidanceAlertRefreshRequestListener,
                forecastGuidanceServiceConfiguration,
                TrackShrinkerImpl()
            )
        }
    }
}
