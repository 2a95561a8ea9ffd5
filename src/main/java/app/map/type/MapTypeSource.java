package app.map.type;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

/**
 * Interface representing a source of the map scheme type
 *
 */
public interface MapTypeSource {

    /**
     * Allows to add map type listener
     * @param listener listener to add to the service
     */
    void addListener(MapTypeListener listener);

    /**
     * Allows to remove map type listener
     * @param listener listener to remove from the service
     */
    void removeListener(MapTypeListener listener);

    /**
     * Listener to observe map type change
     *
     */
    interface MapTypeListener {

        /**
         * Called when the map scheme type changes
         * @param mapType new map type selected
         */
        void onMapTypeChanged(MapConfigurationService.MapType mapType);

    }

}
