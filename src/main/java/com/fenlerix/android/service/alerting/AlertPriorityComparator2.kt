/*
 * Ranks two alert events for the alerting library. It builds an AlertEventPriority for each from
 * its display profile's priority weight, its distance to end in meters and its id, then compares
 * the two.
 */
package com.fenlerix.android.service.alerting

import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.model.AlertEventModel

import alertmodel.AlertEventPriority
import app.alerts.profile.AlertProfileRepository
import app.measure.Distance2

class AlertPriorityComparator2(private val alertDisplayProfileRepository: AlertProfileRepository):
    AlertEventPriorityComparatorInterface {
    override fun compare(alert1: AlertEventModel, alert2: AlertEventModel): Boolean {
        // The weight comes from the profile looked up by the alert's type and userRestitutionId.
        val alertWeight1 = alertDisplayProfileRepository.getAlertProfile(alert1.type, alert1.userRestitutionId).priorityWeight

        val alertWeight2 = alertDisplayProfileRepository.getAlertProfile(alert2.type, alert2.userRestitutionId).priorityWeight

        // True only when alert2's priority compares strictly greater than alert1's; equal
        // priorities give false.
        return (
                AlertEventPriority(
                        alertWeight2,
                        Distance2.fromMeters(alert2.distanceToEnd),
                        alert2.id
                )
        ) > (
                AlertEventPriority(
                        alertWeight1,
                        Distance2.fromMeters(alert1.distanceToEnd),
                        alert1.id
                )
                )
    }
}
