/*
 * Pairs a favorite with a recent-destination entry so that one search result counts as both a
 * favorite and history. The address, destination, name, position and home/work flags all come from
 * the favorite. The recent destination is only stored and returned by getRecentDestination. The
 * type is FAVORITE_RECENT, and both isFavorite and isHistory return true. Equality and hashing use
 * both fields, so two results sharing a favorite but holding different recent entries are
 * distinct.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.services.recent.RecentDestination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;

public class FavoriteRecentDestinationSearchResult implements RecentSearchResult {
    private Favorite mFavorite;
    private RecentDestination mRecentDestination;

    public FavoriteRecentDestinationSearchResult(Favorite favorite, RecentDestination recentDestination) {
        mFavorite = favorite;
        mRecentDestination = recentDestination;
    }

    @Override
    public Address getAddress() {
        // Each favorite-backed getter dereferences mFavorite and its destination, so a null
        // favorite throws NullPointerException here, even though equals and hashCode accept null
        // fields.
        return mFavorite.getDestination().getAddress();
    }

    @Override
    public Destination getDestination() {
        return mFavorite.getDestination();
    }

    public Favorite getFavorite() {
        return mFavorite;
    }

    @Override
    public String getName() {
        return mFavorite.getName();
    }

    @Override
    public Position getPosition() {
        return mFavorite.getDestination().getPosition();
    }

    @Override
    public RecentDestination getRecentDestination() {
        return mRecentDestination;
    }

    @Override
    public SearchResultType getType() {
        return SearchResultType.FAVORITE_RECENT;
    }

    @Override
    public boolean isContact() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return true;
    }

    @Override
    public boolean isHistory() {
        return true;
    }

    @Override
    public boolean isHomeFavorite() {
        return mFavorite.isHomeFavorite();
    }

    @Override
    public boolean isWorkFavorite() {
        return mFavorite.isWorkFavorite();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // The exact class check means a FavoriteSearchResult wrapping the same favorite never
        // equals this object.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FavoriteRecentDestinationSearchResult that = (FavoriteRecentDestinationSearchResult) o;

        // Both fields must match, and null on both sides counts as a match for that field.
        if (mRecentDestination != null ? !mRecentDestination.equals(that.mRecentDestination) : that.mRecentDestination != null) {
            return false;
        }
        return mFavorite != null ? mFavorite.equals(that.mFavorite) : that.mFavorite == null;
    }

    @Override
    public int hashCode() {
        int result;
        result = (mRecentDestination != null ? mRecentDestination.hashCode() : 0);
        // The recent-destination hash is weighted by 31 before the favorite hash is added, so the
        // field order matters; for example, hashes 5 and 7 give 31*5+7 = 162.
        result = 31 * result + (mFavorite != null ? mFavorite.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FavoriteRecentDestinationSearchResult{" +
                "mRecentDestination=" + mRecentDestination +
                ", mFavorite=" + mFavorite +
                '}';
    }
}
