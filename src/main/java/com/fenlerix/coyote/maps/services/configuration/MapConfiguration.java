package com.fenlerix.coyote.maps.services.configuration;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * Current map display settings. Apart from the getters, setMapMode and resetPosition are the only
 * ways it changes. HereCCPDisplayer calls resetPosition each time it places the car arrow. The
 * locks, visibility flags and modes are reported independently; nothing here ties them together.
 * For example, north-up and rotation are separate flags.
 */
public interface MapConfiguration {
    /**
     * PERSPECTIVE is the 3D map and FLAT the 2D map. getCenterOffset takes a mode, so each one can
     * keep its own center offset.
     */
    enum MapMode {
        // Sets Map to 3d map
        PERSPECTIVE,
        // Sets Map to 2d map
        FLAT
    }

    /**
     * Gets the zoom level
     *
     * @return the zoom level
     */
    int getZoomLevel();

    /**
     * Gets the maximum zoom level bounds
     *
     * @return the maximum zoom level bounds
     */
    int getMaxZoom();

    /**
     * Gets the minimum zoom level bounds
     *
     * @return the minimum zoom level bounds
     */
    int getMinZoom();

    /**
     * Tells if the map lock is enabled
     *
     * @return true if the map lock is enabled , false otherwise
     */
    boolean isMapLocked();


    /**
     * Tells, if the rotation lock is enabled
     *
     * @return true if the rotation lock is enabled, false otherwise
     */
    boolean isRotationEnabled();

    /**
     * Tells if the north is up
     *
     * @return true if the north is up, false otherwise
     */
    boolean isNorthUp();

    /**
     * Tells if the tilt lock is enabled
     *
     * @return true if the tilt lock is enabled, false otherwise
     */
    boolean isTiltEnabled();

    /**
     * Tells if the night mode is enabled
     *
     * @return true if the night mode is enable, false otherwise
     */
    boolean isNightMode();

    /**
     * Tells if the autoZoom mode is enabled
     *
     * @return true if the autoZoom mode is enabled, false otherwise
     */
    boolean isAutoZoomEnabled();

    /**
     * Tells if the traffic is enabled
     *
     * @return true if the traffic is enabled, false otherwise
     */
    boolean isTrafficEnabled();

    /**
     * Tells the map mode
     *
     * @return the map mode
     */
    MapMode getMapMode();

    /**
     * Tells if the labels are visible
     *
     * @return true if the labels are visible, false otherwise
     */
    boolean isLabelsVisible();

    /**
     * Tells if the Point of interests should be visible on map.
     *
     * @return true if the POIs should be visible or false otherwise.
     */
    boolean isPoiVisible();

    /**
     * Tells if the compass is visible
     *
     * @return true if the compass Widget is visible, false otherwise
     */
    boolean isCompassVisible();

    /**
     * Tells if copyright is visible
     *
     * @return true if copyright logo is visible, false otherwise
     */
    boolean isCopyrightVisible();

    /**
     * Tells if the scale bar is visible
     *
     * @return true if the scale bar is visible
     */
    boolean isScaleBarVisible();

    /**
     * Tells if the satellite mode is enabled
     *
     * @return true if the satellite mode is enable, false otherwise
     */
    boolean isSatelliteEnabled();

    /**
     * @return position for copyright logo
     */
    CopyrightLogoPosition getCopyrightLogoPosition();

    /**
     * Gets the center offset for the given map mode
     *
     * @return the center offset
     */
    PointF getCenterOffset(MapMode mapMode);

    /**
     * Method to set the map mode.
     */
    void setMapMode(@NonNull MapMode mapMode);

    /**
     * Resets the map position.
     */
    void resetPosition();
}
