/*
 * Adapts the app's ForecastGuidance interface to the forecast library's guidance service, which
 * the factory builds from the localization service, alert injector, refresh listener and a default
 * configuration. Starting wraps the coordinates in a Track, while the model observable and the
 * stop call are passed straight through.
 */
package com.fenlerix.navigation.services.forecast.guidance

import com.fenlerix.android.service.forecast.ForecastAlertInjector
import com.fenlerix.android.service.forecast.ForecastLocalizationService
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceService
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceServiceFactory
import com.fenlerix.libraries.forecast.guidance.GuidanceAlertRefreshRequestListener
import com.fenlerix.libraries.forecast.guidance.Track
import forecastguidance.ForecastGuidance

class ForecastGuidanceWrapper(forecastLocalizationService: ForecastLocalizationService, forecastAlertInjector: ForecastAlertInjector, listener: GuidanceAlertRefreshRequestListener)
    : ForecastGuidance {

    /**
     * Built eagerly at construction, so each wrapper owns one library service for its whole
     * lifetime.
     */
    private val forecastService: ForecastGuidanceService = ForecastGuidanceServiceFactory.createGuidanceForecastService(forecastLocalizationService, forecastAlertInjector, listener, DefaultForecastGuidanceConfiguration())

    override fun startGuidance(track: List<GeoCoordinate>) {
        forecastService.startGuidanceTrack(Track(track))
    }

    override fun getForecastGuidanceModelObservable(): Observable<ForecastGuidanceModel> {
        return forecastService.forecastGuidanceModelObservable
    }

    override fun stopGuidance() {
        forecastService.stopGuidance()
    }
}
