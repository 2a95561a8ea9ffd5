package com.fenlerix.coyote.maps.views.map;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

/**
 * Receives the map's ready signal and any engine error raised while the map runs.
 */
public interface CoyoteMapViewListener {

    void onMapReady();

    /**
     * Method called when a map error occurs
     * @param mapError Error raised
     */
    void onMapError(MapEngineError mapError);
}
