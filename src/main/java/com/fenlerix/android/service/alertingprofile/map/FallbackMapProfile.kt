package com.fenlerix.android.service.alertingprofile.map

import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.MapProfile
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent

/**
 * Inert profile: nothing is visible, URLs are empty and every size or level is 0.
 */
class FallbackMapProfile(
    private val alertEventTypeId: Int,
    override val userRestitutionId: Int
) : MapProfile {

    override val iconDisplayType = IconDisplayType.NONE
    override val iconUrl: String = ""
    override val popupContents: List<MapPopupContent> = listOf()
    override val anchorIconUrl: String = ""
    /**
     * 0 as an ARGB int is fully transparent black.
     */
    override val mapGeometryColor: Int =
        0

    /**
     * Returns the alert event type id, the same as AlertMapProfileWrapper.
     */
    override fun getIconSize() = alertEventTypeId

    override fun getIconColor(): Int = 0

    override fun isIconVisible(mode: DisplayTypeMode): Boolean = false

    override fun getPopupWidth(mode: DisplayTypeMode): Int = 0

    override fun isAnchored(): Boolean = false

    override fun getPopupHeight(mode: DisplayTypeMode): Int = 0

    override fun getAnchorOffset(mode: DisplayTypeMode): Int = 0

    override fun getTextSize(mode: DisplayTypeMode): Int = 0

    override fun isPopupVisible(mode: DisplayTypeMode): Boolean = false

}
