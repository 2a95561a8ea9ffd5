/*
 * Keeps an in-memory, sorted copy of a DestinationSource's recent destinations and notifies
 * registered Listeners when that copy changes. loadList fills the cache from the source on first
 * use, or after clearCache or reset, and re-sorts it by getRecentOrder on every call.
 * addDestination, removeDestination and replace edit only the cache, while contains and insert go
 * straight to the source. A source insert therefore appears in the cache only after the cache is
 * cleared or reset.
 */
package app.destination.recent;

import com.fenlerix.coyote.services.destination.Destination;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import app.destination.recent2.RecentDestinationsRepository;
import com.fenlerix.coyote.services.recent.RecentDestination;

public final class RecentDestinations implements RecentDestinationStore, DestinationSource.RecentDestinationsListener {

    private DestinationSource source;

    private List<RecentDestination> cachedList = null;

    /**
     * Raw list of RecentDestinationStore.Listener; each notify loop casts its entries back to
     * Listener.
     */
    private ArrayList listeners = new ArrayList<RecentDestinationStore.Listener>();

    @Override
    public final RecentDestination findByName(String name) {
        // Returns the first item in sorted order whose address name equals name, or null if none
        // matches; a null name throws NullPointerException.
        return StreamSupport.stream(loadList()).filter(item -> name.equals(item.getDestination().getAddress().getName())).findFirst().orElse(null);
    }

    // Loads the list once, then keeps it sorted by timestamp
    private List<RecentDestination> loadList() {
        // A null cache means this call reloads the list from the source.
        if (cachedList == null) {
            List<RecentDestination> list = source.getRecentDestinations();
            cachedList = list;
        }

        // Each call replaces cachedList with a newly collected list, so a list returned by an
        // earlier call is a different object from the current cache.
        final List<RecentDestination> finalCachedList = StreamSupport.stream(cachedList).sorted(new RecentDestinationComparator(this)).collect(Collectors.toList());
        cachedList = finalCachedList;
        return cachedList;
    }

    /**
     * The source must be a RecentDestinationsRepository, or the cast throws ClassCastException;
     * this object registers itself as that repository's listener.
     */
    public RecentDestinations(DestinationSource source) {
        this.source = source;
        ((RecentDestinationsRepository)source).setListener(this);
    }

    public final void addDestination(RecentDestination item) {
        // Listeners are notified only when List.add reports a change.
        if (loadList().add(item)) {
            for (Object o : listeners) {
                Listener element = (Listener)o;
                element.onDestinationAdded();
            }
        }
    }

    public final void removeDestination(RecentDestination recentDestinationItem) {
        // Nothing is notified when the item was not in the cache.
        if (loadList().remove(recentDestinationItem)) {
            for (Object o : listeners) {
                Listener element = (Listener)o;
                element.onDestinationRemoved();
            }
        }
    }

    public final void reset() {
        // Drops the cache and reloads it right away, so listeners see fresh source data.
        cachedList = null;
        loadList();

        for (Object o: listeners) {
            Listener element = (Listener)o;
            element.onRecentDestinationListUpdated();
        }
    }

    public final void replace(RecentDestination newItem) {
        List<RecentDestination> list = loadList();
        for(int i = 0; i < list.size(); i++) {
            // Every entry with an equal Destination is overwritten, and listeners are notified
            // once for each match.
            if(list.get(i).getDestination().equals(newItem.getDestination())) {
                list.set(i, newItem);

                for (Object o : listeners) {
                    Listener element = (Listener) o;
                    element.onDestinationsCleared();
                }
            }
        }
    }

    @Override
    public final boolean contains(Destination destination) {
        return source.contains(destination);
    }

    @Override
    public final void insert(RecentDestination item) {
        source.insert(item);
    }

    @Override
    public final void clearCache() {
        // Only drops the cache; the next read reloads from the source, and no listener is
        // notified.
        cachedList = null;
    }

    @Override
    public final com.fenlerix.coyote.services.recent.RecentDestinations getRecentDestinations() {
        // Wraps the freshly sorted cache in the service-level RecentDestinations type.
        return new com.fenlerix.coyote.services.recent.RecentDestinations(loadList());
    }

}
