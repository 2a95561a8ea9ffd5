/*
 * Wraps a list of RecentDestination for indexed access, iteration and size. Equality ignores
 * order, comparing element counts through CollectionUtils.isEqualCollection, and hashCode sums the
 * element hashes to match.
 */
package com.fenlerix.coyote.services.recent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RecentDestinations implements Iterable<RecentDestination> {

    private List<RecentDestination> destinations = new ArrayList<>();

    public RecentDestinations(List<RecentDestination> mRecentDestinations) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here. A
        // null argument leaves destinations null, and getRecent, iterator and size then throw
        // NullPointerException.
        destinations = mRecentDestinations;

    }

    public RecentDestinations() {
    }

    public RecentDestination getRecent(int position) {

        // Throws IndexOutOfBoundsException for a position outside 0 to size minus one, per the
        // List contract.
        return destinations.get(position);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RecentDestinations that = (RecentDestinations) o;

        // Same elements with the same counts in any order: [a, b] equals [b, a] but not [a, a, b].
        return destinations != null ? CollectionUtils.isEqualCollection(destinations, that.destinations) : that.destinations == null;
    }

    @Override
    public int hashCode() {
        // Summed, so the order does not count, as in equals.
        int result = 0;
        if (destinations != null) {
            for (RecentDestination destination : destinations) {
                result += destination != null ? destination.hashCode() : 0;
            }
        }
        return result;
    }

    @Override
    public Iterator<RecentDestination> iterator() {
        return destinations.iterator();
    }

    public int size() {
        return destinations.size();
    }
}
