package app.mapconfig;

import android.graphics.PointF;

import com.fenlerix.android.mobile.app.MapConfigurationProvider.StaticMapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Default map options
 */
public class DefaultMapConfiguration implements MapConfiguration {

    private MapConfiguration.MapMode mapMode = MapMode.FLAT;

    @Override
    public PointF getCenterOffset(MapConfiguration.MapMode mode) {
        // The same centered offset is returned whatever mode is passed.
        return new PointF(0.5f, 0.5f);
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
        // Rotation is turned off for any subclass that also implements StaticMapConfiguration, and
        // on for a plain instance.
        return !(this instanceof StaticMapConfiguration);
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
        return false;
    }

    @Override
    public MapMode getMapMode() {
        return mapMode;
    }

    @Override
    public void setMapMode(MapMode mode) {
        // Only the stored mode changes; no other option depends on it.
        this.mapMode = mode;
    }

    @Override
    public boolean isNorthUp() {
        return false;
    }
}
