/*
 * Converts both ways between the services Destination and the library DestinationModel, with one
 * method for each direction.
 */
package com.fenlerix.coyote.maps.services.destinationconverter;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

public interface DestinationConverterService {

    Destination toDestination(DestinationModel destinationModel);

    DestinationModel toDestinationModel(Destination destination);
}
