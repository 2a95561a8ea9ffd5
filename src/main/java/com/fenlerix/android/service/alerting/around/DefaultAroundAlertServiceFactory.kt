/*
 * Builds a new around-alert tracker for each filter type. Each tracker pairs the shared alerting
 * service and group settings with a distance-based filter chosen per type.
 */
package com.fenlerix.android.service.alerting.around

import callbacks.Tracker
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.coyote.services.valrilin.FilterType
import app.core.AlertingApi
import app.measure.Distance2
import app.profiles.IdListSource

class DefaultAroundAlertServiceFactory(
    private val libAlertingService: AlertingApi,
    private val mapAllowedAlertsProvider: IdListSource,
    private val alertGroupSettings: AlertGroupSettings
) : AroundFilterProvider {

    override fun getFilter(filterType: FilterType): Tracker {
        // Guidance uses 5 km with a filter that also supplies ids from the map-allowed source.
        // Forecast and map use plain filters of 30 km and 20 km.
        val filter: AroundAlertData = when (filterType) {
            FilterType.GUIDANCE -> MapAwareAroundAlertFilter(mapAllowedAlertsProvider, Distance2.fromKilometers(5))
            FilterType.FORECAST -> DefaultAroundAlertData(Distance2.fromKilometers(30))
            FilterType.MAP -> DefaultAroundAlertData(Distance2.fromKilometers(20))
        }
        return DefaultAroundAlertService(libAlertingService, filter, alertGroupSettings)
    }
}
