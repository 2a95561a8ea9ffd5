package app.mapconfig;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Map options for flat mode
 */
public final class FlatMapConfiguration implements MapConfiguration{

    private MapMode mapMode = MapMode.FLAT;

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // The offset ignores the mode passed in and is always the center point (0.5, 0.5).
        return new PointF(0.5f,0.5f);
    }

    @Override
    public boolean isAutoZoomEnabled() {
        return true;
    }

    @Override
    public boolean isTiltEnabled() {
        return true;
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
        return false;
    }

    @Override
    public boolean isTrafficEnabled() {
        return true;
    }

    @Override
    public int getZoomLevel() {
        return 60;
    }

    @Override
    public boolean isRotationEnabled() {
        return false;
    }

    @Override
    public int getMaxZoom() {
        return 19;
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return CopyrightLogoPosition.BOTTOM_CENTER;
    }

    @Override
    public boolean isCopyrightVisible() {
        return false;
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
    public boolean isCompassVisible() {
        return false;
    }

    @Override
    public int getMinZoom() {
        return 5;
    }

    @Override
    public void resetPosition() {
        //do nothing
    }

    @Override
    public boolean isSatelliteEnabled() {
        return true;
    }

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
        return true;
    }

}
