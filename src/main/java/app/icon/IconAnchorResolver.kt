/*
 * Picks the speed value used to anchor a vigilance zone's icon, taking the first or last speed
 * entry according to the profile's icon display type.
 */
package app.icon

import alertmodel.VigilanceSnapshot
import alertmodel.VigilanceZone
import app.measure.Speed2
import app.profiles.ProfileListSource
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

object IconAnchorResolver {
    @JvmStatic
    fun getIconPoint(
        mapProfileRepository: ProfileListSource,
        snapshot: VigilanceSnapshot,
        geometryData: VigilanceZone
    ): Speed2 {
        // The profile is looked up by alert type code and the zone's user restitution id.
        val iconDisplayType = mapProfileRepository.getProfile(
            snapshot.type.code,
            geometryData.userRestitutionId
        ).iconDisplayType

        when (iconDisplayType) {
            // BEGIN and BOTH use the first entry; first() throws NoSuchElementException on an
            // empty speeds list.
            IconDisplayType.BEGIN,
            IconDisplayType.BOTH -> {
                val alertPoint = geometryData.speeds.first()
                return alertPoint.speedLimit
            }
            IconDisplayType.END -> {
                val alertPoint = geometryData.speeds.last()
                return alertPoint.speedLimit
            }
            else -> {
                // Any other display type gives Speed2.ZERO.
                return Speed2.ZERO
            }
        }
    }
}
