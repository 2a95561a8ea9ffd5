/*
 * Serializable contract for a destination, exposing its address and its position.
 */
package com.fenlerix.coyote.services.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

import java.io.Serializable;

public interface Destination extends Serializable {
    Address getAddress();
    Position getPosition();
}
