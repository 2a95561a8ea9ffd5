package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Fixed settings for the favorite map. It starts FLAT, and only the mode can change afterwards.
 */
public class FavoriteMapConfiguration implements MapConfiguration {

    private MapMode mapMode;

    public FavoriteMapConfiguration() {
        mapMode = MapMode.FLAT;
    }

    @Override
    public boolean isCompassEnabled() {
        return false;
    }

    @Override
    public PointF getCenterRatio(MapMode mode) {
        // Centre of the view whatever the mode, e.g. (540, 960) on a 1080x1920 view.
        return new PointF(0.5f, 0.5f);
    }

    @Override
    public void setMapMode(MapMode mode) {
        this.mapMode = mode;
    }

    @Override
    public MapMode getMapMode() {
        return this.mapMode;
    }

    @Override
    public boolean isLocationMarkerVisible() {
        return true;
    }

    @Override
    public boolean isSpeedLimitVisible() {
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        return true;
    }

    @Override
    public boolean isRotateEnabled() {
        return false;
    }

    @Override
    public boolean isPitchEnabled() {
        return true;
    }

    @Override
    public boolean isZoomEnabled() {
        return false;
    }

    @Override
    public int getMapUpdateInterval() {
        // Same value as the route choice configuration and three times the navigation value of 20.
        return 60;
    }

    @Override
    public boolean isAutoZoomEnabled() {
        return false;
    }

    @Override
    public boolean isBirdsEyeEnabled() {
        return true;
    }

    @Override
    public int getDefaultZoomLevel() {
        return 19;
    }

    @Override
    public boolean isLandmarkEnabled() {
        return true;
    }

    @Override
    public boolean isNightModeEnabled() {
        return false;
    }

    @Override
    public boolean isTiltEnabled() {
        return false;
    }

    @Override
    public int getMarkerSize() {
        return 5;
    }

    @Override
    public boolean isCopyrightLogoVisible() {
        return true;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        // Unlike the nav and compass configurations, this names a position, and the converter maps
        // it directly.
        return CopyrightLogoPosition.BOTTOM_CENTER;
    }
}
