/*
 * Holds one saved Destination that can be set, read and cleared.
 */
package destination;

import com.fenlerix.coyote.services.destination.Destination;

public interface DestinationStore {
  void setDestination(Destination destination);

  Destination getDestination();

  void clearDestination();
}
