package com.fenlerix.android.automotive.androidauto.data.map

import android.graphics.PointF
import anchor.AnchorProvider
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration.MapMode

class AndroidAutoMapConfiguration(
    private val mapSettingsRepository: MapSettingsRepository,
    private val anchorProvider: AnchorProvider
) : MapConfiguration {
    override fun isPoiVisible(): Boolean {
        return false
    }

    override fun isMapLocked(): Boolean {
        return true
    }

    override fun isSatelliteEnabled(): Boolean {
        return false
    }

    override fun isCompassVisible(): Boolean {
        return true
    }

    override fun isAutoZoomEnabled(): Boolean {
        return true
    }

    override fun getZoomLevel(): Int {
        return 20
    }

    override fun isTiltEnabled(): Boolean {
        return true
    }

    override fun isNightMode(): Boolean {
        return false
    }

    override fun isNorthUp(): Boolean {
        return false
    }

    override fun getMaxZoom(): Int {
        return 19
    }

    override fun getMapMode(): MapMode {
        // Only the exact string "perspective" gives PERSPECTIVE. Any other stored value gives
        // FLAT, including null and the "northup_2d" that setMapMode writes.
        return if ("perspective" == mapSettingsRepository.settings.mapMode.get()) MapConfiguration.MapMode.PERSPECTIVE else MapConfiguration.MapMode.FLAT
    }

    override fun getCenterOffset(mapMode: MapMode): PointF {
        // The offset depends on the mode passed in, so callers must ask again after the map mode
        // changes.
        return anchorProvider.getAnchor(mapMode)
    }

    override fun getMinZoom(): Int {
        return 5
    }

    override fun isLabelsVisible(): Boolean {
        return true
    }

    override fun isCopyrightVisible(): Boolean {
        // A setting with no value counts as hidden.
        return mapSettingsRepository.settings.copyrightVisibleSetting.get() ?: false
    }

    override fun getCopyrightLogoPosition(): CopyrightLogoPosition {
        return CopyrightLogoPosition.BOTTOM_LEFT
    }

    override fun isTrafficEnabled(): Boolean {
        return false
    }

    override fun isRotationEnabled(): Boolean {
        return true
    }

    override fun isScaleBarVisible(): Boolean {
        return false
    }

    override fun resetPosition() {

    }

    override fun setMapMode(mapMode: MapMode) {
        // Round trip: FLAT is stored as "northup_2d", and getMapMode reads that back as FLAT.
        mapSettingsRepository.settings.mapMode.set(if (mapMode === MapConfiguration.MapMode.PERSPECTIVE) "perspective" else "northup_2d")
    }
}
