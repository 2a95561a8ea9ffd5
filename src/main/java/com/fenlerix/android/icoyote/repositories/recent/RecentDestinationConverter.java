/*
 * Declares the two conversions the recent-destination accessor needs between native models and app
 * types.
 */
package com.fenlerix.android.icoyote.repositories.recent;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

public interface RecentDestinationConverter {
    RecentDestination toRecentDestination(DestinationModel destinationModel);
    /**
     * Used when a destination is added to the native recent list.
     */
    AddressModel toAddressModel(Address address);
}
