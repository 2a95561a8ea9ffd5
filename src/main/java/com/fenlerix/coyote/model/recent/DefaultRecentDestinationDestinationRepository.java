/*
 * Keeps an in-memory copy of the accessor's recent destinations and serves id lookups and
 * full-list reads from it, while membership checks and saves go straight to the accessor. The
 * constructor registers the repository as the accessor's listener, so the store's change callbacks
 * edit or reload the copy and are then relayed to this repository's own listeners. The copy is
 * loaded lazily on first read and reloaded after invalidateCache or a whole-list update.
 */
package com.fenlerix.coyote.model.recent;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestinations;
import com.fenlerix.navigation.services.destination.CoyoteLibraryRecentDestinationDestinationAccessor;

import database.DatabaseListenerAction;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import alerts.AlertEventAlertType;

public class DefaultRecentDestinationDestinationRepository implements RecentDestinationRepository, RecentDestinationAccessor.RecentDestinationAccessorListener {
    private RecentDestinationAccessor accessor;
    private List<RecentDestination> cachedDestinations = null;
    private List<RecentDestinationRepositoryListener> listeners = new ArrayList<>();

    public DefaultRecentDestinationDestinationRepository(RecentDestinationAccessor accessor) {
        // The next statement casts the accessor to
        // CoyoteLibraryRecentDestinationDestinationAccessor, so any other implementation fails
        // with ClassCastException at construction.
        this.accessor = accessor;
        ((CoyoteLibraryRecentDestinationDestinationAccessor)this.accessor).setListener(this);
    }

    private List<RecentDestination> getDestinations() {
        if ( cachedDestinations == null ){
            cachedDestinations = accessor.getRecentDestinations();
        }
        // This stream pass, built with DatabaseListenerAction on this repository, runs on every
        // call and not only after a load, and its collected result replaces the cache.
        cachedDestinations = StreamSupport.d(cachedDestinations).f(new DatabaseListenerAction(this)).j(Collectors.d());
        return cachedDestinations;
    }

    @Override
    public boolean contains(Destination destination) {
        return accessor.contains(destination);
    }

    @Override
    public void onRecentDestinationRemoved(RecentDestination destination) {
        // Removal matches by equals on the cached list; listeners hear of it only when an entry
        // was actually present.
        if (getDestinations().remove(destination)) {
            for (RecentDestinationRepositoryListener listener : listeners) {
                listener.onRecentDestinationRemoved(destination);
            }
        }
    }

    @Override
    public void saveDestination(RecentDestination recentDestination) {
        accessor.saveDestination(recentDestination);
    }

    @Override
    public void onRecentDestinationUpdated(RecentDestination recentDestination) {
        List<RecentDestination> destinations = getDestinations();
        for (int i = 0; i < destinations.size(); i++) {
            // Entries match on unique id rather than equals; every match is replaced and each
            // triggers its own notification, so duplicate ids notify more than once.
            if ( destinations.get(i).getUniqueId().equals(recentDestination.getUniqueId()) ){
                destinations.set(i, recentDestination);
                for (RecentDestinationRepositoryListener listener : listeners) {
                    listener.onRecentDestinationUpdated(recentDestination);
                }
            }
        }
    }

    @Override
    public void onRecentDestinationAdded(RecentDestination recentDestination) {
        if (getDestinations().add(recentDestination)) {
            for (RecentDestinationRepositoryListener listener : listeners) {
                listener.onRecentDestinationAdded(recentDestination);
            }
        }
    }


    @Override
    public void invalidateCache() {
        cachedDestinations = null;
    }

    @Override
    public RecentDestination findById(String uniqueId) {
        return StreamSupport.d(getDestinations()).c(new AlertEventAlertType(uniqueId, 2)).d().h(null);
    }

    @Override
    public RecentDestinations getRecentDestinations() {
        return new RecentDestinations(getDestinations());
    }

    @Override
    public void onRecentDestinationListUpdated() {
        // Clearing and then reading at once reloads from the accessor before listeners are told,
        // so a listener reading the repository sees the new list.
        cachedDestinations =null;
        getDestinations();
        for (RecentDestinationRepositoryListener listener : listeners) {
            listener.onRecentDestinationListUpdated();
        }
    }
}
