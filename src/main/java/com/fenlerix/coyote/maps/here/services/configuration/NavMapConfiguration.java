/*
 * Supplies the main navigation map setup, backed by the settings repository. The map mode is read
 * from settings at construction and written back on every change, and night mode is read from
 * settings on each call. The center point comes from a MapTransformCenterRatioProvider for the
 * requested mode. Most display features are on, with north-up off.
 */
package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.utils.MapTransformCenterRatioProvider;

public class NavMapConfiguration implements MapConfiguration {

    private final MapTransformCenterRatioProvider centerRatioProvider;
    private MapConfiguration.MapMode mapMode;
    private final MapSettingsRepository settingsRepository;

    public NavMapConfiguration(final MapSettingsRepository settingsRepository, final MapTransformCenterRatioProvider centerRatioProvider) {
        this.settingsRepository = settingsRepository;
        this.centerRatioProvider = centerRatioProvider;
        // Only the exact string "northup_2d" gives FLAT; any other stored value, or null, gives
        // PERSPECTIVE, because equals is called on the literal.
        this.mapMode = "northup_2d".equals(settingsRepository.getSettings().getMapMode().get()) ? MapMode.FLAT : MapMode.PERSPECTIVE;
    }

    @Override
    public boolean isCompassVisible() {
        return true;
    }

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // Uses the mode argument rather than the stored mapMode, so callers may ask for the center
        // of either mode.
        return centerRatioProvider.getCenterRatio(mode);
    }

    @Override
    public void setMapMode(MapConfiguration.MapMode mode) {
        this.mapMode = mode;
        // Persists the new mode so that a later instance reads it back in its constructor: FLAT
        // becomes "northup_2d", while PERSPECTIVE and null both become "perspective".
        settingsRepository.getSettings().getMapMode().set(mode == MapMode.FLAT ? "northup_2d" : "perspective");
    }

    @Override
    public MapConfiguration.MapMode getMapMode() {
        return this.mapMode;
    }

    @Override
    public boolean isMapLocked() {
        return true;
    }

    @Override
    public boolean isScaleBarVisible() {
        return true;
    }

    @Override
    public boolean isTrafficEnabled() {
        return true;
    }

    @Override
    public boolean isRotationEnabled() {
        return true;
    }

    @Override
    public boolean isSatelliteEnabled() {
        return true;
    }

    @Override
    public boolean isLabelsVisible() {
        return true;
    }

    @Override
    public int getZoomLevel() {
        return 20;
    }

    @Override
    public boolean isAutoZoomEnabled() {
        return true;
    }

    @Override
    public boolean isNorthUp() {
        return false;
    }

    @Override
    public int getMaxZoom() {
        return 19;
    }

    @Override
    public boolean isPoiVisible() {
        return true;
    }

    @Override
    public boolean isNightMode() {
        Boolean isNightEnabled = (Boolean) settingsRepository.getSettings().getNightMode().get();
        // An unset setting (null) counts as day mode, which avoids the NullPointerException that
        // unboxing null would throw.
        return isNightEnabled != null ? isNightEnabled : false;
    }

    @Override
    public boolean isTiltEnabled() {
        return true;
    }

    @Override
    public int getMinZoom() {
        return 5;
    }

    @Override
    public boolean isCopyrightVisible() {
        return true;
    }

    public boolean isAnimated() {
        return true;
    }

    @Override
    public void resetPosition() {
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return null;
    }
}
