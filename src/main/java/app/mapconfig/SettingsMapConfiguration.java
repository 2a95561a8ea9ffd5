package app.mapconfig;

import android.graphics.PointF;

import anchor.AnchorProvider;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.configuration.CopyrightLogoPosition;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * Map options for map settings map mode.
 */
public final class SettingsMapConfiguration implements MapConfiguration {

    private final AnchorProvider anchorProvider;
    private final MapSettingsRepository settings;

    public SettingsMapConfiguration(MapSettingsRepository settings, AnchorProvider anchorProvider) {
        this.settings = settings;
        this.anchorProvider = anchorProvider;
    }


    @Override
    public boolean isCopyrightVisible() {
        Boolean bool = settings.getSettings().getCopyrightVisibleSetting().get();
        // An unset setting counts as hidden.
        return bool != null ? bool : false;
    }

    @Override
    public MapMode getMapMode() {
        // Only the stored value "northup_2d" gives FLAT; any other value, including none, gives
        // PERSPECTIVE.
        return "northup_2d".equals(settings.getSettings().getMapMode().get()) ? MapMode.FLAT : MapMode.PERSPECTIVE;
    }

    @Override
    public void setMapMode(MapMode mode) {
        // Stores FLAT as "northup_2d" and any other mode as "perspective", so getMapMode reads
        // back the same mode after this call.
        settings.getSettings().getMapMode().set(mode == MapMode.FLAT ? "northup_2d" : "perspective");
    }

    @Override
    public boolean isNorthUp() {
        return false;
    }

    @Override
    public PointF getCenterOffset(MapMode mode) {
        // The offset depends on the mode passed in, unlike the fixed configurations.
        return anchorProvider.getAnchor(mode);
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
        return true; //Always visible for map settings
    }

    @Override
    public boolean isNightMode() {
        return true;
    }

    @Override
    public boolean isLabelsVisible() {
        return true;
    }

    @Override
    public boolean isTrafficEnabled() {
        return true;
    }

    @Override
    public int getZoomLevel() {
        return 20;
    }

    @Override
    public boolean isRotationEnabled() {
        return true;
    }

    @Override
    public int getMaxZoom() {
        return 19;
    }

    @Override
    public CopyrightLogoPosition getCopyrightLogoPosition() {
        return null;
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
    public boolean isCompassVisible() {
        return true;
    }

    @Override
    public int getMinZoom() {
        return 5;
    }

    @Override
    public void resetPosition() {

    }

    @Override
    public boolean isSatelliteEnabled() {
        return true;
    }
}
