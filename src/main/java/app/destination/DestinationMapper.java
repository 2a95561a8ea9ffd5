/*
 * Converts between the service-side Destination and the DestinationModel used by the common
 * library, in both directions.
 */
package app.destination;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

public interface DestinationMapper {

    Destination toDestination(DestinationModel model);

    DestinationModel toModel(Destination destination);
}
