/*
 * Holds one current Destination that callers set and read back.
 */
package app.destinationsearch;

import com.fenlerix.coyote.services.destination.Destination;

public interface DestinationHolder2 {

    void setDestination(Destination destination);

    Destination getDestination();
}
