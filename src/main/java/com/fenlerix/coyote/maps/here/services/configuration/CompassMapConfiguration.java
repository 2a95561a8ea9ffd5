package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Fixed settings for the compass map. Only the map mode can change after construction; every other
 * getter returns a constant.
 */
public class CompassMapConfiguration implements MapConfiguration {

    private MapConfiguration.MapMode mapMode;

    public CompassMapConfiguration() {
        mapMode = MapMode.PERSPECTIVE;
    }

    @Override
    public boolean isCompassEnabled() {
        return true;
    }

    @Override
    public PointF getCenterRatio(MapMode mode) {
        // Ignores the requested mode and anchors at half the width and 95% of the height, e.g.
        // (540, 1824) on a 1080x1920 view.
        return new PointF(0.5f, 0.95f);
    }

    @Override
    public void setMapMode(MapConfiguration.MapMode mode) {
        this.mapMode = mode;
    }

    @Override
    public MapConfiguration.MapMode getMapMode() {
        return this.mapMode;
    }

    @Override
    public boolean isLocationMarkerVisible() {
        return false;
    }

    @Override
    public boolean isSpeedLimitVisible() {
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        return false;
    }

    @Override
    public boolean isRotateEnabled() {
        return false;
    }

    @Override
    public boolean isPitchEnabled() {
        return false;
    }

    @Override
    public boolean isZoomEnabled() {
        return false;
    }

    @Override
    public int getMapUpdateInterval() {
        return 5;
    }

    @Override
    public boolean isAutoZoomEnabled() {
        return true;
    }

    @Override
    public boolean isBirdsEyeEnabled() {
        return false;
    }

    @Override
    public int getDefaultZoomLevel() {
        return 18;
    }

    @Override
    public boolean isLandmarkEnabled() {
        return false;
    }

    @Override
    public boolean isNightModeEnabled() {
        return false;
    }

    @Override
    public boolean isTiltEnabled() {
        return true;
    }

    @Override
    public int getMarkerSize() {
        return 12;
    }

    @Override
    public boolean isCopyrightLogoVisible() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return false;
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        // Null, so converting it through HereCopyrightLogoPositionConverter also yields null;
        // callers must handle a missing position.
        return null;
    }
}
