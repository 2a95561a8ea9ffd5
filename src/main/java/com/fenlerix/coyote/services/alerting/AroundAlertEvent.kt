/*
 * An alert described by a list of geometries, each with points and optional highlight and forecast
 * data; unlike AlertDisplay, lastConfirmationDate is a DateTime.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

interface AroundAlertEvent {
    val id: String
    val type: AlertType
    val remainingTimeInJam: Duration
    val distanceToEnd: Distance
    val geometries: List<GeometryData>
    val confirmationNumber: Int
    val userRestitutionId: Int
    val lastConfirmationDate: DateTime
}
