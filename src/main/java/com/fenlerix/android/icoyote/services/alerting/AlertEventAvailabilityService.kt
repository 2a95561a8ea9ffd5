/*
 * Answers whether an alert event, identified by its integer id, is available.
 */
package com.fenlerix.android.icoyote.services.alerting

interface AlertEventAvailabilityService {
    fun isEventAvailable(alertEventId: Int): Boolean
}
