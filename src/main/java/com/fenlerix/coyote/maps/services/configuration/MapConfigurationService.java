package com.fenlerix.coyote.maps.services.configuration;

import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * Classe de gestion d'un données de configuration de la map
 *
 */
public interface MapConfigurationService {

    /**
     * The kind of screen the configuration is for. EXTERNAL hands management of the configuration
     * to outside code.
     */
    enum MapType {
        /**
         * Navigation map
         */
        NAV,
        /**
         * Compass map
         */
        COMPASS,
        /**
         * Route Choice map
         */
        ROUTE_CHOICE,
        /**
         * Favorite map
         */
        FAVORITE,
        /**
         * To externalize the managed of the configuration
         */
        EXTERNAL
    }

    /**
     * Told by initialize to take the route marker off the map.
     */
    interface MapConfigurationListener {
        void removeRouteMarker();
    }

    /**
     * Initializes the map configuration
     */
    void initialize();

    /**
     * Inactivates map configuration
     */
    void release();

    /**
     * Returns the actual map type
     */
    MapType getMapType();

    /**
     * Sets the actual map type
     */
    void setMapType(@NonNull MapType mapType);

    /**
     * Resets the map configuration view
     */
    void reset();

    /**
     * Returns the data of the configuration
     * @return the data of the configuration
     */
    MapConfiguration getConfiguration();

    /**
     * @param listener the listener to add
     */
    void addListener(@NonNull MapConfigurationListener listener);

    /**
     * Return if map configuration is active or not.
     * @return true if map configuration is active false otherwise
     */
    boolean isActive();

    /**
     * Set center offset used to place correctly camera on map
     * @param offset the center offset to set.
     */
    void setCenterOffset(@NonNull PointF offset);

    /**
     * Returns the center offset.
     * @return center offset.
     */
    @NonNull
    PointF getCenterOffset();
}
