package app.destination.recent;

import com.fenlerix.coyote.services.destination.Destination;

import destinations.RecentDestinationItem;
import destinations.RecentDestinationList;

/**
 * Recent destinations behind a cache that clearCache drops.
 */
public interface RecentDestinationStore {
    boolean contains(Destination destination);

    void insert(RecentDestinationItem item);

    void clearCache();

    RecentDestinationItem findByName(String name);

    RecentDestinationList getRecentDestinations();


    /**
     * RecentDestinations calls onDestinationsCleared when an item is replaced and
     * onRecentDestinationListUpdated after a reset.
     */
    public interface Listener {
        void onDestinationRemoved();

        void onDestinationAdded();

        void onDestinationsCleared();

        void onRecentDestinationListUpdated();
    }
}
