/*
 * Turns forecast-filtered around-alert events into injectable forecast alert events and publishes
 * each converted list through a ready observable. Building the object registers it as the alert
 * listener. On each alert change it maps type, id, converted geometries, remaining jam time, user
 * restitution, confirmations and last confirmation time. It then stores the list as the
 * observable's value, which forecastAlertEventObservable exposes.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.android.service.forecast.ForecastAlertInjector
import com.fenlerix.android.service.forecast.GeometriesConverter
import com.fenlerix.coyote.services.alerting.AroundAlertEvent
import com.fenlerix.coyote.services.valrilin.AroundAlertService
import com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider
import com.fenlerix.coyote.services.valrilin.FilterType
import com.fenlerix.libraries.common.DateTime
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable

class ForecastRoadInjector(aroundAlertServiceProvider: AroundAlertServiceProvider,
                      private val geometriesConverter: GeometriesConverter
) : AroundAlertService.AroundAlertListener, ForecastAlertInjector {
    private val eventSubject: ReadyObservable<List<ForecastAlertEventInjectable>> = ReadyObservable<List<ForecastAlertEventInjectable>>()
    private val eventObservable: Observable<List<ForecastAlertEventInjectable>> = eventSubject

    // Starts the forecast-filtered AroundAlertService and listens to its alerts.
    init {
        // If the provider returns null, the service is neither started nor given this listener.
        val aroundAlertService = aroundAlertServiceProvider.getAroundAlertService(FilterType.FORECAST)
        aroundAlertService?.start()
        aroundAlertService?.addListener(this)
    }

    override fun onAroundAlertsChanged(alertList: List<AroundAlertEvent>?) {
        // Remaining jam time is passed as seconds converted to Int. The confirmation date is
        // carried over through its timestamp in seconds.
        val forecastAlertEvents = alertList!!.map { localAlertEvent ->
            ForecastAlertEventInjectable(
                localAlertEvent.type.id,
                localAlertEvent.id,
                geometriesConverter.convert(localAlertEvent.geometries),
                localAlertEvent.remainingTimeInJam.toSeconds().toInt(),
                localAlertEvent.userRestitutionId,
                localAlertEvent.confirmationNumber,
                DateTime.fromTimestampInSecond(localAlertEvent.lastConfirmationDate.toTimestampInSeconds())
            )
        }
        // Each change replaces the previous list as a whole, and the mapping keeps the incoming
        // order.
        eventSubject.value = forecastAlertEvents
    }

    override val forecastAlertEventObservable: Observable<List<ForecastAlertEventInjectable>>
        get() = eventObservable
}
