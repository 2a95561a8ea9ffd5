/*
 * Describes how an alert is drawn on the map, with icon and vector visibility and zoom ranges
 * queried per DisplayTypeMode, plus icon URLs, geometry color and popup content.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.Color

interface AlertMapDisplayProfile {
    fun shouldDisplayAlertAroundUserInNavigation(): Boolean
    /**
     * Every per-mode query takes a DisplayTypeMode, so map, guidance, detail and radar views can
     * each answer differently.
     */
    fun shouldDisplayIcon(mode: DisplayTypeMode): Boolean
    fun shouldDisplayVector(mode: DisplayTypeMode): Boolean

    val iconDisplayType: IconDisplayType

    fun getIconStartAppearanceZoomLevel(mode: DisplayTypeMode): Int

    fun getVectorStartAppearanceLevel(mode: DisplayTypeMode): Int
    fun getMaxIconZoomLevel(mode: DisplayTypeMode): Int
    fun getMaxVectorZoomLevel(mode: DisplayTypeMode): Int

    val iconUrl: String

    val anchorIconUrl: String

    val mapGeometryColor: Color

    /**
     * Entries may be null, so consumers should skip null items.
     */
    val informationToBeDisplayed: List<MapPopupContent?>
}
