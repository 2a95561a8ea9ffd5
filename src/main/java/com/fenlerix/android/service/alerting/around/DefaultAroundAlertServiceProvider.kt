package com.fenlerix.android.service.alerting.around

import com.fenlerix.coyote.services.valrilin.AroundAlertService
import com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider
import com.fenlerix.coyote.services.valrilin.FilterType

/**
 * Provides and manages creation of [AroundAlertService] according to the requested filter type,
 * so that each filter type is associated with one and only [AroundAlertService].
 * @see AroundAlertServiceFactory
 */
class DefaultAroundAlertServiceProvider(private val aroundAlertServiceFactory: AroundAlertServiceFactory): AroundAlertServiceProvider {

    /**
     * Holds one service per filter type. Entries are added on first request and never removed.
     */
    private val services = mutableMapOf<FilterType, AroundAlertService>()

    /**
     * Get the [AroundAlertService] according to the filter type,
     * or if it does not exist yet, create it.
     * @param filterType type of filter used by the created service.
     * @return the associated [AroundAlertService].
     */
    override fun getAroundAlertService(filterType: FilterType): AroundAlertService? {
        // The return type is nullable, but the result is never null: a missing entry is created
        // and stored before it is returned.
        var service = services[filterType]
        // If not created yet, create the service, and keep it.
        if(service == null) {
            service = aroundAlertServiceFactory.createService(filterType)
            services[filterType] = service
        }
        return service
    }
}
