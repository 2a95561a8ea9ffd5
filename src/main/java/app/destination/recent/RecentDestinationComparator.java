package app.destination.recent;

import destinations.RecentDestinationItem;

import java.util.Comparator;

/**
 * Orders items by ascending timestamp, oldest first. Integer.compare avoids the overflow that
 * subtraction could give.
 */
public final class RecentDestinationComparator implements Comparator<RecentDestinationItem> {

    public RecentDestinationComparator(RecentDestinations owner) {
        this.owner = owner;
    }

    public final RecentDestinations owner;

    @Override
    public final int compare(RecentDestinationItem left, RecentDestinationItem right) {
        return Integer.compare(left.getTimestamp(), right.getTimestamp());
    }
}
