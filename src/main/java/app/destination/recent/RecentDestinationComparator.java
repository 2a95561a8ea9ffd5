/*
 * Orders RecentDestination items by ascending getRecentOrder value. The owner reference is stored,
 * but compare never reads it.
 */
package app.destination.recent;

import com.fenlerix.coyote.services.recent.RecentDestination;

import java.util.Comparator;

public final class RecentDestinationComparator implements Comparator<RecentDestination> {

    public RecentDestinationComparator(RecentDestinations owner) {
        this.owner = owner;
    }

    public final RecentDestinations owner;

    @Override
    public final int compare(RecentDestination left, RecentDestination right) {
        // Integer.compare cannot overflow the way a subtraction could. For example, order 3
        // against 7 gives a negative result, so 3 sorts first.
        return Integer.compare(left.getRecentOrder(), right.getRecentOrder());
    }
}
