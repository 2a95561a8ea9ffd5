/*
 * Adapts a library AlertMapDisplayProfile, together with the user restitution and alert event type
 * ids it belongs to, to the app's ProfileDisplayConfig interface. Icon type, icon and anchor URLs,
 * popup contents, both colours and the navigation flag are converted once during construction, so
 * they reflect the source profile as it was then. The mode-dependent methods instead query the
 * source profile on every call, after translating the app's DisplayTypeMode into the library's
 * through ProfileWrapperHelper.displayTypeModes.
 */
package com.fenlerix.android.service.alertingprofile.map

import android.graphics.Color
import helpers.findKeyByValueOrDefault
import app.profiles.ProfileDisplayConfig
import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent
import com.fenlerix.libraries.alertingprofile.AlertMapDisplayProfile

class AlertMapProfileWrapper(
        private val alertMapDisplayProfile: AlertMapDisplayProfile,
        private val userRestitutionId: Int,
        private val alertEventTypeId: Int
) : ProfileDisplayConfig {

    override fun getUserRestitutionId(): Int = userRestitutionId

    /**
     * getValue is used, so construction fails unless the helper map holds this icon display type
     * or has a default for it.
     */
    private val iconDisplayType: IconDisplayType = ProfileWrapperHelper.forecastIconDisplayTypes.getValue(alertMapDisplayProfile.iconDisplayType)

    private val iconUrl: String = alertMapDisplayProfile.iconUrl

    override fun getIconDisplayType(): IconDisplayType = iconDisplayType

    override fun getIconUrl(): String = iconUrl

    override fun getMinZoomLevel(): Int = alertEventTypeId

    override fun getMaxZoomLevel(): Int = polygonLineColor

    /**
     * Null entries are dropped first; each remaining item is then resolved with getValue under the
     * same failure rule as the icon type, and the source order is kept.
     */
    private val popupContents: List<MapPopupContent> = alertMapDisplayProfile.informationToBeDisplayed.filterNotNull().map {
        ProfileWrapperHelper.popupContents.getValue(it)
    }

    override fun getPopupContents(): List<MapPopupContent> = popupContents

    private val anchorIconUrl: String = alertMapDisplayProfile.anchorIconUrl

    override fun getAnchorIconUrl(): String = anchorIconUrl

    /**
     * Packs the four components into one ARGB int; for example alpha 128, red 255, green 0 and
     * blue 0 give 0x80FF0000.
     */
    private val mapGeometryColor: Int = alertMapDisplayProfile.mapGeometryColor.let {
        Color.argb(
            it.alpha,
            it.red,
            it.green,
            it.blue)
    }

    override fun getMapGeometryColor(): Int = mapGeometryColor

    // Same color as the geometry, fully opaque
    private val polygonLineColor: Int = alertMapDisplayProfile.mapGeometryColor.let {
        // With the example above this yields 0xFFFF0000, whatever the geometry's alpha.
        Color.argb(
            255,
            it.red,
            it.green,
            it.blue)
    }

    override fun isPopupEnabled(): Boolean = displayAroundUserInNavigation

    private val displayAroundUserInNavigation: Boolean = alertMapDisplayProfile.shouldDisplayAlertAroundUserInNavigation()

    /**
     * Each mode-dependent method passes the app mode to findKeyByValueOrDefault with the library
     * MAP mode as the fallback argument, then forwards the result to the source profile at call
     * time.
     */
    override fun isVisibleIn(mode: DisplayTypeMode): Boolean = alertMapDisplayProfile.
            shouldDisplayIcon(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    override fun getPopupPriority(mode: DisplayTypeMode): Int = alertMapDisplayProfile.
            getMaxIconZoomLevel(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    override fun getPopupOffset(mode: DisplayTypeMode): Int = alertMapDisplayProfile.
            getVectorStartAppearanceLevel(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    override fun getIconSize(mode: DisplayTypeMode): Int = alertMapDisplayProfile.
            getMaxVectorZoomLevel(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    override fun getIconOpacity(mode: DisplayTypeMode): Int = alertMapDisplayProfile.
            getIconStartAppearanceZoomLevel(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    override fun isIconEnabled(mode: DisplayTypeMode): Boolean = alertMapDisplayProfile.
            shouldDisplayVector(ProfileWrapperHelper.displayTypeModes.findKeyByValueOrDefault(mode, com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP))

    /**
     * Prints every stored field; only anchorIconUrl is wrapped in quotes.
     */
    override fun toString(): String {
        return """AlertMapProfileWrapper
(
	alertMapDisplayProfile=$alertMapDisplayProfile
	userRestitutionId=$userRestitutionId
	alertEventTypeId=$alertEventTypeId
	iconDisplayType=$iconDisplayType
	iconUrl=$iconUrl
	mapPopupContents=$popupContents
	anchorIconUrl='$anchorIconUrl'
	mapGeometryColor=$mapGeometryColor
	polygonLineColor=$polygonLineColor
	displayAroundUserInNavigation=$displayAroundUserInNavigation
)"""
    }

}
