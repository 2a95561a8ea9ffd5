/*
 * Turns traffic jams from the route repository into forecast alert events and publishes each
 * converted batch through a ReadyObservable that is exposed as forecastAlertEventObservable. The
 * subscription is made in the constructor, runs on the computation scheduler and stays active for
 * as long as the repository stream emits.
 */
package com.fenlerix.navigation.services.forecast.guidance

import android.annotation.SuppressLint
import com.fenlerix.android.service.forecast.ForecastAlertInjector
import com.fenlerix.android.service.forecast.ForecastGeometryConverter
import com.fenlerix.libraries.common.DateTime
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable
import app.guidance2.TrafficJam
import app.guidance2.TrafficSource
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class ForecastGuidanceInjector(alertsOnRouteRepository: TrafficSource, geometriesConverter: ForecastGeometryConverter) : ForecastAlertInjector {

    private val readyAlerts = ReadyObservable<List<ForecastAlertEventInjectable>>()
    private val alertsObservable: ReadyObservable<List<ForecastAlertEventInjectable>>
    private val geometriesConverter: ForecastGeometryConverter

    init {
        alertsObservable = readyAlerts
        this.geometriesConverter = geometriesConverter
        alertsOnRouteRepository.observeJams().observeOn(Schedulers.computation()).subscribe { publishAlerts(it) }
    }

    override val forecastAlertEventObservable: Observable<List<ForecastAlertEventInjectable>>
        get() = alertsObservable

    private fun publishAlerts(alerts: List<TrafficJam>) {
        // Each jam batch replaces the whole published list; given jams of types 30500 and 31200,
        // only the 31200 one becomes an event, with its geometries converted and its last
        // confirmation date passed as a millisecond timestamp.
        readyAlerts.setValue(alerts
            // only alerts with a type of 31000 or more are injected
            .filter { alert -> alert.type >= 31000 }
            .toList()
            .map { ForecastAlertEventInjectable(
                it.type,
                it.id,
                geometriesConverter.convertGeometries(it.geometries),
                it.remainingTimeInJam,
                it.userRestitutionId,
                it.confirmationNumber,
                DateTime.fromTimestampInMs(it.lastConfirmationDate.time),
                it.averageSpeed.toDouble(),
                it.recommendedSpeed.toDouble(),
                it.vigilanceAreaReferenceSpeed.toDouble()
            ) }
        )
    }
}
