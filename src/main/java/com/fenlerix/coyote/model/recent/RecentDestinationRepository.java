/*
 * Caller-facing contract for recent destinations, offering membership, saving, lookup by unique
 * id, the full list wrapped in RecentDestinations and a way to drop cached state; its listener
 * mirrors the accessor's four change callbacks.
 */
package com.fenlerix.coyote.model.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;

public interface RecentDestinationRepository {

    boolean contains(Destination destination);

    void saveDestination(RecentDestination recentDestination);

    void invalidateCache();

    RecentDestination findById(String uniqueId);

    RecentDestinations getRecentDestinations();

    interface RecentDestinationRepositoryListener {
        void onRecentDestinationRemoved(RecentDestination destination);

        void onRecentDestinationUpdated(RecentDestination destination);

        void onRecentDestinationAdded(RecentDestination destination);

        void onRecentDestinationListUpdated();
    }
}
