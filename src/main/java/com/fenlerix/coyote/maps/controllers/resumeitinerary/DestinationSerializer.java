/*
 * Converts a Destination to a string and back again, so it can be stored.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import com.fenlerix.coyote.services.destination.Destination;

public interface DestinationSerializer {
    String serialize(Destination destination);

    Destination deserialize(String uncompressedString);
}
