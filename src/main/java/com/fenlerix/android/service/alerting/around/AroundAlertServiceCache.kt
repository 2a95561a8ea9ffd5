/*
 * Memoizes trackers per filter type: the first request builds one through the provider, and later
 * requests reuse it.
 */
package com.fenlerix.android.service.alerting.around

import callbacks.Tracker
import callbacks.FilterProvider
import com.fenlerix.coyote.services.valrilin.FilterType

class AroundAlertServiceCache(private val factory: AroundFilterProvider) : FilterProvider {

    /**
     * Entries are never removed, so each tracker lives as long as this cache.
     */
    private val servicesByFilter: MutableMap<FilterType, Tracker> = LinkedHashMap()

    override fun getTracker(filterType: FilterType): Tracker {
        return servicesByFilter[filterType] ?: factory.getFilter(filterType).also {
            servicesByFilter[filterType] = it
        }
    }

}
