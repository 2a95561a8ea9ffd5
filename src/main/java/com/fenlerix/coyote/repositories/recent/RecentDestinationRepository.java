package com.fenlerix.coyote.repositories.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;

/**
 * Repository allowing to get informations about Recent Destinations
 */
public interface RecentDestinationRepository {
    /**
     * Returns informations saved about Recent Destinations.
     *
     * @return the sorted Recent Destinations
     */
    RecentDestinations getRecentDestinations();

    RecentDestination findByName(String name);

    /**
     * In the default repository this only writes to storage. Cached data changes when storage
     * reports the change back.
     */
    void saveDestination(RecentDestination recentDestination);

    interface RecentDestinationRepositoryListener {
    }

    /**
     * Checks if given Destination corresponds to an existing Recent Destination or not.
     *
     * @param destination which should be checked
     * @return true if given {@code destination} corresponds to an existing Recent Destination, false either
     */
    boolean containsDestination(Destination destination);

    /**
     * Drops cached data so the next read reloads from storage.
     */
    void invalidate();
}
