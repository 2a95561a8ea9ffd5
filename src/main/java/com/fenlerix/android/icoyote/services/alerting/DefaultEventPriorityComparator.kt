/*
 * Orders two alert models by building an AlertEventPriority for each one from its display
 * profile's priority weight, its distance to end in meters and its id.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.coyote.services.alerting.AlertEventPriority
import com.fenlerix.coyote.services.alertingprofile.display.AlertDisplayProfileRepository
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.model.AlertEventModel
import com.fenlerix.utils.commons.Distance

class DefaultEventPriorityComparator(private val alertDisplayProfileRepository: AlertDisplayProfileRepository) : AlertEventPriorityComparatorInterface {

    override fun compare(alert1: AlertEventModel, alert2: AlertEventModel): Boolean {
        val profile1 = alertDisplayProfileRepository.getDisplayProfile(alert1.type, alert1.userRestitutionId)
        val priority2 = alertDisplayProfileRepository.getDisplayProfile(alert2.type, alert2.userRestitutionId).priorityWeight
        // Returns true only when alert2's priority is strictly greater than alert1's, so equal
        // priorities give false.
        return AlertEventPriority(priority2, Distance.fromMeters(alert2.distanceToEnd), alert2.id) > AlertEventPriority(profile1.priorityWeight, Distance.fromMeters(alert1.distanceToEnd), alert1.id)
    }
}
