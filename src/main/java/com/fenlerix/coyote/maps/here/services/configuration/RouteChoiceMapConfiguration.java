package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

public class RouteChoiceMapConfiguration implements MapConfiguration {

    /**
     * Starts as FLAT; setMapMode replaces it with any value, and nothing persists it.
     */
    private MapMode mapMode;

    public RouteChoiceMapConfiguration() {
        mapMode = MapMode.FLAT;
    }

    @Override
    public boolean isCompassVisible() {
        return false;
    }

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // Ignores the mode and returns a new PointF(0.5, 0.5) on each call.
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
    public boolean isMapLocked() {
        return true;
    }

    @Override
    public boolean isScaleBarVisible() {
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        return true;
    }

    @Override
    public boolean isRotationEnabled() {
        return false;
    }

    @Override
    public boolean isSatelliteEnabled() {
        return true;
    }

    @Override
    public boolean isLabelsVisible() {
        return false;
    }

    @Override
    public int getZoomLevel() {
        return 60;
    }

    /**
     * Enabled here; the mobile provider's route choice configuration disables it.
     */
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
        return false;
    }

    @Override
    public boolean isTiltEnabled() {
        return false;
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
        // Returns false, as the compass setup does.
        return false;
    }

    @Override
    public void resetPosition() {
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        // HereCopyrightLogoPositionConverter maps this to the HERE SDK's BOTTOM_CENTER.
        return CopyrightLogoPosition.BOTTOM_CENTER;
    }
}
