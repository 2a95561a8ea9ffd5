/*
 * Contract for a recent-destinations store: membership and insertion by Destination, cache
 * clearing, lookup by name and a wrapped list. Listener receives add, remove, clear and
 * list-updated notifications.
 */
package app.destination.recent;

import com.fenlerix.coyote.services.destination.Destination;

import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;

public interface RecentDestinationStore {
    boolean contains(Destination destination);

    void insert(RecentDestination item);

    void clearCache();

    RecentDestination findByName(String name);

    RecentDestinations getRecentDestinations();


    public interface Listener {
        void onDestinationRemoved();

        void onDestinationAdded();

        void onDestinationsCleared();

        void onRecentDestinationListUpdated();
    }
}
