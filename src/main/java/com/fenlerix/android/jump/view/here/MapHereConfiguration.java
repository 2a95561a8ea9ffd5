/*
 * Holds the display settings for a HERE map view, built per map type by the static create factory.
 * Most flags are fixed at construction; only the map mode and a center override can change
 * afterwards, through setMapMode, setCenterOverride and resetCenterOverride. For the navigation
 * type the mode is read from the settings key "map_mode", and saveMapMode writes it back under the
 * same key with the same strings, so a mode changed through setMapMode carries over to the next
 * NAV configuration. getCenter returns the override when one is set and otherwise asks the
 * center-ratio provider on each call.
 */
package com.fenlerix.android.jump.view.here;

import android.graphics.PointF;

import com.lordevia.service.android.Settings;
import com.here.android.mpa.common.CopyrightLogoPosition;

public class MapHereConfiguration {
    private boolean showTraffic;
    private boolean showCompass;
    private boolean showZoomControls;
    private boolean showScaleBar;
    private boolean showPositionIndicator;
    private boolean showRouteOverlay;
    private boolean showPoi;
    /**
     * Queried on every getCenter call while no override is set, so the returned center follows the
     * provider's current value.
     */
    private MapTransformCenterRatioProvider centerRatioProvider;
    /**
     * When non-null it replaces the provider's center; null means no override, the state
     * resetCenterOverride restores.
     */
    private PointF centerOverride;
    /**
     * The only final field; it is null for the COMPASS and NAV presets and BOTTOM_CENTER for the
     * other two.
     */
    private final CopyrightLogoPosition copyrightLogoPosition;
    private boolean autoRecenter;
    private int zoomLevel;
    /**
     * Starts as the factory's choice, can be replaced by setMapMode, and is the value saveMapMode
     * persists.
     */
    private MapMode mapMode;
    /**
     * The private constructor, the only one, sets this to true, so every instance reports itself
     * initialized.
     */
    private boolean initialized;

    private MapHereConfiguration(boolean showTraffic,
                         boolean showCompass,
                         boolean showZoomControls,
                         boolean showScaleBar,
                         boolean showPositionIndicator,
                         boolean showRouteOverlay,
                         boolean showPoi,
                         int zoomLevel,
                         boolean autoRecenter,
                         MapTransformCenterRatioProvider centerRatioProvider,
                         MapMode mapMode,
                         CopyrightLogoPosition copyrightLogoPosition) {
        this.showTraffic = showTraffic;
        this.showCompass = showCompass;
        this.showZoomControls = showZoomControls;
        this.showScaleBar = showScaleBar;
        this.showPositionIndicator = showPositionIndicator;
        this.showRouteOverlay = showRouteOverlay;
        this.showPoi = showPoi;
        this.centerRatioProvider = centerRatioProvider;
        this.mapMode = mapMode;
        this.zoomLevel = zoomLevel;
        this.initialized = true;
        this.autoRecenter = autoRecenter;
        this.copyrightLogoPosition = copyrightLogoPosition;
    }

