/*
 * Builds the map display model for one alert. The alert type and subtype resolve a PoiV1, which
 * supplies the text colour, popup content and icon URLs. They also key an optional A/B testing map
 * profile. Each tunable value is taken from that profile field by field, with the
 * ProfileMapModelV1 value as the fallback. The values are then grouped into one
 * DisplayTypeModelDefault per mode: MAP, GUIDANCE, DETAIL and RADAR. The injected display type
 * default contributes only zoom levels shared by all modes.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.DisplayTypeMode
import com.fenlerix.libraries.alertingprofile.DisplayTypeModelDefault
import com.fenlerix.libraries.alertingprofile.ProfileMapDisplayModelDefault
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.IconDisplayTypeFromInt
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel

/**
 * displayTypeModelDefault is read only for its start appearance zoom levels and, in RADAR, for its
 * max vector zoom level.
 */
class ProfileMapDisplayModelFactoryV1Impl(private val displayTypeModelDefault: ProfileMapDisplayModel.DisplayType,
                                          private val abTestingProfileRepository: ABTestingProfileRepository<ABTestingProfileMapModelV1>) : ProfileMapDisplayModelFactoryV1
{
    override fun create(model: ProfileMapModelV1): ProfileMapDisplayModel {

        val poi = PoiV1.from(model._alert_type, model._alert_stype)
        // If the profile is non-null but one of its fields is null, the ?. chain still yields null
        // and ?: falls back to the model's value, so an A/B profile can override single fields.
        val abTestingProfile = abTestingProfileRepository.getABTestingProfile(model._alert_type, model._alert_stype)

        val iconDisplayType = IconDisplayTypeFromInt(
            abTestingProfile?._icon_display_type ?: model._icon_display_type
        )
        // This top-level vector flag is separate from the per-mode should_display_vector flags
        // below.
        val shouldDisplayVector = abTestingProfile?._vector_map_match ?: model._vector_map_match
        val textColor: String = poi.mapColor.toHtml()
        // getValue throws NoSuchElementException when smallIconMap has no entry for this POI.
        val keyIcon: String = IconKeyV1.smallIconMap.getValue(poi)
        // Low-priority POIs get the low anchor icon, and every other POI gets the high one.
        val anchorIcon = if(poi.isLowPriority) IconKeyV1.alertLowMapAnchor else IconKeyV1.alertHighMapAnchor

        // MAP, GUIDANCE and DETAIL pass their max icon and vector zoom levels second and third,
        // and the shared vector start level last. RADAR instead passes its own icon and vector
        // start appearance levels in those positions, and the default's max vector zoom level
        // last.
        return ProfileMapDisplayModelDefault(iconDisplayType, mapOf(
            DisplayTypeMode.MAP to DisplayTypeModelDefault(
                displayTypeModelDefault._icon_start_appearance_zoom_level,
                abTestingProfile?._max_icon_zoom_level_map ?: model._max_icon_zoom_level_map,
                abTestingProfile?._max_vector_zoom_level_map ?: model._max_vector_zoom_level_map,
                abTestingProfile?._should_display_icon_on_map ?: model._should_display_icon_on_map,
                abTestingProfile?._should_display_vector_on_map ?: model._should_display_vector_on_map,
                displayTypeModelDefault._vector_start_appearance_zoom_level
            ),

            DisplayTypeMode.GUIDANCE to DisplayTypeModelDefault(
                displayTypeModelDefault._icon_start_appearance_zoom_level,
                abTestingProfile?._max_icon_zoom_level_guidance ?: model._max_icon_zoom_level_guidance,
                abTestingProfile?._max_vector_zoom_level_guidance ?: model._max_vector_zoom_level_guidance,
                abTestingProfile?._should_display_icon_on_guidance ?: model._should_display_icon_on_guidance,
                abTestingProfile?._should_display_vector_on_guidance ?: model._should_display_vector_on_guidance,
                displayTypeModelDefault._vector_start_appearance_zoom_level
            ),

            DisplayTypeMode.DETAIL to DisplayTypeModelDefault(
                displayTypeModelDefault._icon_start_appearance_zoom_level,
                abTestingProfile?._max_icon_zoom_level_detail ?: model._max_icon_zoom_level_detail,
                abTestingProfile?._max_vector_zoom_level_detail ?: model._max_vector_zoom_level_detail,
                abTestingProfile?._should_display_icon_on_detail ?: model._should_display_icon_on_detail,
                abTestingProfile?._should_display_vector_on_detail ?: model._should_display_vector_on_detail,
                displayTypeModelDefault._vector_start_appearance_zoom_level
            ),

            DisplayTypeMode.RADAR to DisplayTypeModelDefault(
                displayTypeModelDefault._icon_start_appearance_zoom_level,
                abTestingProfile?._icon_start_appearance_zoom_level_radar ?: model._icon_start_appearance_zoom_level_radar,
                abTestingProfile?._vector_start_appearance_zoom_level_radar ?: model._vector_start_appearance_zoom_level_radar,
                abTestingProfile?._should_display_icon_on_radar ?: model._should_display_icon_on_radar,
                abTestingProfile?._should_display_vector_on_radar ?: model._should_display_vector_on_radar,
                displayTypeModelDefault._max_vector_zoom_level
            )
        ),
            shouldDisplayVector,
            textColor,
            _map_popup_content = poi.mapPopupContent(),
            _icon_url = keyIcon,
            _anchor_icon_url = anchorIcon)
    }

}
