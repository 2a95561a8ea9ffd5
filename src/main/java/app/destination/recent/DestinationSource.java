/*
 * Backing store of recent destinations: a membership test by Destination, insertion of a
 * RecentDestination, and the full list. RecentDestinationsListener declares no callbacks.
 */
package app.destination.recent;

import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

import com.fenlerix.coyote.services.recent.RecentDestination;

public interface DestinationSource {
    boolean contains(Destination destination);

    void insert(RecentDestination item);

    List<RecentDestination> getRecentDestinations();

    interface RecentDestinationsListener {
    }
}
