package map.update;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;

/**
 * Receives the new mode; registered and removed through MapUpdateModeNotifier.
 */
public interface MapUpdateModeListener {
    /**
     * Called when the map update mode changes
     * @param mapUpdateMode new map update mode
     */
    void onMapUpdateMode(MapUpdateMode mapUpdateMode);
}
