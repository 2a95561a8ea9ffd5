/*
 * Builds the forecast display model for one alert. The alert type and subtype resolve a PoiV1 and
 * key two A/B testing lookups, one for display profiles and one for map profiles. The A/B display
 * profile may replace the forecast display type. That type decides whether the pen is visible and
 * whether computeIconDisplayType fills in a missing icon display type. An A/B map icon display
 * type, when present, is used as is. Colour, icon key and icon position always come from the POI.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.IconPosition
import com.fenlerix.libraries.alertingprofile.ProfileForecastDisplayModelDefault
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.IconDisplayTypeFromInt
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel

class ProfileForecastDisplayModelFactoryV1Impl(private val abTestingDisplayProfileRepository: ABTestingProfileRepository<ABTestingProfileDisplayModelV1>,
                                               private val abTestingMapProfileRepository: ABTestingProfileRepository<ABTestingProfileMapModelV1>): ProfileForecastDisplayModelFactoryV1
{
    // When forecast_display_type is 1 or 3 and no icon display type is set, the icon goes to BEGIN, or to END for POIs placed at the end.
    private fun computeIconDisplayType(forecast_display_type: Int, map_icon_display_type: Int, isAtEnd: Boolean): Int
    {
        val iconDisplayNONE = IconDisplayType.NONE.ordinal
        return if ((forecast_display_type == 1 || forecast_display_type == 3)
            && map_icon_display_type == iconDisplayNONE
        ) {
            // Inside this branch the forecast type is already 1 or 3, so isAtEnd alone picks END
            // over BEGIN.
            if (!isAtEnd) IconDisplayType.BEGIN.ordinal else if (forecast_display_type == 1 || forecast_display_type == 3) IconDisplayType.END.ordinal else iconDisplayNONE
        } else { // Use default behaviour
            map_icon_display_type
        }
    }

    override fun create(profileDisplayModel: ProfileDisplayModelV1, mapDisplayModel: ProfileMapModelV1): ProfileForecastDisplayModel {
        val poi = PoiV1.from(profileDisplayModel._alert_type, profileDisplayModel._alert_stype)


        // When either repository returns null, the profile's own values are used.
        val abTestingDisplayProfile = abTestingDisplayProfileRepository.getABTestingProfile(profileDisplayModel._alert_type, profileDisplayModel._alert_stype)
        val abTestingMapProfile = abTestingMapProfileRepository.getABTestingProfile(profileDisplayModel._alert_type, profileDisplayModel._alert_stype)

        val forecast_display_type = abTestingDisplayProfile?._forecast_display_type ?: profileDisplayModel._forecast_display_type
        val iconKey = IconKeyV1.fromSmall(poi)

        // A non-null A/B icon display type skips computeIconDisplayType, so no BEGIN or END
        // defaulting is applied to it.
        val icon_display_type = abTestingMapProfile?._icon_display_type ?: computeIconDisplayType(
            forecast_display_type,
            mapDisplayModel._icon_display_type,
            poi.isAtEnd
        )

        // Types 2 and 3 show the pen. Type 1 allows icon defaulting but hides the pen, and any
        // other value does neither.
        val isPenVisible = forecast_display_type == 2 || forecast_display_type == 3
        val color: String = poi.forecastColor.toHtml()
        val iconPosition: IconPosition = poi.iconPosition
        return ProfileForecastDisplayModelDefault(
            iconKey,
            IconDisplayTypeFromInt(icon_display_type),
            isPenVisible,
            color,
            iconPosition
        )
    }

}