    /**
     * Picks a preset by map type; settings is read only in the NAV branch, and centerRatioProvider
     * is passed unchanged to every preset. A null type makes the enum switch throw
     * NullPointerException.
     */
    public static MapHereConfiguration create(MapType type, Settings settings, MapTransformCenterRatioProvider centerRatioProvider) {
        switch(type) {
            case COMPASS:
                return new MapHereConfiguration(
                    false, //showTraffic
                    false, //showCompass
                    false, //showZoomControls
                    false, //showScaleBar
                    false, //showPositionIndicator
                    false, //showRouteOverlay
                    true, //showPoi
                    5, //zoomLevel
                    true, //autoRecenter
                    centerRatioProvider,
                    MapMode.Flat,
                    null
                );
            // ROUTE_CHOICE and FAVORITE build identical presets: compass, scale bar and route
            // overlay shown, zoom level 60, no auto-recentering, logo at bottom center.
            case ROUTE_CHOICE:
                return new MapHereConfiguration(
                    false, //showTraffic
                    true, //showCompass
                    false, //showZoomControls
                    true, //showScaleBar
                    false, //showPositionIndicator
                    true, //showRouteOverlay
                    false, //showPoi
                    60, //zoomLevel
                    false, //autoRecenter
                    centerRatioProvider,
                    MapMode.Flat,
                    CopyrightLogoPosition.BOTTOM_CENTER
                );
            case FAVORITE:
                return new MapHereConfiguration(
                    false, //showTraffic
                    true, //showCompass
                    false, //showZoomControls
                    true, //showScaleBar
                    false, //showPositionIndicator
                    true, //showRouteOverlay
                    false, //showPoi
                    60, //zoomLevel
                    false, //autoRecenter
                    centerRatioProvider,
                    MapMode.Flat,
                    CopyrightLogoPosition.BOTTOM_CENTER
                );
            case NAV:
            default:
                // Perspective is the fallback: a missing or unrecognized "map_mode" value leaves
                // it unchanged, because the literal-first equals calls return false for null.
                MapMode mapMode = MapMode.Perspective;
                String modeAsString = settings.getString("map_mode");
                if ("perspective".equals(modeAsString)) {
                    mapMode = MapMode.Perspective;
                } else if ("northup_2d".equals(modeAsString)) {
                    mapMode = MapMode.Flat;
                } else {
                    String.format("Unhandled MapMode(%s", modeAsString);
                }

                // The navigation preset turns on every overlay and control, zoom level 20 and
                // auto-recentering, with the mode taken from settings.
                return new MapHereConfiguration(
                    true,           //showTraffic
                    true,           //showCompass
                    true,           //showZoomControls
                    true,           //showScaleBar
                    true,           //showPositionIndicator
                    true,           //showRouteOverlay
                    true,           //showPoi
                    20,             //Zoom level
                    true,           //autoRecenter
                    centerRatioProvider,
                    mapMode,
                    null
                );
        }
    }

    /**
     * After this, getCenter falls back to the provider's ratio.
     */
    final void resetCenterOverride() {
        centerOverride = null;
    }

    /**
     * Writes the current mode with the same strings create parses, so Flat is stored as
     * "northup_2d" and Perspective as "perspective"; a later create with NAV restores the same
     * mode.
     */
    final void saveMapMode(Settings settings) {
        MapMode mapMode = getMapMode();
        String modeAsString;
        switch(mapMode) {
            case Flat:
                modeAsString = "northup_2d";
                break;
            case Perspective:
            default:
                modeAsString = "perspective";
                break;
        }
        settings.putString("map_mode", modeAsString);
    }

    public final MapMode getMapMode() {
        return mapMode;
    }

    final void setMapMode(MapMode mapMode) {
        this.mapMode = mapMode;
    }

    public final boolean getShowTraffic() {
        return showTraffic;
    }

    public final boolean getShowCompass() {
        return showCompass;
    }

    public final boolean getShowZoomControls() {
        return showZoomControls;
    }

    public final boolean getShowScaleBar() {
        return showScaleBar;
    }

    public final boolean getShowPositionIndicator() {
        return showPositionIndicator;
    }

    public final boolean getShowRouteOverlay() {
        return showRouteOverlay;
    }

    public final boolean getShowPoi() {
        return showPoi;
    }

    /**
     * Example: with an override of (0.5, 0.8) set, that point is returned whatever the provider
     * reports; after resetCenterOverride the provider's getCenterRatio result is returned again.
     */
    public final PointF getCenter() {
        return centerOverride != null ? centerOverride : centerRatioProvider.getCenterRatio();
    }

    public final void setCenterOverride(PointF centerOverride) {
        this.centerOverride = centerOverride;
    }

    public final CopyrightLogoPosition getCopyrightLogoPosition() {
        return copyrightLogoPosition;
    }

    public final boolean getAutoRecenter() {
        return autoRecenter;
    }

    public final int getZoomLevel() {
        return zoomLevel;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public enum MapMode {
        Perspective,
        Flat
    }

    public enum MapType {
        NAV,
        COMPASS,
        ROUTE_CHOICE,
        FAVORITE
    }
}
