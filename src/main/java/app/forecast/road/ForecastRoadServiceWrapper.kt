/*
 * Adapts a ForecastRoadService to the ForecastRoadManager2 interface and delegates each call
 * without change. The service is built once at construction from the localization service, the
 * alert event source and a new ForecastRoadConfig. The road service can therefore draw on the
 * alerts that the event source republishes.
 */
package app.forecast.road

import com.fenlerix.android.service.forecast.ForecastLocalizationService
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.ForecastRoadService
import com.fenlerix.libraries.forecast.road.ForecastRoadServiceFactory
import com.fenlerix.libraries.forecast.road.RoadReference

class ForecastRoadServiceWrapper(localizationService: ForecastLocalizationService, alertEventSource: ForecastAlertEventSource) : ForecastRoadManager2 {

    private var roadService: ForecastRoadService = ForecastRoadServiceFactory.createRoadForecastService(localizationService, alertEventSource, ForecastRoadConfig())

    /**
     * Reads the service's observable on each call, so every caller gets whatever instance the
     * service currently exposes.
     */
    override fun getForecastRoadEventModelListObservable(): Observable<List<ForecastRoadEventModel>> = roadService.forecastRoadEventModelListObservable

    override fun startRoadReference(roadReference: RoadReference) = roadService.startRoadReference(roadReference)

    override fun stop() = roadService.stop()

    override fun updateRoadReference(roadReference: RoadReference) {
        roadService.updateRoadReference(roadReference)
    }
}
