/*
 * Declares how one alert appears on the map: icon size, color and visibility, popup size and
 * contents, anchoring and text size. Most sizes and visibility flags vary with the DisplayTypeMode
 * passed in, while colors, URLs and popup contents take no mode and stay fixed per profile.
 */
package com.fenlerix.coyote.services.alertingprofile.map

import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent

interface MapProfile {
    fun getIconSize() : Int
    fun getIconColor() : Int
    fun isIconVisible(displayTypeMode: DisplayTypeMode) : Boolean
    val popupContents: List<MapPopupContent>
    fun getPopupWidth(displayTypeMode: DisplayTypeMode) : Int
    fun isAnchored() : Boolean
    fun getPopupHeight(displayTypeMode: DisplayTypeMode) : Int
    val anchorIconUrl: String
    fun getAnchorOffset(displayTypeMode: DisplayTypeMode) : Int
    val iconDisplayType: IconDisplayType
    val iconUrl: String
    val mapGeometryColor: Int
    val userRestitutionId: Int
    fun getTextSize(displayTypeMode: DisplayTypeMode) : Int
    fun isPopupVisible(displayTypeMode: DisplayTypeMode) : Boolean
}
