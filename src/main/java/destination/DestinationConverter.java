/*
 * Converts a Destination to a string form and parses that form back.
 */
package destination;

import com.fenlerix.coyote.services.destination.Destination;

public interface DestinationConverter {
  Destination parseDestination(String destinationAsString);

  String formatDestination(Destination destination);
}
