/*
 * Implements the alerting road forecast accessor by handing every call to one road forecast
 * service. The library factory builds that service once, from the localization service, the road
 * injector and the alerting configuration. Start, update and stop pass the road reference straight
 * through, and the event list observable is read from that service on each request.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.android.service.forecast.AlertingLocalizationService
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.forecast.road.ForecastRoadEventModel
import com.fenlerix.libraries.forecast.road.ForecastRoadServiceFactory
import com.fenlerix.libraries.forecast.road.RoadReference

class DefaultAlertingRoadForecastAccessor(localizationService: AlertingLocalizationService, alertInjector: ForecastRoadInjector)
    : AlertingRoadForecastAccessor
{
    override fun startRoadReference(roadReference: RoadReference) {
        roadForecastService.startRoadReference(roadReference)
    }

    override fun stop() {
        roadForecastService.stop()
    }

    override fun updateRoadReference(roadReference: RoadReference) {
        roadForecastService.updateRoadReference(roadReference)
    }

    override fun getForecastRoadEventModelListObservable(): Observable<List<ForecastRoadEventModel>> {
        return roadForecastService.forecastRoadEventModelListObservable
    }

    private var roadForecastService = ForecastRoadServiceFactory.createRoadForecastService(localizationService, alertInjector, AlertingForecastRoadServiceConfiguration())

}
