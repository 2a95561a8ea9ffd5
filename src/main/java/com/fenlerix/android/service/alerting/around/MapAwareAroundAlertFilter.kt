/*
 * Filter returning a fixed distance plus the id list most recently emitted by the source.
 */
package com.fenlerix.android.service.alerting.around

import app.measure.Distance2
import app.profiles.IdListSource

class MapAwareAroundAlertFilter(
    mapAllowedAlertsProvider: IdListSource,
    private val alertKind: Distance2
) : AroundAlertData {

    /**
     * Empty until the source first emits; each emission replaces it.
     */
    private var allowedAlertTypes: List<Int> = listOf()

    init {
        mapAllowedAlertsProvider.getIds().subscribe {
            allowedAlertTypes = it
        }
    }

    override fun getAlert(): Distance2 {
        return alertKind
    }

    override fun getIds(): List<Int> {
        return allowedAlertTypes
    }
}
