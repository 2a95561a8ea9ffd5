/*
 * Supplies a fixed map setup in which the compass and tilt are shown and auto zoom is on, while
 * traffic, satellite imagery, labels, points of interest, the scale bar and rotation are off.
 * Every answer is a constant except the map mode, which starts as PERSPECTIVE and is kept only in
 * this object, not written to settings.
 */
package com.fenlerix.coyote.maps.here.services.configuration;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

public class CompassMapConfiguration implements MapConfiguration {

    /**
     * The only mutable state; setMapMode replaces it with any value, null included, and getMapMode
     * returns it unchanged.
     */
    private MapConfiguration.MapMode mapMode;

    public CompassMapConfiguration() {
        mapMode = MapMode.PERSPECTIVE;
    }

    @Override
    public boolean isCompassVisible() {
        return true;
    }

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // Ignores the mode argument and allocates a new PointF with x 0.5 and y 0.95 on each call,
        // so a caller that changes the result affects no later call.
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
    public boolean isMapLocked() {
        return false;
    }

    @Override
    public boolean isScaleBarVisible() {
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        return false;
    }

    @Override
    public boolean isRotationEnabled() {
        return false;
    }

    @Override
    public boolean isSatelliteEnabled() {
        return false;
    }

    @Override
    public boolean isLabelsVisible() {
        return false;
    }

    @Override
    public int getZoomLevel() {
        return 5;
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
        return 18;
    }

    @Override
    public boolean isPoiVisible() {
        return false;
    }

    @Override
    public boolean isNightMode() {
        return false;
    }

    @Override
    public boolean isTiltEnabled() {
        return true;
    }

    @Override
    public int getMinZoom() {
        return 12;
    }

    @Override
    public boolean isCopyrightVisible() {
        return true;
    }

    public boolean isAnimated() {
        return false;
    }

    @Override
    public void resetPosition() {
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        // Returns null rather than a position; passing that to
        // HereCopyrightLogoPositionConverter.convert also gives null.
        return null;
    }
}
