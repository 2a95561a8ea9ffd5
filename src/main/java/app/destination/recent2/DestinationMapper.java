/*
 * Converts between the destination library's address and model types and the app's
 * recent-destination type.
 */
package app.destination.recent2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import com.fenlerix.coyote.services.recent.RecentDestination;

public interface DestinationMapper {
    AddressModel toAddressModel(Address address);

    RecentDestination toDestination(DestinationModel model);
}
