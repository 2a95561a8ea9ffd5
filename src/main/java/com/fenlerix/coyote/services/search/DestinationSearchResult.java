/*
 * Search result that wraps a Destination together with a SearchResultType. The address, name and
 * position are read from the destination. Two results are equal when both destination and type
 * match, and hashCode combines the same two fields null-safely. isHistory is true only for the
 * HISTORY type, and the favorite and contact flags are always false.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;

public class DestinationSearchResult implements SearchResult {

    private Destination mDestination;
    private SearchResultType mType;

    public DestinationSearchResult(Destination destination, SearchResultType type) {
        mDestination = destination;
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DestinationSearchResult that = (DestinationSearchResult) o;

        // Null-safe: two null destinations compare equal, while null against non-null does not.
        if (mDestination != null ? !mDestination.equals(that.mDestination) : that.mDestination != null)
            return false;
        return mType == that.mType;

    }

    @Override
    public int hashCode() {
        int result = mDestination != null ? mDestination.hashCode() : 0;
        // A null field contributes 0, matching the null handling in equals, so equal objects
        // always share a hash.
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DestinationSearchResult{" +
                "mDestination=" + mDestination +
                ", mType=" + mType +
                '}';
    }

    @Override
    public Address getAddress() {
        return mDestination.getAddress();
    }

    @Override
    public Destination getDestination() {
        return mDestination;
    }

    @Override
    public String getName() {
        return mDestination.getAddress().getName();
    }

    @Override
    public Position getPosition() {
        return mDestination.getPosition();
    }

    @Override
    public SearchResultType getType() {
        return mType;
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public boolean isHomeFavorite() {
        return false;
    }

    @Override
    public boolean isWorkFavorite() {
        return false;
    }

    @Override
    public boolean isHistory() {
        return mType == SearchResultType.HISTORY;
    }

    @Override
    public boolean isContact() {
        return false;
    }
}
