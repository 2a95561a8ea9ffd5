/*
 * Declares conversion from library destination models to recent destinations and from addresses to
 * library address models; the default implementation also provides toDestinationModel outside this
 * interface.
 */
package com.fenlerix.navigation.services.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

/**
 * A converter service dedicated to {@link RecentDestination} and {@link com.fenlerix.library.common.model.destination.DestinationModel} interoperability.
 */
public interface RecentDestinationConverter {

    RecentDestination toRecentDestination(DestinationModel destinationModel);

    AddressModel toAddressModel(Address address);

}
