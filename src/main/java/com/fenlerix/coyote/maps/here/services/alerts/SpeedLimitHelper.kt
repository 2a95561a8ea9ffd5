/*
 * Picks the speed limit to show for an alert around the user. It looks up the map profile for the
 * alert's type code and the geometry's restitution id, then takes the limit from the first or last
 * geometry point, depending on where that profile draws its icon, or zero otherwise.
 */
package com.fenlerix.coyote.maps.here.services.alerts

import com.fenlerix.coyote.services.alerting.AroundAlertEvent
import com.fenlerix.coyote.services.alerting.GeometryData
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository
import com.fenlerix.utils.commons.Speed

object SpeedLimitHelper {

    @JvmStatic
    fun findSpeedLimit(mapProfileRepository: AlertMapProfileRepository,
                       aroundAlertEvent: AroundAlertEvent,
                       geometryData: GeometryData): Speed {
        val mapIconProfile = mapProfileRepository.getProfile(aroundAlertEvent.type.code, geometryData.userRestitutionId).iconDisplayType
        return when (mapIconProfile) {
            // BOTH uses the same point as BEGIN. The points list must not be empty, because
            // first() and last() throw on an empty list.
            IconDisplayType.BEGIN, IconDisplayType.BOTH -> geometryData.points.first().speedLimit
            IconDisplayType.END -> geometryData.points.last().speedLimit
            else -> Speed.ZERO
        }
    }
}
