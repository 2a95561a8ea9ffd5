package com.fenlerix.coyote.repositories.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;

import java.util.List;

/**
 * Give access to Recent Destinations data (database or memory)
 */
public interface RecentDestinationAccessor {

    /**
     * The default repository caches this list, sorts it and adds to and removes from it, so it
     * must be a mutable list.
     */
    List<RecentDestination> loadAll();

    /**
     * Store
     * @param recentDestination
     */
    void storeDestination(RecentDestination recentDestination);

    void addListener(RecentDestinationAccessorListener recentDestinationAccessorListener);

    /**
     * The default repository matches onUpdated by name and onRemoved by equals, so both must carry
     * an entry identifiable that way.
     */
    interface RecentDestinationAccessorListener {
        void onAdded(RecentDestination recentDestination);
        void onRemoved(RecentDestination recentDestination);
        void onReset();
        void onUpdated(RecentDestination recentDestination);
    }

    /**
     * Checks if given Destination corresponds to an existing Recent Destination or not.
     *
     * @param destination which should be checked
     * @return true if given {@code destination} corresponds to an existing Recent Destination, false either
     */
    boolean containsDestination(Destination destination);
}
