/*
 * Turns vigilance snapshots reported by the FORECAST tracker into ForecastAlertEventInjectable
 * lists and publishes them as the forecast alert observable of this injector. The constructor
 * fetches the tracker, starts it and registers this object as its listener. Each onAlertsUpdated
 * call then replaces the buffered list as a whole.
 */
package app.forecast.road

import alertmodel.VigilanceSnapshot
import callbacks.FilterProvider
import callbacks.Tracker
import com.fenlerix.android.service.forecast.ForecastAlertInjector
import com.fenlerix.android.service.forecast.ForecastGeometryConverter
import com.fenlerix.coyote.services.valrilin.FilterType
import com.fenlerix.libraries.common.DateTime
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable

class ForecastAlertEventSource(
        aroundAlertServiceProvider: FilterProvider,
        private val geometriesConverter: ForecastGeometryConverter
) : Tracker.AroundAlertServiceListener, ForecastAlertInjector {

    /**
     * Holds only the latest converted list, so each update overwrites the previous one.
     */
    private val alertsBuffer = ReadyObservable<List<ForecastAlertEventInjectable>>()
    private val alertObservable: Observable<List<ForecastAlertEventInjectable>> = alertsBuffer

    init {
        // When the provider returns no FORECAST tracker, nothing is started or registered, and the
        // buffer is never set from this class.
        aroundAlertServiceProvider.getTracker(FilterType.FORECAST)?.let {
            it.start()
            it.addListener(this)
        }
    }

    override fun onAlertsUpdated(alerts: List<VigilanceSnapshot>?) {
        // A null snapshot list is stored as a null value, not as an empty list.
        alertsBuffer.setValue(alerts?.map {
            with(it) {
                ForecastAlertEventInjectable(
                        type.code,
                        id,
                        geometriesConverter.convertGeometries(geometries),
                        remainingTimeInJam.seconds.toInt(),
                        userRestitutionId,
                        confirmationNumber,
                        DateTime.fromTimestampInSecond(lastConfirmationDate.seconds),
                        averageSpeed,
                        recommendedSpeed,
                        vigilanceAreaReferenceSpeed
                )
            }
        })
    }

    override val forecastAlertEventObservable: Observable<List<ForecastAlertEventInjectable>>
        get() = alertObservable

}
