/*
 * Keeps an in-memory list of recent destinations, loaded from the accessor, and keeps that list in
 * step with the accessor's add, remove, reset and update callbacks. The constructor registers the
 * repository as the accessor's listener. loadDestinations fills the list on first use or after it
 * was cleared, then sorts it by count. Saves and containment checks go straight to the accessor.
 * The cached list changes through the callbacks or is dropped by invalidate.
 */
package com.fenlerix.coyote.repositories.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.StreamSupport;

/**
 * Repository allowing to get informations about Recent Destinations
 */
public class DefaultRecentDestinationDestinationRepository implements RecentDestinationAccessor.RecentDestinationAccessorListener, RecentDestinationRepository {

    /**
     * Null means not loaded yet. loadDestinations fills it, and invalidate and onReset set it back
     * to null so the next read reloads it.
     */
    private List<RecentDestination> recentDestinations = null;

    private List<RecentDestinationRepositoryListener> listeners = new ArrayList<>();
    private RecentDestinationAccessor accessor;

    public DefaultRecentDestinationDestinationRepository(RecentDestinationAccessor accessor) {
        this.accessor = accessor;
        // Registering here is what lets the callbacks below update the cached list after it has
        // been loaded.
        accessor.addListener(this);
    }

    @Override
    public final RecentDestinations getRecentDestinations() {
        // loadDestinations has already sorted the list by count, and Collections.sort is stable,
        // so entries that tie under the second comparator keep their count order. The list is
        // sorted in place, so the next line wraps that same sorted field.
        Collections.sort(loadDestinations(), new RecentDestinationSortComparator(this));
        return new RecentDestinations(recentDestinations);
    }

    @Override
    public final RecentDestination findByName(String name) {
        // Searches in count order and returns the first entry whose address name equals name, or
        // null when none matches.
        return (RecentDestination) StreamSupport.stream(loadDestinations())
                .filter((Predicate<RecentDestination>) destination -> destination.getDestination().getAddress().getName().equals(name))
                .findFirst()
                .orElse(null);
    }

    private List<RecentDestination> loadDestinations() {
        if (recentDestinations == null) {
            recentDestinations = accessor.loadAll();
        }
        // The list is re-sorted on every call, even when it comes from the cache, so each caller
        // gets it in count order.
        Collections.sort(recentDestinations, new RecentDestinationCountComparator(this));
        return recentDestinations;
    }

    @Override
    public final boolean containsDestination(Destination destination) {
        return accessor.containsDestination(destination);
    }

    @Override
    public final void saveDestination(RecentDestination destination) {
        accessor.storeDestination(destination);
    }

    @Override
    public final void onAdded(RecentDestination recentDestination) {
        List<RecentDestination> recentDestinations = loadDestinations();
        if (recentDestinations.add(recentDestination)) {
            // If added we need to resort the collection so data added at its place
            Collections.sort(recentDestinations, new RecentDestinationUpdateComparator(this));
            for (RecentDestinationRepositoryListener l : listeners) {
            }
        }
    }

    @Override
    public final void onRemoved(RecentDestination recentDestination) {
        List<RecentDestination> recentDestinations = loadDestinations();
        if (recentDestinations.remove(recentDestination)) {
            for (RecentDestinationRepositoryListener l : listeners) {
            }
        }
    }

    @Override
    public final void onReset() {
        recentDestinations = null; // clear cached collection
        getRecentDestinations(); // reload data
        for (RecentDestinationRepositoryListener l : listeners) {
        }
    }

    @Override
    public final void onUpdated(RecentDestination recentDestination) {
        List<RecentDestination> recentDestinations = loadDestinations();
        for (int i = 0; i < recentDestinations.size(); i++) {
            // Matches by the entry's own name, not by the address name that findByName uses. The
            // loop keeps going after a match, so every entry with that name is replaced.
            if (recentDestinations.get(i).getName().equals(recentDestination.getName())) {
                recentDestinations.set(i, recentDestination);
                for (RecentDestinationRepositoryListener l : listeners) {
                }
            }
        }
    }

    @Override
    public final void invalidate() {
        // Only drops the cached list; the accessor is read again on the next load.
        recentDestinations = null;
    }

    /**
     * Orders two recent destinations by ascending count.
     */
    static int compareByCount(RecentDestination first, RecentDestination second) {
        // Uses explicit comparisons instead of subtracting the counts, which could overflow. For
        // example, counts 3 and 5 give -1, 5 and 5 give 0, and 7 and 5 give 1.
        int firstCount = first.getCount();
        int secondCount = second.getCount();
        if (firstCount < secondCount) {
            return -1;
        }
        if (firstCount == secondCount) {
            return 0;
        }
        return 1;
    }

}
