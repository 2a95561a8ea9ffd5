/*
 * Exposes a ProfileMapDisplayModel through the AlertMapDisplayProfile interface, mostly by reading
 * the model's fields on each access. The per-mode zoom and visibility methods look up the given
 * DisplayTypeMode in the model's mode map. When that map has no entry for the mode, they fall back
 * to DisplayTypeModelDefault.default.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertMapDisplayProfile
import com.fenlerix.libraries.alertingprofile.DisplayTypeMode
import com.fenlerix.libraries.alertingprofile.DisplayTypeModelDefault
import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.MapPopupContent
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import com.fenlerix.libraries.common.Color

/**
 * Implementation of [AlertMapDisplayProfile]
 */

data class AlertMapDisplayProfileImpl(val model: ProfileMapDisplayModel) : AlertMapDisplayProfile {

    override val informationToBeDisplayed: List<MapPopupContent>
        get() = model._map_popup_content

    override val iconDisplayType: IconDisplayType
        get() = model._icon_display_type

    /**
     * Unlike the getters around it, this value is computed once at construction, so
     * Color.fromString runs a single time per instance.
     */
    override val mapGeometryColor: Color = Color.fromString(model._map_geometry_color)

    override val anchorIconUrl: String get() = model._anchor_icon_url

    override fun shouldDisplayAlertAroundUserInNavigation(): Boolean = model._display_around_in_navigation

    override fun getIconStartAppearanceZoomLevel(param: DisplayTypeMode): Int {
        // A mode missing from the map falls back to the shared default entry, so this lookup
        // always yields a model to read. The same fallback is repeated in each per-mode method
        // below, so a change to it must be made in all of them.
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._icon_start_appearance_zoom_level
    }

    override val iconUrl: String get() = model._icon_url


    override fun getVectorStartAppearanceLevel(param: DisplayTypeMode): Int {
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._vector_start_appearance_zoom_level
    }

    override fun getMaxIconZoomLevel(param: DisplayTypeMode): Int {
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._max_icon_zoom_level
    }

    override fun getMaxVectorZoomLevel(param: DisplayTypeMode): Int {
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._max_vector_zoom_level
    }

    override fun shouldDisplayIcon(param: DisplayTypeMode): Boolean {
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._should_display_icon
    }

    override fun shouldDisplayVector(param: DisplayTypeMode): Boolean {
        return (model._display_type_modes.get(param) ?: DisplayTypeModelDefault.default)._should_display_vector
    }
}
