/*
 * Adapts the forecast guidance library to the accessor interface. One guidance service is built
 * per accessor from the given localization service, alert injector, refresh listener and the fixed
 * distance configuration, and every call is passed straight to it. Callers start guidance with an
 * itinerary, observe the model, then stop.
 */
package com.fenlerix.navigation.services.forecast.guidance

import com.fenlerix.android.service.forecast.AlertingLocalizationService
import com.fenlerix.android.service.forecast.ForecastAlertInjector
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceService
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceServiceFactory
import com.fenlerix.libraries.forecast.guidance.GuidanceAlertRefreshRequestListener
import com.fenlerix.libraries.forecast.guidance.Track
import com.fenlerix.navigation.services.forecast.AlertingGuidanceForecastAccessor

internal class DefaultAlertingGuidanceForecastAccessor(
    forecastLocalizationService: AlertingLocalizationService,
    forecastGuidanceInjector: ForecastAlertInjector,
    guidanceAlertRefreshRequestListener: GuidanceAlertRefreshRequestListener) :
    AlertingGuidanceForecastAccessor {

    /**
     * Built in the constructor, so the model observable can be requested before startGuidance is
     * called.
     */
    private var guidanceService: ForecastGuidanceService =
        ForecastGuidanceServiceFactory.createGuidanceForecastService(
            forecastLocalizationService, forecastGuidanceInjector,
            guidanceAlertRefreshRequestListener,
            ElveRiaGuidanceServiceConfiguration()
        )

    /**
     * The whole itinerary is wrapped into one Track for the service.
     */
    override fun startGuidance(itinerary: List<GeoCoordinate>) {
        guidanceService.startGuidanceTrack(Track(itinerary))
    }

    override fun getForecastGuidanceModelObservable(): Observable<ForecastGuidanceModel> {
        return guidanceService.forecastGuidanceModelObservable
    }

    /**
     * Acts on the same service instance that startGuidance used, so a later start reuses it.
     */
    override fun stopGuidance() {
        guidanceService.stopGuidance()
    }
}
