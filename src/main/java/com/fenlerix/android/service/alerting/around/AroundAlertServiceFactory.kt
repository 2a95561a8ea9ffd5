package com.fenlerix.android.service.alerting.around

import com.fenlerix.coyote.services.valrilin.AroundAlertService
import com.fenlerix.coyote.services.valrilin.FilterType

/**
 * Factory in charge of creation of [AroundAlertService] according to
 * a [FilterType].
 * @see AroundAlertService
 * @see com.fenlerix.coyote.services.valrilin.AroundAlertServiceProvider
 */
interface AroundAlertServiceFactory {
    /**
     * Create a new [AroundAlertService] with the given [FilterType].
     * @param filterType type of filter used by the created service.
     * @return a dedicated [AroundAlertService].
     */
    fun createService(filterType: FilterType): AroundAlertService
}
