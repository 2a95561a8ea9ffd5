/*
 * Storage-side contract for recent destinations: a membership check, a save and a full list read,
 * plus a listener through which the store reports single-entry removals, updates and additions, or
 * a change to the whole list.
 */
package com.fenlerix.coyote.model.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;

import java.util.List;

public interface RecentDestinationAccessor {

    boolean contains(Destination destination);

    void saveDestination(RecentDestination recentDestination);

    List<RecentDestination> getRecentDestinations();

    interface RecentDestinationAccessorListener {
        void onRecentDestinationRemoved(RecentDestination destination);

        void onRecentDestinationUpdated(RecentDestination destination);

        void onRecentDestinationAdded(RecentDestination destination);

        void onRecentDestinationListUpdated();
    }
}
