/*
 * Supplies a display configuration that turns map display off. Icons and popups are disabled and
 * hidden in every mode, with empty URLs, no popup contents and zero size, offset, opacity,
 * priority and colour.
 */
package com.fenlerix.android.service.alertingprofile.map

import app.profiles.ProfileDisplayConfig
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent

class FallbackMapProfile(
    private val alertEventTypeId: Int,
    private val userRestitutionId: Int
) : ProfileDisplayConfig {

    /**
     * Returns the restitution id given to the constructor unchanged.
     */
    override fun getUserRestitutionId(): Int = userRestitutionId

    override fun getIconDisplayType() = IconDisplayType.NONE
    /**
     * Returns an empty string rather than null, so callers always get a non-null URL.
     */
    override fun getIconUrl(): String = ""
    override fun getPopupContents(): List<MapPopupContent> = listOf()
    override fun getAnchorIconUrl(): String = ""
    override fun getMapGeometryColor(): Int =
        0

    override fun getMinZoomLevel() = alertEventTypeId

    override fun getMaxZoomLevel(): Int = 0

    /**
     * Returns false whatever the mode, so any visibility check hides this profile.
     */
    override fun isVisibleIn(mode: DisplayTypeMode): Boolean = false

    override fun getPopupPriority(mode: DisplayTypeMode): Int = 0

    override fun isPopupEnabled(): Boolean = false

    override fun getIconSize(mode: DisplayTypeMode): Int = 0

    override fun getPopupOffset(mode: DisplayTypeMode): Int = 0

    override fun getIconOpacity(mode: DisplayTypeMode): Int = 0

    override fun isIconEnabled(mode: DisplayTypeMode): Boolean = false

}
