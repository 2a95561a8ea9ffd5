/*
 * Adapts a recent-destination entry to the search-result interface. Every getter reads through the
 * entry's destination and its address. When the address is of contact type, the result reports
 * type CONTACT and isContact true; otherwise it reports HISTORY. isHistory is true in both cases,
 * and the favorite flags are always false. Equality and hash rely only on the recent-destination
 * entry.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.services.recent.RecentDestination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.Destination;

public class RecentDestinationSearchResult implements RecentSearchResult {
    private RecentDestination mRecentDestination;

    public RecentDestinationSearchResult(RecentDestination recentDestination) {
        mRecentDestination = recentDestination;
    }

    @Override
    public Address getAddress() {
        return mRecentDestination.getDestination().getAddress();
    }

    @Override
    public Destination getDestination() {
        return mRecentDestination.getDestination();
    }

    @Override
    public String getName() {
        return mRecentDestination.getDestination().getAddress().getName().isEmpty() ? mRecentDestination.getDestination().getAddress().getLine1() : mRecentDestination.getDestination().getAddress().getName();
    }

    @Override
    public Position getPosition() {
        return mRecentDestination.getDestination().getPosition();
    }

    @Override
    public RecentDestination getRecentDestination() {
        return mRecentDestination;
    }

    @Override
    public SearchResultType getType() {
        // The contact check is repeated in isContact, so the two methods must change together to
        // stay consistent.
        if (mRecentDestination.getDestination().getAddress().getPoiType() == AddressPoiType.CONTACT) {
            return SearchResultType.CONTACT;
        } else {
            return SearchResultType.HISTORY;
        }
    }

    @Override
    public boolean isContact() {
        return (mRecentDestination.getDestination().getAddress().getPoiType() == AddressPoiType.CONTACT);
    }

    @Override
    public boolean isFavorite() {
        return false;
    }

    @Override
    public boolean isHistory() {
        return true;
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RecentDestinationSearchResult that = (RecentDestinationSearchResult) o;

        // Only the recent-destination field decides equality, and null on both sides counts as
        // equal.
        if (mRecentDestination != null ? !mRecentDestination.equals(that.mRecentDestination) : that.mRecentDestination != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return mRecentDestination != null ? mRecentDestination.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RecentDestinationSearchResult{" +
                "mRecentDestination=" + mRecentDestination +
                '}';
    }
}
