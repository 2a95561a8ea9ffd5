/*
 * Gives fixed map options for perspective mode, holding the map mode as its only mutable value,
 * which starts as PERSPECTIVE. The offset (0.5, 0.95) is the same for any mode, and zoom is
 * bounded between 12 and 18. Labels, rotation and the compass are shown, while traffic, tilt, auto
 * zoom and the lock are off.
 */
package app.mapconfig;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Map options for perspective mode
 */
public final class PerspectiveMapConfiguration implements MapConfiguration {

    private MapMode mapMode = MapMode.PERSPECTIVE;

    @Override
    public MapMode getMapMode() {
        return mapMode;
    }

    @Override
    public void setMapMode(MapMode mode) {
        this.mapMode = mode;
    }

    @Override
    public boolean isNorthUp() {
        return false;
    }

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // The mode argument is ignored, so a mode set with setMapMode does not move this offset.
        return new PointF(0.5f, 0.95f);
    }

    @Override
    public boolean isAutoZoomEnabled() {
        return false;
    }

    @Override
    public boolean isTiltEnabled() {
        return false;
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
    public boolean isLabelsVisible() {
        return true;
    }

    @Override
    public boolean isTrafficEnabled() {
        return false;
    }


    @Override
    public int getZoomLevel() {
        return 5;
    }

    @Override
    public boolean isRotationEnabled() {
        return true;
    }

    @Override
    public int getMaxZoom() {
        return 18;
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return null;
    }

    @Override
    public boolean isCopyrightVisible() {
        return false;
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
    public boolean isCompassVisible() {
        return true;
    }

    @Override
    public int getMinZoom() {
        return 12;
    }

    @Override
    public void resetPosition() {
        //do nothing
    }

    @Override
    public boolean isSatelliteEnabled() {
        return false;
    }

}
