/*
 * Returns an AroundAlertService for a given FilterType, or null when none is provided.
 */
package com.fenlerix.coyote.services.valrilin

interface AroundAlertServiceProvider {

    fun getAroundAlertService(filterType: FilterType): AroundAlertService?
}
