package com.fenlerix.coyote.services.map;

import com.fenlerix.coyote.services.position.Position;

/**
 * MapService is the source of information regarding map.
 *
 */
public interface MapService {

    /**
     * Gets the current position on the map
     * @return {@link Position} the current position on the map or null if not correctly initialized
     */
    Position getPosition();
}
