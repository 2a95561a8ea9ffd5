/*
 * Read-only alert data for map display: type, confirmation count and date, remaining jam time,
 * distance to end, and geometries.
 */
package com.fenlerix.coyote.services.alerting

import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

interface MapAlertEvent {
    val id : String
    val type : AlertType
    val remainingTimeInJam : Duration
    val confirmationNumber : Int
    val userRestitutionId : Int
    val distanceToEnd : Distance
    val lastConfirmationDate : DateTime
    val geometries : List<GeometryData>
}
